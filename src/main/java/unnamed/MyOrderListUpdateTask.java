/*
 * Applies a loaded page of orders on the UI side. It hides the loading view, appends the page's
 * items to the view's order list and refreshes the list. Page 1 builds a new OrderListAdapter over
 * that list and sets it on the list view, while later pages reuse the adapter and notify it. The
 * loading flag is cleared last, whether or not the page had items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopMyOrderView;

import java.util.Iterator;

public final class MyOrderListUpdateTask implements Runnable {
    private WeShopMyOrderView orderView;

    public MyOrderListUpdateTask(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
        if (WeShopMyOrderView.getOrderResult(this.orderView).items.size() > 0) {
            Iterator it = WeShopMyOrderView.getOrderResult(this.orderView).items.iterator();
            while (it.hasNext()) {
                WeShopMyOrderView.getOrderList(this.orderView).add(it.next());
            }
            // An empty page skips both branches, so the list on screen stays as it was.
            if (WeShopMyOrderView.getPage(this.orderView) > 1) {
                WeShopMyOrderView.getAdapter(this.orderView).items = WeShopMyOrderView.getOrderList(this.orderView);
                WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getCallback(this.orderView), WeShopMyOrderView.getOrderList(this.orderView)));
                WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
            }
        }
        WeShopMyOrderView.setLoading(this.orderView, false);
    }
}
