/*
 * Runs on the view's handler. It empties both lists, then installs the reloaded data and posts the
 * list update, so the data replaces the old rows instead of being appended.
 */
package unnamed;

import cn.zhui.client2669515.view.CListView;

final class ResultApplier implements Runnable
{
ResultLoader owner;
private ListData result;


ResultApplier(ResultLoader owner, ListData data)
{
	this.owner=owner;
	this.result=data;
}

@Override
public void run() {
    CListView.getEntries(owner.owner.listView).clear();
    CListView.getGalleryItems(owner.owner.listView).clear();
    CListView.setListData(owner.owner.listView, result);
    CListView.postListUpdate(owner.owner.listView);
}
}
