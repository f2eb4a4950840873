/*
 * Action callback that asks the content view's hosting activity to show the info object kept from
 * the view's last page fetch.
 */
package unnamed;

import cn.zhui.client2669515.view.ContentShowView;

/**
 * 显示内容信息
 *
 */
public final class ContentShowInfoAction implements ActionCallback {
    private ContentShowView view;

    public ContentShowInfoAction(ContentShowView view) {
        this.view = view;
    }
    @Override
    public final void onAction() {
        this.view.context.showContentInfo(this.view.contentshowInfo);
    }

}
