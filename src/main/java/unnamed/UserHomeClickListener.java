/*
 * Click handler that opens a user's home page. It dispatches action 200009 with the parameter
 * &hpUid followed by the user's id through ActionDispatcher from the view's activity; for example,
 * user id 15 gives "&hpUid=15".
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class UserHomeClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private FeedItem userData;


    public UserHomeClickListener(WeShopUserInfoView userInfoView, FeedItem userData) {
        this.userInfoView = userInfoView;
        this.userData = userData;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionId = 200009;
        item.actionParam = "&hpUid=" + this.userData.user.userId;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), item, null);
    }
}
