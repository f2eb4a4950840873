/*
 * Adapts a flat list of CartItem rows for the cart view: an item with priceInfo is drawn as a
 * goods row, and one without it as a shop header row. getView inflates or reuses a row and swaps
 * in a fresh layout when a recycled view is of the wrong kind. It then binds the data and attaches
 * listeners that carry the adapter and position. Those listeners share state held on
 * WeShopCartView: the checkedStates map, seeded here, and the edit position and count that the
 * touch listener sets before the count click opens the quantity dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter
{

    public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items)
    {
        this.cartView = cartView;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
        // The constructor replaces the cart view's checkedStates map and seeds one false entry per
        // index, so creating a new adapter resets that map; an empty list leaves it empty.
        cartView.checkedStates = new HashMap();
        for(int i = 0; i < items.size(); i++)
            cartView.checkedStates.put(i, false);

    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // Item ids are positions, so an id follows the index and not the item when the list
        // changes.
        return position;
    }

    public final View getView(int i, View view, ViewGroup parent)
    {
        CartViewHolder holder;
        final CartItem cartItem;
        // Rows with price info are goods, the others are shop headers
        if(view == null)
        {
            // A fresh view is inflated by row kind; the goods layout fills the goods fields, while
            // the shop layout fills only checkIcon and shopName and leaves the others null.
            holder = new CartViewHolder(cartView);
            if(((CartItem)items.get(i)).priceInfo != null)
            {
                view = inflater.inflate(R.layout.cart_goods_row, null);
                holder.countText = view.findViewById(R.id.cart_item_count_text);
                holder.checkIcon = view.findViewById(R.id.cart_item_check_icon);
                holder.checkLayout = view.findViewById(R.id.cart_item_check_layout);
                holder.contentLayout = view.findViewById(R.id.cart_item_content_layout);
                holder.image = view.findViewById(R.id.goods_item_image);
                holder.title = view.findViewById(R.id.item_title_text);
                holder.subtitle = view.findViewById(R.id.cart_item_subtitle_text);
                holder.price = view.findViewById(R.id.goods_item_price_text);
                holder.tipText = view.findViewById(R.id.cart_item_tip_text);
                holder.price = view.findViewById(R.id.goods_item_price_text);
                holder.actionButton = view.findViewById(R.id.row_action_button);
            } else
            {
                view = inflater.inflate(R.layout.cart_shop_row, null);
                holder.checkIcon = view.findViewById(R.id.cart_shop_check_icon);
                holder.shopName = view.findViewById(R.id.cart_shop_name_text);
            }
            view.setTag(holder);
        } else
        {
            // A recycled view can be of either kind because the adapter reports a single view
            // type. A null actionButton marks a shop-row holder and a null shopName marks a
            // goods-row holder, and a mismatch inflates the needed layout anew.
            holder = (CartViewHolder)view.getTag();
            if(((CartItem)items.get(i)).priceInfo != null && holder.actionButton == null)
            {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.cart_goods_row, null);
                holder.countText = view.findViewById(R.id.cart_item_count_text);
                holder.checkIcon = view.findViewById(R.id.cart_item_check_icon);
                holder.checkLayout = view.findViewById(R.id.cart_item_check_layout);
                holder.contentLayout = view.findViewById(R.id.cart_item_content_layout);
                holder.image = view.findViewById(R.id.goods_item_image);
                holder.title = view.findViewById(R.id.item_title_text);
                holder.subtitle = view.findViewById(R.id.cart_item_subtitle_text);
                holder.price = view.findViewById(R.id.goods_item_price_text);
                holder.tipText = view.findViewById(R.id.cart_item_tip_text);
                holder.price = view.findViewById(R.id.goods_item_price_text);
                holder.actionButton = view.findViewById(R.id.row_action_button);
                view.setTag(holder);
            } else
            if(((CartItem)items.get(i)).priceInfo == null && holder.shopName == null)
            {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.cart_shop_row, null);
                holder.checkIcon = view.findViewById(R.id.cart_shop_check_icon);
                holder.shopName = view.findViewById(R.id.cart_shop_name_text);
                view.setTag(holder);
            }
        }
        cartItem = (CartItem)items.get(i);
        if(((CartItem)items.get(i)).priceInfo != null)
        {
            // The check icon follows the item's own checked flag, not the checkedStates map.
            if(cartItem.checked)
                holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.cart_check_checked_icon));
            else
                holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.cart_check_unchecked_icon));
            // The count is shown as plain text, e.g. count 3 gives "3".
            holder.countText.setText((new StringBuilder()).append(cartItem.count).toString());
            holder.title.setText(cartItem.title);
            // A null or empty subtitle hides the view, so a recycled row does not keep an old
            // subtitle.
            if(cartItem.subtitle == null || "".equals(cartItem.subtitle))
            {
                holder.subtitle.setVisibility(View.GONE);
            } else
            {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(cartItem.subtitle);
            }
            holder.price.setText(cartItem.priceInfo.text());
            // The same 96dp size, converted to pixels, is used both for the requested image URL
            // and for the loader's target size.
            activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, cartItem.imageUrl, DisplayUtil.dipToPx(activity, 96F), DisplayUtil.dipToPx(activity, 96F)), holder.image, activity.defaultImage, DisplayUtil.dipToPx(activity, 96F), DisplayUtil.dipToPx(activity, 96F), null, 0);
            holder.tipText.setVisibility(View.GONE);
            // The touch listener records this position and its count as the edit target; it
            // returns false, so the click listener set next still fires and opens the dialog for
            // that row.
            holder.countText.setOnTouchListener(new CartItemTouchListener(this, i));
            holder.countText.setOnClickListener(new EditNumClickListener(this));
            holder.countText.clearFocus();
            // Focus is cleared on every bind and given back only to the row whose index equals the
            // stored edit position.
            if(WeShopCartView.getEditPosition(cartView) != -1 && WeShopCartView.getEditPosition(cartView) == i)
                holder.countText.requestFocus();
            // Listeners are rebuilt on every bind so they capture the current item and position,
            // not those of the row this view showed before.
            holder.checkLayout.setOnClickListener(new ItemCheckClickListener(this, cartItem, i));
            holder.actionButton.setOnClickListener(new ItemActionClickListener(this, cartItem, i));
            holder.contentLayout.setOnClickListener(new ItemContentClickListener(this, cartItem));
        } else
        {
            if(cartItem.checked)
                holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.cart_check_checked_icon));
            else
                holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.cart_check_unchecked_icon));
            holder.shopName.setText(cartItem.shopName);
            // On shop rows only the check icon is clickable, and its listener gets the index
            // alone.
            holder.checkIcon.setOnClickListener(new ShopCheckClickListener(this, i));
        }
        return view;
    }

    final WeShopCartView cartView;
    BaseActivity activity;
    /**
     * The caller's list, which the row listeners read through the adapter by position.
     */
    ArrayList items;
    private LayoutInflater inflater;
}
