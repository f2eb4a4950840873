/*
 * Copies the parsed page into the content view: history, HTML, URLs and title.
 */
package unnamed;

import cn.zhui.client2669515.view.ContentShowView;

/** Shows a loaded content page: its title, its HTML added to the content, its place in the history. */
public final class LoadSuccessRunnable implements Runnable {
	private ContentShowLoadRunnable load;

	public LoadSuccessRunnable(ContentShowLoadRunnable load) {
		this.load = load;
	}

	@Override
	public void run() {
		ContentShowView view = load.view;
		HtmlPage page = view.contentshowInfo;
		// The URL is pushed only when the stack is empty or its top holds another URL, so
		// reloading the same page adds no duplicate.
		if (view.historyback.isEmpty() || !((HistoryEntry) view.historyback.peek()).url.equals(view.url))
			view.historyback.push(new HistoryEntry(view.url, true, false));
		view.webcontent.append(page.html);
		view.OrgURL = page.orgUrl;
		// An empty original URL becomes null in webUrl, while OrgURL keeps the empty string.
		view.webUrl = page.orgUrl.equals("") ? null : page.orgUrl;
		view.context.showTitle(page.title, null);
		// Posted, so the data display runs after this runnable returns.
		view.mHandler.post(new ContentShowLoadDataRunnable(view));
	}
}
