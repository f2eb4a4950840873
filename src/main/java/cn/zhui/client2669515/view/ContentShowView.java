/*
 * Displays server content pages in a WebView by wrapping downloaded body markup in a generated
 * HTML document styled from the "htmlshow" preferences. Loads run on background threads through
 * the shared loadContent runnable, steered by url, CurrentPage and Refresh, while UI work is
 * posted through mHandler. Two stacks of HistoryEntry give back and forward navigation: plain
 * entries reload through loadContent, and entries flagged isOrgUrl load straight into the web
 * view. init replaces the host activity's menu controller and activity-result callback, so the
 * latest instance initialised on an activity receives those events.
 */
package cn.zhui.client2669515.view;

import java.util.Stack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AlertDialogShowRunnable;
import unnamed.CloseMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDragListener;
import unnamed.ContentForwardListener;
import unnamed.ContentMenuController;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowChoiceClickListener;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowImageToggleListener;
import unnamed.ContentShowInfoAction;
import unnamed.ContentShowLoadRunnable;
import unnamed.ContentShowNightModeListener;
import unnamed.ContentShowNoOptimizeListener;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowReloadAction;
import unnamed.ContentShowTextSizeListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.ContentToolbarDragListener;
import unnamed.HistoryEntry;
import unnamed.HtmlPage;
import unnamed.LoadSuccessRunnable;
import unnamed.LoadingDialog;
import unnamed.RefreshClickListener;
import unnamed.ResponseStatus;
import unnamed.ShareClickListener;

/**
 * A content page of the server in a web view: the page's HTML shown with the reader's settings
 * (text size, night mode, images, optimised layout), a toolbar (back, forward, refresh, share), two
 * floating buttons (back and menu) and the options menu. Links to other content pages load here.
 */
