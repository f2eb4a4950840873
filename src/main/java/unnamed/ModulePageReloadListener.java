/*
 * Adapts GridReloadListener to a module page view: each onReload call goes to the static
 * ModulePageView.performReload with the view given at construction.
 */
package unnamed;

import cn.zhui.client2669515.view.ModulePageView;

/**
 * Grid reload listener that forwards to ModulePageView.performReload for the held view.
 */
public final class ModulePageReloadListener implements GridReloadListener {
    private ModulePageView view;

    public ModulePageReloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onReload() {
        ModulePageView.performReload(this.view);
    }
}
