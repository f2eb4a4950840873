/*
 * Each loadHistory call starts a new thread that runs a HistoryLoadTask built with this loader.
 * The task can reach the list view through the public field.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopMessageHistroyListView;

public class HistoryLoader {

	public final WeShopMessageHistroyListView listView;

	public HistoryLoader(
			final WeShopMessageHistroyListView weShopMessageHistroyListView) {
		listView = weShopMessageHistroyListView;
	}

	public void loadHistory() {
		new Thread(new HistoryLoadTask(this)).start();
	}
}
