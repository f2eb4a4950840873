package unnamed;

import cn.zhui.client2669515.view.CommodityDetailPageView;

/**
 * Shows the title of the loaded detail result in the host activity.
 */
public final class DetailActionListener
	implements ActionCallback
{
	private CommodityDetailPageView detailView;

	public DetailActionListener(CommodityDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	@Override
	public final void onAction()
	{
		CommodityDetailPageView.getHostActivity(this.detailView).showTitle(CommodityDetailPageView.getDetailResult(this.detailView).title, null);
	}
}
