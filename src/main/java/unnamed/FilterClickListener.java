package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class FilterClickListener implements View.OnClickListener{
	
	private WeShopDetailPageView view = null;
	
	public FilterClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// Builds an action of type 232 with FilterType=3 and runs it as a FilterLoadTask.
		ActionItem item = new ActionItem();
		item.actionId = 232;
		item.actionParam = "FilterType=3";
		FilterLoadTask task = new FilterLoadTask(WeShopDetailPageView.getActivity(view), item, 1, null, null, null);
		task.execute();
	}

}
