/*
 * Grid reload hook that reloads the person detail view with its own activity, through the view's
 * static reload.
 */
package unnamed;

import cn.zhui.client2669515.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements GridReloadListener {
	private PersonDetailPageView view;
	
	public PersonDetailReloadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
	}
}
