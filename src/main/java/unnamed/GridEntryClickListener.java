package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CListGridView;

/**
 * Opens a gallery item by loading it on a background thread.
 */
final class GridEntryClickListener implements View.OnClickListener
{
	private GridEntryAdapter adapter;
	private GalleryImageItem item;

	GridEntryClickListener(GridEntryAdapter adapter, GalleryImageItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		// Load type, item parameter, loading flag and dialog are all set on the UI thread before the load
		// thread starts.
		CListGridView.setLoadType(this.adapter.gridView, 1);
		CListGridView.getCurrentAction(this.adapter.gridView).actionParam = this.item.actionParam;

		CListGridView.setLoading(this.adapter.gridView, true);
		CListGridView.getProgressDialog(this.adapter.gridView).show();

		new Thread(CListGridView.getLoadRunnable(this.adapter.gridView)).start();
	}
}
