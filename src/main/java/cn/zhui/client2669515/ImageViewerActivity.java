/*
 * Sets up a web view, an action list and a controls bar, then fetches the image info for the
 * intent's source id on a worker thread. The reply is handled on the main thread through the
 * handler. A failed status shows the server's message; a success stores the image URL, fills the
 * action list from the reply's "actions" array and loads the URL into the web view. Controls is
 * the Runnable the handler runs to hide the bar and the list. getImageUrl returns the stored URL,
 * which stays empty until a reply succeeds.
 */
package cn.zhui.client2669515;

import org.json.JSONObject;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.CloseClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerActionListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ResponseNode;
import unnamed.ResponseStatus;

/**
 * The image of the intent's "SourceID" in a web view (or the server's message), with its controls
 * (close, and the list of its actions: open main or start the image's task) that a touch brings and
 * that hide by themselves.
 */
public class ImageViewerActivity extends Activity {
	/**
	 * Created in onCreate and null before it.
	 */
	public Controls controls;
	private Handler handler = new Handler();
	/**
	 * Starts as "" rather than null, so getImageUrl returns an empty string until a successful
	 * reply sets it.
	 */
	private String imageUrl = "";
	private WebView webView;
	private ListView actionList;

	/** The controls bar and its action list: a touch shows the bar for a while; the action button shows or hides the list. */
	public class Controls implements Runnable {
		private View bar;

		Controls(View bar) {
			this.bar = bar;
		}

		public void toggle() {
			// Flips between VISIBLE and GONE; an INVISIBLE list counts as hidden and becomes
			// VISIBLE.
			actionList.setVisibility(actionList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}

		public void onUserTouch() {
			bar.setVisibility(View.VISIBLE);
			// Removing the pending hide first restarts the countdown, so the bar hides 3000 ms
			// after the last touch. For example, touches at 0 ms and 2000 ms hide it at 5000 ms.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 3000);
		}

		@Override
		public void run() {
			// Hides the list along with the bar, so an open action list never stays on screen
			// without its bar.
			bar.setVisibility(View.GONE);
			actionList.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer_activity);
		webView = findViewById(R.id.image_web_view);
		actionList = findViewById(R.id.image_action_list);
		controls = new Controls(findViewById(R.id.image_controls));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		actionList.setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.image_close_button).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.image_action_button).setOnClickListener(new ImageViewerActionListener(this));
		final String sourceId = getIntent().getStringExtra("SourceID");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ResponseNode reply = ApiRequest.getImageInfo(ImageViewerActivity.this, sourceId);
					final JSONObject info = reply.getChild("ImageInfo");
					final ResponseStatus status = reply.getStatus();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// On failure the action list gets no adapter and the web view loads
							// nothing.
							if (!status.success) {
								ActionDispatcher.showMessage(ImageViewerActivity.this, status.message, status);
								return;
							}
							imageUrl = info.optString("imageUrl");
							// The adapter is set before loadUrl, so the actions are in place when
							// the page starts loading.
							actionList.setAdapter(new ImageListAdapter(ImageViewerActivity.this, ImageViewerActivity.this, ActionItem.list(info.optJSONArray("actions"))));
							webView.loadUrl(imageUrl);
						}
					});
				} catch (Exception e) {
					// A failed request is only printed; the screen keeps its empty web view and
					// shows no message.
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}
}
