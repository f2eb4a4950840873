/*
 * Loads person detail data off the UI thread into the view, and skips the run while the view's
 * loading flag is set. The request uses the action item's zid, action id and param, with fixed
 * paging and options. On success, showDetail binds the person, loading is cleared and the progress
 * dialog closes. A failed status posts the action menu through the UI handler. An exception clears
 * loading, closes the progress dialog and posts the error dialog.
 */
package unnamed;

import cn.zhui.client2669515.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView view;
	
	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if(!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);
			ApiRequest.log("AppDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.setPersonData(view, ApiRequest.getDetailPage(PersonDetailPageView.getActivity(view), 
						PersonDetailPageView.getActionItem(view).zid, PersonDetailPageView.getActionItem(view).actionId,
						"", PersonDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, 
						PersonDetailPageView.getActionItem(view), true));
				ApiRequest.log("AppDebug", "EndLoadingHtml");
	    		if(!PersonDetailPageView.getPersonData(view).status.success) {
		    		final ResponseStatus result = PersonDetailPageView.getPersonData(view).status;
		    		PersonDetailPageView.getUiHandler(view).post(new PersonDetailResultPoster(this, result));
	    		} else {
					PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view),
							PersonDetailPageView.getPersonData(view).person);
	    			PersonDetailPageView.setLoading(view, false);
	    			PersonDetailPageView.getProgressDialog(view).dismiss();
	    		}
			} catch(Exception error) {
				error.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getUiHandler(view).post(new PersonDetailErrorDialog(this, error));
			}
    	}
	}
}
