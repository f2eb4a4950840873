/*
 * Opens OptionListActivity from the user info view's activity for result, with request code 60234.
 * The intent is marked as extended and as started from the user info screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.OptionListActivity;
import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class OptionListClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public OptionListClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent data = new Intent(WeShopUserInfoView.getActivity(this.userInfoView), OptionListActivity.class);
        data.putExtra("isExtends", true);
        data.putExtra("isFromUserInfo", true);
        // HideAccount is passed as true for "1" and false for "0". Any other value leaves the
        // extra out, and a null value throws here.
        if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("1")) {
            data.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("0")) {
            data.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(data, 60234);
    }
}
