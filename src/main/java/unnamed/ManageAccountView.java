/*
 * Builds the account management menu. It inflates a list layout, stores the list on the activity's
 * menuList, fills it with four string entries, and routes taps to ManageAccountItemClickListener
 * before setting the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.menu_list, this);

        this.activity.menuList = findViewById(R.id.menu_list_view);
        this.activity.menuList.setDividerHeight(1);
        // The entry order must match the listener's switch on position. Reordering the entries
        // here without changing the switch opens the wrong screen.
        ArrayAdapter<String> listMenuAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.title_change_username), activity.getString(R.string.account_menu_change_password), activity.getString(R.string.account_menu_switch_account), activity.getString(R.string.title_account_info) });
        this.activity.menuList.setAdapter(listMenuAdapter);
        this.activity.menuList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleBar(getResources().getString(R.string.title_manage_account), null);
    }
}
