/*
 * Runs a search when clicked. The typed text is URL-encoded, placed into the configured search
 * URL, and dispatched as a URL action to the page's host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener{
	private ModulePageLayout layout;
	private SearchBarLayout searchBar;
	private ModuleConfig config;
	
	public SearchClickListener(ModulePageLayout layout,SearchBarLayout searchBar,ModuleConfig config){
		this.layout = layout;
		this.searchBar = searchBar;
		this.config = config;
	}
	
	public final void onClick(View view) 
	{
		try{
			String key = searchBar.searchInput.getText().toString();
			// Encoding happens before substitution, so typing "a b" yields a+b in the URL, and
			// every {zhuiword} occurrence is replaced.
			String keyword = URLEncoder.encode(key);
			String targetUrl = config.searchUrl.replace("{zhuiword}", keyword);
			UrlSource source = new UrlSource(targetUrl);
			ActionItem action = new ActionItem(source);
			ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), action, null);
		}catch(Exception ex)
		{
			// Any failure, such as a null search URL, is printed, and the click then does nothing
			// more.
			ex.printStackTrace();
		}
	}

}
