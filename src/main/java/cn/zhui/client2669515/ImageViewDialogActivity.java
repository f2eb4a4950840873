/*
 * Fetches the image info for the intent's source id on a worker thread and, when the reply
 * succeeds, downloads the bitmap on that same thread. It then posts to the main thread to show
 * either the bitmap or the server's message. The tap listener is attached before the load starts,
 * and getSourceId gives other classes the id this screen keeps.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import unnamed.ActionDispatcher;
import unnamed.ApiRequest;
import unnamed.HttpClient;
import unnamed.OpenImageViewerListener;
import unnamed.ResponseNode;
import unnamed.ResponseStatus;

/**
 * A small view of the image of the intent's "SourceID", or the server's message when it has none; a
 * tap opens it in the image viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;
	/**
	 * Created on the main thread in the field initializer, so its posts run there; the worker
	 * thread goes through it to touch the ImageView.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		final ImageView image = findViewById(R.id.image_dialog_image);
		image.setOnClickListener(new OpenImageViewerListener(this));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ResponseNode reply = ApiRequest.getImageInfo(ImageViewDialogActivity.this, sourceId);
					final ResponseStatus status = reply.getStatus();
					// The download also runs on the worker thread; when the status fails, bitmap
					// stays null and is never used.
					final Bitmap bitmap = status.success ? HttpClient.downloadBitmap(ImageViewDialogActivity.this,
							reply.getChild("ImageInfo").optString("imageUrl")) : null;
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (status.success)
								image.setImageBitmap(bitmap);
							else
								ActionDispatcher.showMessage(ImageViewDialogActivity.this, status.message, status);
						}
					});
				} catch (Exception e) {
					// A failed request or download is only printed: the dialog stays without an
					// image and no message is shown.
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
