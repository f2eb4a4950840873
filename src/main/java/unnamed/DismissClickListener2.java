/*
 * Dialog button handler that only dismisses the dialog it is attached to; it does not keep the
 * user info view passed in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public DismissClickListener2(WeShopUserInfoView userInfoView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
