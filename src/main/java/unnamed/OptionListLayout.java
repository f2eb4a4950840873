/*
 * Inflates the option-list layout into itself and hands its list view to the activity with
 * one-pixel dividers. Only then does it have the activity initialise the list.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{
    public OptionListLayout(OptionListActivity optionlistactivity, Context context)
    {
        super(context);
        inflate(context, R.layout.menu_list, this);
        optionlistactivity.listView = findViewById(R.id.menu_list_view);
        optionlistactivity.listView.setDividerHeight(1);
        OptionListActivity.initList(optionlistactivity);
    }
}
