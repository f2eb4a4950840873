/*
 * Posted by ModulePageLoadTask to the UI thread when the loaded status is not successful; asks the
 * view to show its action menu for that status.
 */
package unnamed;

import cn.zhui.client2669515.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
	private ModulePageLoadTask loader;
	private ResponseStatus result;
	
	ModulePageResultPoster(ModulePageLoadTask loader, ResponseStatus result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showActionMenu(ModulePageView.getActivity(loader.view), result);
	}
}
