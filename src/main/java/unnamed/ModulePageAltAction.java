package unnamed;

import cn.zhui.client2669515.view.ModulePageView;

/**
 * Grid reload listener that forwards to ModulePageView.performReload for the held view.
 */
public final class ModulePageAltAction implements GridReloadListener {
    private ModulePageView view;

    public ModulePageAltAction(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onReload() {
        ModulePageView.performReload(this.view);
    }
}
