/*
 * Builds the option list's rows from OptionItem entries. Each row shows the item's title and an
 * icon found by name from "icon_menu" plus a number. It also gets a click listener chosen by the
 * item's action code and a touch listener told its position. Rows are reused through an
 * OptionViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	final OptionListActivity activity;
    ArrayList items;
    
    private LayoutInflater inflater;

    
    public OptionListAdapter(OptionListActivity optionlistactivity, Context context, ArrayList arraylist)
    {
        super();
        activity = optionlistactivity;
        items = new ArrayList();
        items = arraylist;
        // "layout_inflater" is the name behind Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The id is the item's action code, not its position.
        return (long)((OptionItem)items.get(i)).action;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        // A null entry gives back the recycled view, which may itself be null.
        if(optionitem == null)
        {
            return view;
        }
        View row;
        OptionViewHolder holder;
        // Any view with a tag is treated as reusable, so only this adapter's own rows should come
        // back here.
        if(view == null || view.getTag() == null)
        {
            holder = new OptionViewHolder(this);
            row = inflater.inflate(R.layout.option_row, null);
            holder.titleView = row.findViewById(R.id.list_row_title_text);
            holder.iconView = row.findViewById(R.id.option_row_icon);
            row.setTag(holder);
        } else
        {
            row = view;
            holder = (OptionViewHolder)view.getTag();
        }
        holder.titleView.setText(optionitem.title);
        // Example: with hideAccount on, position 2 loads "icon_menu3" while position 0 keeps
        // "icon_menu0"; positions from 6 on get no icon set.
        if(activity.hideAccount)
        {
            // every row after the first uses the icon one index further on
            switch(i)
            {
            default:
                break;

            case 0: // '\0'
                holder.iconView.setImageResource(DisplayUtil.drawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
                break;

            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
                holder.iconView.setImageResource(DisplayUtil.drawableId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                break;
            }
        } else
        {
            // Without hideAccount, position i simply maps to "icon_menu" + i.
            holder.iconView.setImageResource(DisplayUtil.drawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
        }
        // Codes 1 to 7 each get their own click listener; any other code leaves the click listener
        // the row already had.
        switch(optionitem.action)
        {
case 1: // '\001'
            row.setOnClickListener(new AccountOptionListener(this));
            break;
case 2: // '\002'
            row.setOnClickListener(new OpenSettingsListener(this));
            break;
case 3: // '\003'
            row.setOnClickListener(new CheckUpdateClickListener(this));
            break;
case 4: // '\004'
            row.setOnClickListener(new LogoutOptionListener(this));
            break;
case 5: // '\005'
            row.setOnClickListener(new LoginOptionListener(this));
            break;
case 6: // '\006'
            row.setOnClickListener(new RegisterOptionListener(this));
            break;
case 7: // '\007'
            row.setOnClickListener(new UserInfoOptionListener(this));
            break;
        }
        // The touch listener is replaced on every bind with the current position, so a reused row
        // never reports an old one.
        row.setOnTouchListener(new OptionTouchListener(this, i));
        activity.listView.setBackgroundResource(R.drawable.option_list_bg);
        return row;
    }
}
