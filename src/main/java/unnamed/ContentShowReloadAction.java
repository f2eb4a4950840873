/*
 * Reload callback that tells the content view's web view to reload whatever it currently shows.
 */
package unnamed;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * 重新加载网页
 *
 */
public final class ContentShowReloadAction implements GridReloadListener {
    private ContentShowView view;

    public ContentShowReloadAction(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onReload() {
        this.view.webView.reload();
    }
}
