package unnamed;

import cn.zhui.client2669515.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeUpdateTask implements Runnable {
    private ShippingFeeTask parent;
    private FreightResult result;

    ShippingFeeUpdateTask(ShippingFeeTask parent, FreightResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            int i;
            int j;
            // Each group is matched through its first row's itemId against the freight item ids.
            for (i = 0; i < this.parent.parent.cartView.itemGroups.size(); i++) {
                CartItemRow row = (CartItemRow) ((ArrayList) this.parent.parent.cartView.itemGroups.get(i)).get(0);
                for (j = 0; j < this.result.items.size(); j++) {
                    if (row.itemId == ((FreightItem) this.result.items.get(j)).id) {
                        // Codes -1 and 0 show a fixed label with the message as value. Code 1
                        // shows the message as label and the fee text, if any, as value. Other
                        // codes leave the row as it is.
                        switch (((FreightItem) this.result.items.get(j)).fee.code) {
                            case -1:
                            case 0:
                                row.label = WeShopOrderCartView.getActivity(this.parent.parent.cartView).getResources().getString(R.string.cart_shipping_fee_label);
                                row.value = ((FreightItem) this.result.items.get(j)).fee.message;
                                break;
                            case 1:
                                row.label = ((FreightItem) this.result.items.get(j)).fee.message;
                                row.value = ((FreightItem) this.result.items.get(j)).fee.value != null ? ((FreightItem) this.result.items.get(j)).fee.value.text() : "";
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            this.parent.parent.adapter.notifyDataSetChanged();
            WeShopOrderCartView.setListAdapter(this.parent.parent.cartView, WeShopOrderCartView.getListAdapter(this.parent.parent.cartView));
            // Add each reported shipping fee to the goods for the total
            double freight = 0;
            for (i = 0; i < this.result.items.size(); i++) {
                FreightFee fee = ((FreightItem) this.result.items.get(i)).fee;
                // Only positive codes with a non-empty amount count, and the amount must parse as
                // a double. Each answer's freight replaces the one before.
                if (fee.code > 0 && fee.value != null && fee.value.amount != null && !fee.value.amount.equals("")) {
                    freight += Double.parseDouble(fee.value.amount);
                }
            }
            WeShopOrderCartView.setShippingFee(this.parent.parent.cartView, freight);
            // The total follows the price label with two decimals, e.g. 12.5 becomes "12.50".
            WeShopOrderCartView.getTotalText(this.parent.parent.cartView).setText(WeShopOrderCartView.getPriceLabel(this.parent.parent.cartView) + String.format("%.2f", WeShopOrderCartView.getTotalPrice(this.parent.parent.cartView)));
            return;
        }
        // A failed status shows its message and leaves the rows and the total unchanged.
        WeShopOrderCartView.showMessage(this.parent.parent.cartView, WeShopOrderCartView.getActivity(this.parent.parent.cartView), this.result.status.message);
    }
}
