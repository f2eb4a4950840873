/*
 * An ActionCallback for the detail page that starts background tasks when it is invoked. It starts
 * a cart count task when the page has a cart badge and the request config enables the cart, and a
 * review task while the application's reviewShown flag is false. Each task is stored on the page
 * view before it runs, so the page keeps a handle to it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client2669515.MyApplication;
import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class DetailPageLoader
    implements ActionCallback
{

    public DetailPageLoader(WeShopDetailPageView weshopdetailpageview, DetailParams detailparams)
    {
        pageView = weshopdetailpageview;
        request = detailparams;
    }

    @Override
    public final void onAction()
    {
        if(WeShopDetailPageView.getCartBadge(pageView) != null && request.config.cartEnabled)
        {
            WeShopDetailPageView.setCartCountTask(pageView, new CartCountTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getCartBadge(pageView), null));
            // executeOnExecutor exists only from API 11, so older versions fall back to execute().
            // Both tasks run on AsyncTask's shared pool, not on new pools left running.
            if(Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getCartCountTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                WeShopDetailPageView.getCartCountTask(pageView).execute();
        }
        // The review task starts on every call for as long as the static reviewShown flag stays
        // false.
        if(!MyApplication.reviewShown)
        {
            WeShopDetailPageView.setReviewTask(pageView, new ReviewTask(WeShopDetailPageView.getActivity(pageView)));
            if(Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getReviewTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                WeShopDetailPageView.getReviewTask(pageView).execute();
        }
    }

    private DetailParams request;
    private WeShopDetailPageView pageView;
}
