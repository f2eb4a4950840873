package unnamed;

import cn.zhui.client2669515.view.CommodityDetailPageView;

/**
 * Hands the loaded detail result to the host activity's applyResult.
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
		CommodityDetailPageView.getHostActivity(this.detailView).applyResult(CommodityDetailPageView.getDetailResult(this.detailView));
	}
}
