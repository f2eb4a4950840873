/*
 * Posted by PersonDetailLoadTask to the UI handler when the loaded status is not successful; shows
 * the view's action menu for that status.
 */
package unnamed;

import cn.zhui.client2669515.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoadTask loader;
	private ResponseStatus result;
	
	PersonDetailResultPoster(PersonDetailLoadTask loader, ResponseStatus result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showActionMenu(PersonDetailPageView.getActivity(loader.view), result);
	}
}
