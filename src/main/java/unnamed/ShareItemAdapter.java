package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.ShareActivity;

import java.util.List;

/**
 * Adapter showing an icon and label per ShareItem; item ids are the positions.
 */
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
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ShareItemViewHolder localShareItemViewHolder;
    // New rows are inflated once and keep their views in a holder tag; recycled rows reuse it, so
    // every row must come from the same layout.
    if (paramView == null) {
      localShareItemViewHolder = new ShareItemViewHolder(this.activity);
      paramView = this.inflater.inflate(2130903150, null);

      localShareItemViewHolder.icon = ((ImageView)paramView.findViewById(2131296660));
      localShareItemViewHolder.label = ((TextView)paramView.findViewById(2131296661));
      paramView.setTag(localShareItemViewHolder);
    } else {
      localShareItemViewHolder = (ShareItemViewHolder)paramView.getTag();
    }
    // Both fields are set on every call, since a recycled row still shows another item's data.
    localShareItemViewHolder.icon.setImageResource(((ShareItem)this.items.get(paramInt)).iconRes);
    localShareItemViewHolder.label.setText(((ShareItem)this.items.get(paramInt)).label);
    return paramView;
  }
}
