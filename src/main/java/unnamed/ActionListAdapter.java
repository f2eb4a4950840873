/*
 * Adapts a list of ActionItem entries to menu rows for a BaseMenuBar. getView reuses a row only
 * when its tag is an ActionItemHolder, then fills the icon, title and click listener by the item's
 * menuType. Types 100, 101, 102 and 105 get fixed icons, texts and listeners. Every other type
 * picks a built-in icon from the action id and title keywords, or else loads the item's remote
 * icon through the menu bar's image loader. The menuBar and activity fields are package-visible so
 * the listeners created here can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
  final BaseMenuBar menuBar;
  private ArrayList items;
  Activity activity;
  String sectionTitle;
  private LayoutInflater inflater;

  public ActionListAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String sectionTitle)
  {
    this.menuBar = menuBar;
    this.activity = activity;
    this.items = items;
    this.sectionTitle = sectionTitle;
    // The inflater is fetched once from the activity and reused for every new row.
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(int id)
  {
    // The position itself is the row id, so ids follow positions rather than items when the list
    // changes.
    return id;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    ActionItem item = (ActionItem)items.get(position);
    // A null item gets no binding and the recycled view is returned untouched.
    if (item == null)
    {
      view = convertView;
    }
    else
    {
      ActionItemHolder holder;
      // A recycled view is reused only if its tag is an ActionItemHolder; otherwise a new
      // menu_bar_item row is inflated and its holder stored as the tag for later reuse.
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ActionItemHolder))
      {
        holder = (ActionItemHolder)convertView.getTag();
        view = convertView;
      }
      else
      {
        holder = new ActionItemHolder(this);
        view = inflater.inflate(R.layout.menu_bar_item, null);
        holder.icon = view.findViewById(R.id.menu_item_icon);
        holder.title = view.findViewById(R.id.item_name_text);
        view.setTag(holder);
      }
      // The default branch is written first but, as in any switch, runs only when the menuType
      // matches none of the cases 100, 101, 102 or 105.
      switch (item.menuType)
      {
      default:
        // pick a built-in icon from the action id and title, else load the remote icon
        int iconRes = 0;
        try
        {
          int zid = item.zid;
          int actionID = item.actionId;
          String actionTitle = item.title;
          Context context = activity;
          // Checks run top to bottom and the first match wins. For example, action id 500 with a
          // title containing the cart keyword gets the cart icon even if the title also has the
          // order keyword. Id 500 with none of the listed keywords ends at the id-500 default
          // icon. The message, notice, comment, setting and about keyword checks apply to any
          // action id.
          if (actionID == 401)
          {
            iconRes = R.drawable.action_icon_401;
          }
          else if ((zid == 5) && (actionID == 1) && (actionTitle.indexOf(context.getString(R.string.title_keyword_shop)) != -1))
          {
            iconRes = R.drawable.action_icon_zid5_title_7f070037;
          }
          else if ((actionID == 500) && (actionTitle.indexOf(context.getString(R.string.title_keyword_cart)) != -1))
          {
            iconRes = R.drawable.action_icon_500_title_7f070089;
          }
          else if ((actionID == 500) && (actionTitle.indexOf(context.getString(R.string.title_keyword_order)) != -1))
          {
            iconRes = R.drawable.action_icon_500_title_7f070038;
          }
          else if (actionID == 800)
          {
            iconRes = R.drawable.action_icon_800;
          }
          else if ((actionID == 500) && (actionTitle.indexOf(context.getString(R.string.title_keyword_favorite)) != -1))
          {
            iconRes = R.drawable.action_icon_500_title_7f07008a;
          }
          else if ((actionID == 500) && (actionTitle.indexOf(context.getString(R.string.title_keyword_address)) != -1))
          {
            iconRes = R.drawable.action_icon_500_title_7f07002b;
          }
          else if ((actionID == 500) && (actionTitle.indexOf(context.getString(R.string.title_keyword_coupon)) != -1))
          {
            iconRes = R.drawable.action_icon_500_title_7f07002e;
          }
          else if ((actionTitle.indexOf(context.getString(R.string.title_keyword_message)) != -1) || (actionTitle.indexOf(context.getString(R.string.title_keyword_notice)) != -1))
          {
            iconRes = R.drawable.action_icon_title_7f07002f;
          }
          else if (actionTitle.indexOf(context.getString(R.string.title_keyword_comment)) != -1)
          {
            iconRes = R.drawable.action_icon_title_7f070031;
          }
          else if (actionTitle.indexOf(context.getString(R.string.title_keyword_setting)) != -1)
          {
            iconRes = R.drawable.action_icon_title_7f070032;
          }
          else if (actionTitle.indexOf(context.getString(R.string.title_keyword_about)) != -1)
          {
            iconRes = R.drawable.action_icon_title_7f070033;
          }
          else if (actionID == 500)
          {
            iconRes = R.drawable.action_icon_500_default;
          }
        }
        catch (Exception ex)
        {
          // An exception while matching, such as a null title reaching indexOf, leaves iconRes at
          // 0, so the remote icon path below is tried instead.
          iconRes = 0;
        }
        if (iconRes != 0)
          holder.icon.setBackgroundResource(iconRes);
        else if (!item.iconUrl.equals(""))
        {
          // The rewrite is stored back on the item, so a 32x32 URL becomes 64x64 on the first
          // bind, and later binds find nothing left to replace; the image is requested at 128 by
          // 128.
          item.iconUrl = item.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
        }
        holder.title.setText(item.title);
        // A new listener is attached on each bind so a reused row always acts on its current item.
        view.setOnClickListener(new MenuActionClickListener(this, item));
        break;
      case 100:
        holder.icon.setBackgroundResource(R.drawable.menu_home_icon);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_item_home));
        // Type 100 returns to the main activity through MainActivityClickListener.
        view.setOnClickListener(new MainActivityClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(R.drawable.menu_type101_icon);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_item_settings));
        view.setOnClickListener(new SettingsMenuClickListener(this));
        break;
      case 102:
        holder.icon.setBackgroundResource(R.drawable.menu_type102_icon);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_item_more));
        // Type 102 forwards the tap to the menu bar's own menu listener, if one is set.
        view.setOnClickListener(new MenuItemClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(R.drawable.menu_type105_icon);
        holder.title.setText(menuBar.getResources().getString(R.string.menu_item_share));
        view.setOnClickListener(new ShareMenuClickListener(this));
      }
    }
    return view;
  }
}
