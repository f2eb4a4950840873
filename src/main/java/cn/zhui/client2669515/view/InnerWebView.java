/*
 * Shows a URL action's page in an embedded WebView with its own toolbar, floating buttons and back
 * and forward stacks. init binds the web view client, chrome handler, download and touch listeners
 * and the button listeners to this instance, then loads the URL. It also replaces the host
 * activity's activity-result callback with one built on this view. The navigation state lives in
 * public fields that those helpers receive this view to read and change.
 */
package cn.zhui.client2669515.view;

import java.util.Stack;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.DownloadStartListener;
import unnamed.WebActivityResultListener;
import unnamed.WebBackClickListener;
import unnamed.WebChromeHandler;
import unnamed.WebDragListener;
import unnamed.WebForwardClickListener;
import unnamed.WebPageClient;
import unnamed.WebReloadClickListener;
import unnamed.WebToolbarDragListener;
import unnamed.WebTouchListener;

/**
 * A URL action's web page in a web view, with a toolbar (back, forward, reload) and two floating
 * buttons (back and menu); the page's title shows when it has finished loading.
 */
public class InnerWebView extends LinearLayout {
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View toolbar;
	public View menu;
	public View goback;
	/**
	 * Bound to the Looper of the thread that built the view.
	 */
	public Handler mHandler = new Handler();
	public ValueCallback mUploadMessage;
	/** The pages visited (HistoryEntry); and those gone back from. */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public String OrgTitle = "";
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
	}

	/** Loads the URL of the action. */
	public void init(BaseActivity activity, ActionItem item, String url) {
		context = activity;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		// createInstance has to come before any CookieSyncManager.getInstance call, so it runs
		// before the web view exists.
		CookieSyncManager.createInstance(activity);
		inflate(activity, R.layout.inner_web_view, this);
		webView = findViewById(R.id.web_view);
		toolbar = findViewById(R.id.web_toolbar);
		menu = findViewById(R.id.web_menu_button);
		goback = findViewById(R.id.web_back_button);
		forward = findViewById(R.id.web_forward_button);
		// Scripts, clients and listeners are set before the load below so the first page already
		// goes through them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebChromeHandler(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new WebTouchListener(this, item));
		goback.setOnTouchListener(new WebDragListener(this));
		menu.setOnTouchListener(new WebToolbarDragListener(this, item));
		findViewById(R.id.web_toolbar_back_button).setOnClickListener(new WebBackClickListener(this));
		forward.setOnClickListener(new WebForwardClickListener(this));
		findViewById(R.id.web_reload_button).setOnClickListener(new WebReloadClickListener(this));
		activity.activityResultCallback = new WebActivityResultListener(this);
		// Loaded last, after every listener and the result callback are in place.
		webView.loadUrl(url);
	}
}
