/*
 * Fetches module page data off the UI thread and stores it in the view. The loading flag guards
 * against overlapping runs, so a run while it is set does nothing. On success, showModule renders
 * the data and the progress dialog closes. A failed status posts the action menu, and an exception
 * clears loading, closes the progress dialog and posts the retry/exit error dialog.
 */
package unnamed;

import cn.zhui.client2669515.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
	final ModulePageView view;
	
	public ModulePageLoadTask(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			if(!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				ModulePageView.setModuleData(view, ApiRequest.loadModulePage(ModulePageView.getActivity(view), 
	    				ModulePageView.getModuleType(view), ModulePageView.getModuleParam(view)));
	    		if(!ModulePageView.getModuleData(view).status.success) {
		    		final ResponseStatus result = ModulePageView.getModuleData(view).status;
		    		ModulePageView.getResultHandler(view).post(new ModulePageResultPoster(this, result));
	    		} else {
	    			ModulePageView.showModule(view);
	    			ModulePageView.getProgressDialog(view).dismiss();
	    		}
			}
    	} catch(Exception error) {
    		error.printStackTrace();
    		ModulePageView.setLoading(view, false);
    		ModulePageView.getProgressDialog(view).dismiss();
    		ModulePageView.getResultHandler(view).post(new ModulePageErrorDialog(this, error));
    	}
	}
}
