/*
 * Runs on the UI thread after the server reports failure. It shows the response status, then
 * replaces the list's adapter with a single row holding the server message.
 */
package unnamed;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListShower implements Runnable {
	ListShower(ListLoader paramListLoader, ResponseStatus paramResponseStatus,
			String paramString) {
		this.owner = paramListLoader;
		this.page = paramResponseStatus;
		// The parameter named title carries the status message text.
		this.title = paramString;
	}

	@Override
	public void run() {
		this.owner.listView.showStatus(CListView.getActivity(this.owner.listView), this.page);
		// A one-row list whose "text" key maps to R.id.text in list_message_row. The failure
		// message therefore takes the place of all earlier rows.
		ArrayList<HashMap<String, String>> localArrayList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("text", this.title);
		localArrayList.add(localHashMap);
		TextListAdapter localTextListAdapter = new TextListAdapter(
				CListView.getActivity(this.owner.listView), localArrayList,
				R.layout.list_message_row, new String[] { "text" },
				new int[] { R.id.text });
		CListView.getListView(this.owner.listView).setAdapter(localTextListAdapter);
	}

	private ListLoader owner;
	private ResponseStatus page;
	private String title;
}
