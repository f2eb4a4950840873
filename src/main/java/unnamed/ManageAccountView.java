package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, 2130903137, this);

        this.activity.menuList = (ListView) findViewById(2131296590);
        this.activity.menuList.setDividerHeight(1);
        ArrayAdapter<String> listMenuAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(2131165346), activity.getString(2131165249), activity.getString(2131165348), activity.getString(2131165349) });
        this.activity.menuList.setAdapter(listMenuAdapter);
        this.activity.menuList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleBar(getResources().getString(2131165280), null);
    }
}
