/*
 * List adapter over the pay activity's payTypes list, which it shares rather than copies. Each row
 * shows a logo found by the drawable name paylogo_ plus the entry's type, along with the entry's
 * label. Each row also gets a click listener that starts that payment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.WeShopPayActivity;

import java.util.ArrayList;

public final class PayTypeAdapter extends BaseAdapter
{
  final WeShopPayActivity activity;
  ArrayList items;
  private LayoutInflater inflater;
  Context context;

  public PayTypeAdapter(WeShopPayActivity paramWeShopPayActivity, Context paramContext)
  {
    this.activity = paramWeShopPayActivity;
    this.items = paramWeShopPayActivity.payTypes;
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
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
    // The position doubles as the row id.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Each call inflates a fresh row and ignores the passed convertView.
    View localView = this.inflater.inflate(2130903140, null);
    ImageView localImageView = (ImageView)localView.findViewById(2131296497);
    TextView localTextView = (TextView)localView.findViewById(2131296290);
    // Example: type 2 looks up drawable paylogo_2; getIdentifier returns 0 when no drawable has
    // that name.
    localImageView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayTypeItem)this.items.get(paramInt)).type, "drawable", this.activity.getPackageName()));
    localTextView.setText(((PayTypeItem)this.items.get(paramInt)).label);
    localView.setOnClickListener(new PayTypeClickListener(this, paramInt));
    return localView;
  }
}
