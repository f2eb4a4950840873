/*
 * Reload callback that asks the detail view to reload itself, passing the host activity the view
 * belongs to.
 */
package unnamed;

import cn.zhui.client2669515.view.CommodityDetailPageView;

public final class DetailLoadListener
	implements GridReloadListener
{
	private CommodityDetailPageView detailView;

	public DetailLoadListener(CommodityDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	@Override
	public final void onReload()
	{
		CommodityDetailPageView.reload(this.detailView, CommodityDetailPageView.getHostActivity(this.detailView));
	}
}
