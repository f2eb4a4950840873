/*
 * Handles page events for the InnerWebView's WebView. It records visited URLs in the view's back
 * history, saves the title and updates the UI when a page finishes, and decides which links the
 * WebView loads itself. UI work for errors and finished pages is posted to the view's mHandler
 * instead of being done inside the callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.zhui.client2669515.view.InnerWebView;

public final class WebPageClient extends WebViewClient {

	final InnerWebView webView;

	public WebPageClient(InnerWebView view) {
		webView = view;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, final String description,
			final String failingUrl) {
		
		webView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}
	
	@TargetApi(8)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load.
		handler.cancel();
	}

	/**
	 * 更新页面中所引用链接的历史记录
	 */
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// A URL is skipped only when it both contains "Jump.aspx?" and starts with the API base
		// URL. Every other visited URL is pushed as a new back entry.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiUrls.getBaseUrl(view.getContext(), ""))) {
			HistoryEntry history = new HistoryEntry(url, false, true);
			webView.historyback.push(history);
		}

	}

	/**
	 * 页面加载完毕
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		// Network images are switched back on once the page has loaded.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A page without a title stores an empty string, so later readers such as
		// TitleCallbackImpl never get null.
		if (webView.OrgTitle == null) {
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new PageFinishedRunnable(this));
		// For each finished page, cookies are synced to storage and the visit is logged.
		CookieSyncManager.getInstance().sync();
		new VisitLogTask(webView.context, url, 0).execute();
		super.onPageFinished(view, url);
	}

	/**
	 * 处理页面中链接
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		boolean loadOwn = true;
		// The URL is parsed before any check, so parseUrl also runs for the redirect case.
		UrlResult ur = ApiRequest.parseUrl(webView.context, url);

		// Links under this redirect host are opened in the first installed activity from the
		// matching package, if there is one. Returning false still lets the WebView load the link
		// as well.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			PackageManager pm = webView.context.getPackageManager();
			List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
			for (ResolveInfo app : apps) {
				String packagename = app.activityInfo.packageName;
				if (packagename.equals("com.taobao.taobao")) {
					intent.setPackage(app.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			return false;
		}

		// False lets the WebView load the URL itself. True stops it, and true is the result for
		// action groups and for any URL not marked loadInWebView.
		if (ur.loadInWebView) {
			loadOwn = false;
			super.shouldOverrideUrlLoading(view, url);
		} else if (ur.type == ActionType.ACTIONGROUP) {
			// param must be a decimal number or parseInt throws; e.g. param 12 leads to parsing
			// "actionitems:12".
			int aid = Integer.parseInt(ur.param);
			ApiRequest.parseUrl(webView.context, "actionitems:" + aid);
			loadOwn = true;
		}
		return loadOwn;
	}

}
