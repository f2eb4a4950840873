package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopCartView;

final class EditNumTask
    implements Runnable
{

    EditNumTask(DialogConfirmListener parent)
    {
        this.parent = parent;
    }

    /**
     * Sends the item's cartid and edited count, e.g. "?cartid=12&Num=3" plus the common params. It
     * posts the parsed StatusInfo to the cart handler whether or not the request succeeded, and a
     * network error message when the request throws.
     */
    public final void run()
    {
        try
        {
            BaseActivity activity = parent.parent.adapter.activity;
            long cartId = ((CartItem)parent.parent.adapter.items.get(WeShopCartView.getEditPosition(parent.parent.adapter.cartView))).cartId;
            int count = WeShopCartView.getEditCount(parent.parent.adapter.cartView);
            StringBuilder url = (new StringBuilder()).append(ApiUrls.getBaseUrl(activity, "")).append("/weshop/order/WsShopCartEditNum.").append(ApiUrls.pageExtension).append("?cartid=").append(cartId).append("&Num=").append(count);
            ResponseStatus status = new ResponseStatus(HttpClient.request(activity, url.append(ApiUrls.getCommonParams(activity)).toString(), 0, true, false).getChild("StatusInfo"));
            WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new EditNumResultRunnable(this, status));
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopCartView.getHandler(parent.parent.adapter.cartView).post(() -> ActionDispatcher.showMessage(parent.parent.adapter.activity, parent.parent.adapter.activity.getString(R.string.network_error), null));
        }
    }

    final DialogConfirmListener parent;
}
