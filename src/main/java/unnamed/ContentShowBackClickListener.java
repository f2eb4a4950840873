/*
 * Handles the content view's back button: with more than one entry in its back history it steps
 * back, otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowBackClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ContentShowBackClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.view.historyback.size() > 1) {
            this.view.back();
        } else {
            this.view.context.finish();
        }
    }
}
