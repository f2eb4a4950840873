/*
 * Click handler that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.main;
import cn.zhui.client2669515.view.CListView;

public final class HomeClickListener
	implements View.OnClickListener
{
	private CListView listView;

	public HomeClickListener(CListView paramCListView)
	{
		this.listView = paramCListView;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(CListView.getActivity(this.listView), main.class);
		// CLEAR_TOP finishes the activities above an existing main instance. SINGLE_TOP hands the
		// intent to that instance instead of creating a new one.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(localIntent);
	}
}