public class ContentShowView extends LinearLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public WebView webView;
	public ImageView forward;
	public View toolbar;
	public View menu;
	public View goback;
	public Menu mMenu;
	public AlertDialog dialog;
	public LoadingDialog progressDialog;
	/**
	 * Bound to the Looper of the thread that built the view; init and GetActionDialog post through
	 * it.
	 */
	public Handler mHandler = new Handler();
	public SharedPreferences prefs;
	public ContentShowLoadRunnable loadContent = new ContentShowLoadRunnable(this);
	/**
	 * Answered at most once by the activity-result callback set in init, which clears it after
	 * handing over the value.
	 */
	public ValueCallback mUploadMessage;
	/** The pages visited (HistoryEntry), the current one on top; and those gone back from. */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	/** The source of the content page shown, its navigation id and "1" to ask for it fresh. */
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	public String OrgURL = "";
	public String webUrl;
	public boolean IsOrgURL = true;
	/**
	 * Page of the content last requested, starting at 1; nextPage raises it, and refresh and open
	 * reset it to 1.
	 */
	public int CurrentPage = 1;
	public boolean NightMode;
	public boolean loading;
	public HtmlPage contentshowInfo;
	/**
	 * The body markup that getHtml wraps; it is the only page content getHtml emits.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows the page the action's task loaded. */
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		context = activity;
		actionItem = item;
		url = item.sourceId;
		prefs = activity.getSharedPreferences("htmlshow", 0);
		// Kept as the activity's screen width less 40; a 720-pixel width gives 680.
		screenwidth = activity.screenWidth - 40;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.content_show_view, this);
		webView = findViewById(R.id.content_web_view);
		toolbar = findViewById(R.id.content_toolbar);
		menu = findViewById(R.id.content_menu_button);
		goback = findViewById(R.id.content_back_button);
		forward = findViewById(R.id.content_forward_button);
		// Clients and listeners are all attached before anything is loaded, so the first page
		// already passes through ContentShowWebViewClient.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ContentShowWebViewClient(this, page));
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowTouchListener(this, item));
		goback.setOnTouchListener(new ContentDragListener(this));
		menu.setOnTouchListener(new ContentToolbarDragListener(this, item));
		findViewById(R.id.content_toolbar_back_button).setOnClickListener(new ContentShowBackClickListener(this));
		forward.setOnClickListener(new ContentForwardListener(this));
		findViewById(R.id.content_refresh_button).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.content_share_button).setOnClickListener(new ShareClickListener(this, item, page));
		activity.menuController = new ContentMenuController(this);
		activity.activityResultCallback = new ActivityResultCallback() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only request code 1 is answered; a cancelled pick or a missing intent delivers
				// null, which still ends the pending upload.
				if (requestCode == 1 && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
					mUploadMessage = null;
				}
			}
		};
		// Read before the first render so getHtml uses the stored mode.
		NightMode = prefs.getBoolean("NightMode", false);
		contentshowInfo = page;
		// Posted rather than run, so the first display happens after init has returned and all
		// wiring above is done.
		mHandler.post(new LoadSuccessRunnable(loadContent));
	}

	/** The content with the reader's text size, night mode and image display. */
	public String getHtml() {
		// Maps the stored text-appearance style to a pixel size: Small or no value gives 14,
		// Medium gives 18, anything else 22. With night mode on and ShowImg 0, the CSS is
		// body{font-size:14px;background:#000000;color:#cccccc;}img{display:none;}.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		String css = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22) + "px;"
				+ (NightMode ? "background:#000000;color:#cccccc;" : "") + "}" + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none;}" : "");
		return "<html><head><style>" + css + "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Loads the content again from the server, fresh, from page 1. */
	public void refresh() {
		// Marks the next load as fresh; nothing in this class sets it back to "0".
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Adds the content's next page below the pages shown, until the last page; not while an outside page is shown. */
	public void nextPage() {
		// Returns early when a load is running or the dialog is up, on the last page, or when the
		// top history entry is an outside URL. With pageCount 3, CurrentPage 3 returns at once,
		// while CurrentPage 2 becomes 3 and loads. The peek needs at least one history entry.
		if (loading || progressDialog.isShowing() || CurrentPage >= contentshowInfo.pageCount || ((HistoryEntry) historyback.peek()).isOrgUrl)
			return;
		CurrentPage++;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Goes back to the page before the current one. */
	public void back() {
		// Moves the current entry to the forward stack and opens the new top; the stack needs at
		// least two entries, or the peek throws EmptyStackException.
		historyforward.push(historyback.pop());
		open((HistoryEntry) historyback.peek());
	}

	/** Opens the page gone back from, else the web view's next page. */
	public void forward() {
		// Without a stored forward entry it falls back to the web view's own history, and does
		// nothing when that has no next page either.
		if (historyforward.isEmpty()) {
			if (webView.canGoForward())
				webView.goForward();
			return;
		}
		HistoryEntry entry = (HistoryEntry) historyforward.pop();
		// Pushed before opening so the entry being shown is the top of historyback, as nextPage
		// expects.
		historyback.push(entry);
		open(entry);
	}

	private void open(HistoryEntry entry) {
		// Outside URLs go straight to the web view; content entries reset to page 1 and reload
		// through loadContent off the UI thread, without showing the progress dialog.
		if (entry.isOrgUrl) {
			IsOrgURL = false;
			webView.loadUrl(entry.url);
		} else {
			url = entry.url;
			CurrentPage = 1;
			new Thread(loadContent).start();
		}
	}

	/** Fills the options menu: the reader's settings, the original page when there is one, info, reload and close. */
	public void reloadMenu(boolean hasOrgUrl) {
		// Cleared first so repeated calls rebuild the menu instead of appending; the toggles read
		// prefs each time, so each label offers the opposite of the current setting.
		mMenu.clear();
		mMenu.add(R.string.text_size_dialog_title).setOnMenuItemClickListener(new ContentShowTextSizeListener(this));
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.content_menu_day_mode : R.string.content_menu_night_mode).setOnMenuItemClickListener(new ContentShowNightModeListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.content_menu_show_images : R.string.content_menu_hide_images).setOnMenuItemClickListener(new ContentShowImageToggleListener(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.content_menu_original_layout : R.string.content_menu_optimized_layout).setOnMenuItemClickListener(new ContentShowNoOptimizeListener(this));
		if (hasOrgUrl)
			mMenu.add(R.string.content_menu_open_url).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this));
		final ContentShowInfoAction info = new ContentShowInfoAction(this);
		mMenu.add(R.string.content_menu_info).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				info.onAction();
				// Returning false lets the menu's normal handling of the click go on after the
				// action.
				return false;
			}
		});
		final ContentShowReloadAction reload = new ContentShowReloadAction(this);
		mMenu.add(R.string.content_reload).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				reload.onReload();
				return false;
			}
		});
		mMenu.add(R.string.dialog_close_button).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** Offers the status's actions and, unless it says not to, a retry (called off the UI thread). */
	public void GetActionDialog(Context context, ResponseStatus info) {
		CharSequence[] options = CListView.choices(context, info);
		// The builder is made on the calling thread, but showing it is posted through mHandler so
		// the dialog opens on the handler's thread.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.message).setItems(options, new ContentShowChoiceClickListener(this, info, context, options));
		mHandler.post(new AlertDialogShowRunnable(this, builder));
	}
}
