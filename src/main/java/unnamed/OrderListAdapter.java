/*
 * Adapter for the orders list that turns each OrderGroup into a row. The row shows the first
 * item's image and name, the group's title, subtitle, price and item count, and up to two action
 * buttons. It uses the order list it is given, so MyOrderListUpdateTask can append pages and
 * notify it. Rows are inflated once and reused through an OrderItemViewHolder kept as the view
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends ListBaseAdapter {
    final WeShopMyOrderView orderView;
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity context, AdapterCallback callback, ArrayList items) {
        super(context, callback, items);
        this.orderView = orderView;
        this.activity = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list passed in replaces the empty default, so the adapter reads the caller's list
        // directly and sees the items added to it.
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View rowView;
        OrderItemViewHolder cache;
        OrderGroup item = (OrderGroup) this.items.get(position);
        // A null entry returns convertView as given, which is null when the list has no row to
        // recycle.
        if (item == null) {
            return convertView;
        }
        // Groups without a positive status or without items keep the given view
        if (item.status <= 0 || item.items == null || item.items.size() <= 0) {
            return convertView;
        }
        // A recycled view that has no holder tag is not reused; a fresh row is inflated and tagged
        // instead.
        if (convertView == null || convertView.getTag() == null) {
            cache = new OrderItemViewHolder(this.orderView);
            rowView = this.inflater.inflate(R.layout.order_list_row, null);
            cache.title = rowView.findViewById(R.id.order_item_title_text);
            cache.image = rowView.findViewById(R.id.goods_item_image);
            cache.subtitle = rowView.findViewById(R.id.order_item_subtitle_text);
            cache.detail = rowView.findViewById(R.id.order_item_detail_text);
            cache.price = rowView.findViewById(R.id.goods_item_price_text);
            cache.count = rowView.findViewById(R.id.order_item_count_text);
            cache.action1 = rowView.findViewById(R.id.order_item_action1_button);
            cache.action2 = rowView.findViewById(R.id.order_item_action2_button);
            rowView.setTag(cache);
        } else {
            rowView = convertView;
            cache = (OrderItemViewHolder) convertView.getTag();
        }
        cache.title.setText(item.title);
        // The image and detail text come only from the first item, so a group with several items
        // shows just that one.
        this.activity.imageLoader.loadImage(this.activity, ApiRequest.buildImageUrl(this.activity, ((OrderItem) item.items.get(0)).imageUrl, 0, 0), cache.image, this.activity.defaultImage, 0, 0, null, 0);
        cache.subtitle.setText(item.subtitle);
        cache.detail.setText(((OrderItem) item.items.get(0)).name);
        cache.price.setText(item.price.text());
        // The template's "#" is replaced with the number of items; for example, a template "#
        // items" with three items gives "3 items".
        cache.count.setText(this.activity.getString(R.string.order_item_count_template).replace("#", String.valueOf(item.items.size())));
        // The first button shows for one or more actions, the second only for two or more; since
        // rows are reused, each branch sets visibility both ways.
        if (item.actions == null || item.actions.size() <= 0) {
            cache.action1.setVisibility(View.GONE);
        } else {
            cache.action1.setVisibility(View.VISIBLE);
            cache.action1.setText(((ActionItem) item.actions.get(0)).label);
            cache.action1.setOnClickListener(new OrderFirstActionClickListener(this, item));
        }
        if (item.actions == null || item.actions.size() < 2) {
            cache.action2.setVisibility(View.GONE);
        } else {
            cache.action2.setVisibility(View.VISIBLE);
            cache.action2.setText(((ActionItem) item.actions.get(1)).label);
            cache.action2.setOnClickListener(new OrderSecondActionClickListener(this, item));
        }
        // Listeners are created again on each bind, so a reused row always acts on the group it
        // currently shows.
        rowView.setOnClickListener(new OrderItemClickListener(this, item));
        return rowView;
    }
}
