/*
 * When the matching activity result arrives, this empties the list's adapter and refreshes it so
 * the old rows disappear at once. It then starts a background ResultLoader that fetches the
 * replacement data.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.view.CListView;

public final class ActivityResultListener
	implements ActivityResultCallback
{
	final CListView listView;
	private ActionItem data;

	public ActivityResultListener(CListView paramCListView, ActionItem paramActionItem)
	{
	    this.listView = paramCListView;
	    this.data = paramActionItem;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
	    // only a matching request for this action type reloads the list
	    if ((requestCode != 60234) || (this.data.actionId != 261))
	      return;
	    CListView.getEntryAdapter((CListView)listView).items.clear();
	    CListView.getEntryAdapter((CListView)listView).notifyDataSetChanged();
	    // The fetch runs on its own thread; the ResultApplier posted from it fills the list again
	    // later.
	    new Thread(new ResultLoader(this)).start();
	}

}
