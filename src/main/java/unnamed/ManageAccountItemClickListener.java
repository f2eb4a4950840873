/*
 * Opens the account screen that matches the tapped menu row. Positions 0 to 3 follow the order of
 * the four entries ManageAccountView puts in the adapter: change username, change password, switch
 * account through login, and account info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.ChangePasswordActivity;
import cn.zhui.client2669515.ChangeUsernameActivity;
import cn.zhui.client2669515.LoginActivity;
import cn.zhui.client2669515.ManageAccountActivity;
import cn.zhui.client2669515.UserInfoActivity;

final class ManageAccountItemClickListener implements
        AdapterView.OnItemClickListener {
	private ManageAccountView layout;
	
	ManageAccountItemClickListener(ManageAccountView layout, ManageAccountActivity activity){
		this.layout = layout;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		switch (position) {
		case 0:
		    intent.setClass(layout.activity, ChangeUsernameActivity.class);
		    break;
		case 1:
		    intent.setClass(layout.activity, ChangePasswordActivity.class);
		    break;
		case 2:
		    intent.setClass(layout.activity, LoginActivity.class);
		    break;
		case 3:
		    intent.setClass(layout.activity, UserInfoActivity.class);
		    break;
		}
		
		// Every target gets isExtends set to true before it is started from the managing activity.
		intent.putExtra("isExtends", true);
		layout.activity.startActivity(intent);
	}
}
