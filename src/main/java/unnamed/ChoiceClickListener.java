/*
 * Click handler for a choice row: it records the row's ActionItem as the grid's selected action,
 * then reloads the grid so the new selection is drawn.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CListGridView;

final class ChoiceClickListener implements View.OnClickListener
{
	private ChoiceListAdapter adapter;
	private ActionItem item;

	ChoiceClickListener(ChoiceListAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		CListGridView.setSelectedAction(this.adapter.gridView, this.item);

		CListGridView.reloadData(this.adapter.gridView);
	}
}
