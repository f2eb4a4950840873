/*
 * Click handler that requests the list filtered with FilterType=6. It builds an action with id
 * 0xe8 and sets the user info view's action type to the same id. It then runs a FilterLoadTask
 * from the view's activity, passing 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class FilterType6ClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterType6ClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionId = 0xe8;
        WeShopUserInfoView.setActionType(this.userInfoView, 0xe8);
        item.actionParam = "FilterType=6";
        FilterLoadTask loadTask = new FilterLoadTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null);
        loadTask.execute();
    }
}
