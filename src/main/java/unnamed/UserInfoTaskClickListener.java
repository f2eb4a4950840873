/*
 * Click handler that runs a UserInfoLoadTask for action id 262 from the user info view's activity,
 * passing 1 and three nulls as the remaining arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class UserInfoTaskClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoTaskClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionId = 262;
        UserInfoLoadTask loadTask = new UserInfoLoadTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null);
        loadTask.execute();
    }
}
