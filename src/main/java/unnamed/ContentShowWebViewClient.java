/*
 * Web view client for the content view. It sends link clicks through ApiRequest.parseUrl, keeps
 * the view's own back and forward stacks, sets the forward button image, logs each finished page
 * and posts load errors to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {
    private HtmlPage page;
    final ContentShowView contentView;

    public ContentShowWebViewClient(ContentShowView contentView, HtmlPage page) {
        this.contentView = contentView;
        this.page = page;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load rather than proceeding.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView view, int returnCode, String message, String url) {
        // The error is posted to the handler so the error task runs on the handler's thread.
        this.contentView.mHandler.post(new WebErrorRunnable(this, message));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        ApiRequest.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A new navigation clears the forward stack. Only original-site URLs join the back stack,
        // and a URL is skipped when it both contains "Jump.aspx?" and starts with the app's base
        // URL.
        if (!isReload) {
            this.contentView.historyforward.clear();
            if (this.contentView.IsOrgURL && (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiUrls.getBaseUrl(view.getContext(), "")))) {
                this.contentView.historyback.push(new HistoryEntry(url, false, true));
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiRequest.log("ZhuiDebug", "onPageFinished");
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        // The forward button is enabled when the view's own forward stack has more than one entry
        // or the web view itself can go forward.
        if (this.contentView.historyforward.size() <= 1 && !this.contentView.webView.canGoForward()) {
            this.contentView.forward.setImageResource(R.drawable.web_forward_disabled_button);
        } else {
            this.contentView.forward.setImageResource(R.drawable.web_forward_enabled_button);
        }
        new VisitLogTask(this.contentView.context, url, 0).execute(new Void[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // IsOrgURL is set here for every link, before doUpdateVisitedHistory reads it for the
        // resulting navigation.
        UrlResult result = ApiRequest.parseUrl(this.contentView.context, url);
        this.contentView.IsOrgURL = result.isOrgUrl;
        if (result.loadInView) {
            // An empty url or navId from the parser keeps the view's previous value.
            if (!result.url.equals("")) {
                this.contentView.url = result.url;
            }
            if (!result.navId.equals("")) {
                this.contentView.NavID = result.navId;
            }
            // Content reloads from its first page on a worker thread while the start state is
            // posted to the handler.
            this.contentView.CurrentPage = 1;
            new Thread(this.contentView.loadContent).start();
            this.contentView.mHandler.post(new LoadStartRunnable(this));
        } else if (result.type == ActionType.ACTION) {
            // The param is an index into the page's action items. Example: with 3 items, "2"
            // dispatches the third item, while "3" dispatches nothing and still returns true.
            if (this.page.actionItems.size() > Integer.parseInt(result.param)) {
                ActionItem actionItem = (ActionItem) this.page.actionItems.get(Integer.parseInt(result.param));
                ActionDispatcher.dispatch(this.contentView.context, actionItem, null);
            }
        } else if (!result.isOrgUrl) {
            // For non-original URLs only action groups trigger another parse; all other types fall
            // through to return true, so the web view does not load them.
            if (result.type == ActionType.ACTIONGROUP) {
                ApiRequest.parseUrl(this.contentView.context, "actionitems:" + Integer.parseInt(result.param));
                return true;
            }
        } else {
            // Original-site URLs that are not handled above return false, so the web view loads
            // them itself.
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
        return true;
    }
}
