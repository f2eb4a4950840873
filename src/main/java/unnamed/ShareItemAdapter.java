/*
 * Adapter that binds the share item list to rows inflated from share_item. It reuses recycled rows
 * through a ShareItemViewHolder kept in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter
{
  private ShareActivity activity;
  private Context context;
  private LayoutInflater inflater;
  private List items;

  public ShareItemAdapter(ShareActivity paramShareActivity, Context paramContext, List paramList)
  {
    this.activity = paramShareActivity;
    this.context = paramContext;
    this.items = paramList;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so an id stays tied to an item only while the list is
    // unchanged.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ShareItemViewHolder localShareItemViewHolder;
    if (paramView == null) {
      localShareItemViewHolder = new ShareItemViewHolder(this.activity);
      // A new row is inflated without a parent and its views are looked up once. The holder stored
      // as the tag lets recycled rows skip findViewById.
      paramView = this.inflater.inflate(R.layout.share_item, null);

      localShareItemViewHolder.icon = paramView.findViewById(R.id.share_item_icon);
      localShareItemViewHolder.label = paramView.findViewById(R.id.share_item_label_text);
      paramView.setTag(localShareItemViewHolder);
    } else {
      localShareItemViewHolder = (ShareItemViewHolder)paramView.getTag();
    }
    // Icon and label are set on every call, because a recycled row still shows the item it was
    // last bound to.
    localShareItemViewHolder.icon.setImageResource(((ShareItem)this.items.get(paramInt)).iconRes);
    localShareItemViewHolder.label.setText(((ShareItem)this.items.get(paramInt)).label);
    return paramView;
  }
}
