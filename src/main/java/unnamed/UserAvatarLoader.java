/*
 * Runnable that sets the user info view's action type to 200009 and asks the activity's image
 * loader to put the user's avatar into the given round image view. The image URL is built for a 70
 * dp square converted to pixels, and the same pixel size is passed as the target width and height.
 */
package unnamed;

import cn.zhui.client2669515.component.RoundImageView;
import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable {
    private WeShopUserInfoView userInfoView;
    private FeedItem userData;
    private RoundImageView avatarView;

    public UserAvatarLoader(WeShopUserInfoView userInfoView, FeedItem userData, RoundImageView avatarView) {
        this.userInfoView = userInfoView;
        this.userData = userData;
        this.avatarView = avatarView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setActionType(this.userInfoView, 200009);
        // userData.user must be non-null here, or this call throws.
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), ApiRequest.buildImageUrl(WeShopUserInfoView.getActivity(this.userInfoView),
                this.userData.user.avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)), this.avatarView, null,
                DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
    }
}
