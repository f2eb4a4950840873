/*
 * Action callback that passes its module page view to the view's static performAction method when
 * the action fires.
 */
package unnamed;

import cn.zhui.client2669515.view.ModulePageView;

public final class ModulePageAction implements ActionCallback {
    private ModulePageView view;

    public ModulePageAction(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        ModulePageView.performAction(this.view);
    }
}
