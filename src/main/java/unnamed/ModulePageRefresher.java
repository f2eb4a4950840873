/*
 * Renders the module data the view holds, on the UI thread, either as html in the web view or as
 * native modules in the content layout. Only one of the two is left visible, and onRefreshFinished
 * is called on both paths.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ModulePageView;

public final class ModulePageRefresher implements Runnable {
	private ModulePageView view;
	
	public ModulePageRefresher(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// A non-empty html body takes the web view path.
		if(!ModulePageView.getModuleData(this.view).html.equals("")) {
			ModulePageView.getContentLayout(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// The base URL from ApiUrls is what relative links and resources inside the html
			// resolve against.
			ModulePageView.getWebView(view).loadDataWithBaseURL(ApiUrls.getBaseUrl(
					ModulePageView.getActivity(view),""), 
					ModulePageView.getModuleData(view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
			
			// A color of 0 is treated as unset, so the layout keeps its current background.
			if(ModulePageView.getModuleData(view).backgroundColor != 0)
				ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getModuleData(view).backgroundColor);
			
			// Null or empty URLs skip the image; otherwise BackgroundImageTask loads it
			// asynchronously into the content layout.
			if(ModulePageView.getModuleData(view).backgroundImageUrl != null 
					&& !ModulePageView.getModuleData(view).backgroundImageUrl.equals(""))
				new BackgroundImageTask(ModulePageView.getActivity(view), 
						ModulePageView.getContentLayout(view), ModulePageView.getModuleData(view).backgroundImageUrl).execute();
			
			ModulePageView.getModuleLayout(view).show(ModulePageView.getModuleData(view).modules, 
					ModulePageView.getActivity(view));
			ModulePageView.setLoading(view, false);
		}

		ModulePageView.onRefreshFinished(view);
	}
}
