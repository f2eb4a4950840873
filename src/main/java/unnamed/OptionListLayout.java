package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{
    public OptionListLayout(OptionListActivity optionlistactivity, Context context)
    {
        super(context);
        // The ListView must be stored on the activity before initList runs, since the list is
        // filled through that field.
        inflate(context, 0x7f030061, this);
        optionlistactivity.listView = (ListView)findViewById(0x7f09014e);
        optionlistactivity.listView.setDividerHeight(1);
        OptionListActivity.initList(optionlistactivity);
    }
}
