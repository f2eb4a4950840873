/*
 * Runs off the UI thread: fetches one page of message history, formats each message as sender and
 * text, and posts the result or the error to the activity's handler so the view changes on the UI
 * thread.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

import cn.zhui.client2669515.view.WeShopMessageHistroyListView;

/** Loads the next page of older messages (10, newest first) and puts them above those shown. */
final class HistoryLoadTask implements Runnable {
	private HistoryLoader loader;

	HistoryLoadTask(HistoryLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		WeShopMessageHistroyListView view = loader.listView;
		try {
			ResponseNode reply = ApiRequest.get(WeShopMessageHistroyListView.getActivity(view), "/weshop/sns/WsMessageHistory", "&Page=" + WeShopMessageHistroyListView.getNextPage(view) + "&PageSize=10");
			ArrayList older = new ArrayList();
			JSONArray messages = reply.optJSONArray("Messages");
			for (int i = 0; messages != null && i < messages.length(); i++)
				older.add(0, messages.optJSONObject(i).optString("from") + ": " + messages.optJSONObject(i).optString("text"));
			// Missing paging counts as the last page; otherwise page 3 of total 3 is the last
			// page, and page 2 of 3 is not.
			boolean last = reply.optJSONObject("Paging") == null || reply.optJSONObject("Paging").optInt("page") >= reply.optJSONObject("Paging").optInt("total");
			WeShopMessageHistroyListView.getActivity(view).handler.post(() -> {
				if (reply.getStatus().success)
					WeShopMessageHistroyListView.addOlder(view, older, last);
				else
					ActionDispatcher.showError(WeShopMessageHistroyListView.getActivity(view), reply.getStatus().message, reply.getStatus());
			});
		} catch (Exception e) {
			// A failed request or a parse error shows its message on the UI thread, and no
			// messages are added.
			WeShopMessageHistroyListView.getActivity(view).handler.post(() -> ActionDispatcher.showError(WeShopMessageHistroyListView.getActivity(view), e.getMessage(), null));
		}
	}
}
