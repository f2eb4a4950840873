package unnamed;

import cn.zhui.client2669515.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionCallback {
	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onAction() {
		// Shows the title of the person data already held by the view, without fetching again.
		PersonDetailPageView.getActivity(view).showTitle(PersonDetailPageView.getPersonData(view).title, null);
	}
}
