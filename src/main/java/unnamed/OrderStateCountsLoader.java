/*
 * Background runnable for the personal center. It appends kid=3 to the view's action URL and
 * requests one page of 20 entries at the view's second page index. It then posts one of two
 * runnables to the view's UI handler: OrderStateCountsUpdater with the result on success, or
 * OrderStateCountsErrorRunnable if an exception is thrown.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class OrderStateCountsLoader implements Runnable {

    /**
     * Both posted runnables reach the personal center view through this field.
     */
    final WeShopPersonalCenterView view;

    public OrderStateCountsLoader(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Works like the page list loader but for kid=3, using the second page index and pages
            // of 20.
            String url = WeShopPersonalCenterView.getAction(this.view).url + "&kid=3";
            PageListResult result = ApiRequest.getPageList(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getSecondPageIndex(this.view), 20);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new OrderStateCountsUpdater(this, result));
            }
        } catch (Exception e) {
            // On exception an error runnable is posted. A failed status posts nothing.
            WeShopPersonalCenterView.getUiHandler(this.view).post(new OrderStateCountsErrorRunnable(this));
            e.printStackTrace();
        }

    }
}
