package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopCartView;

final class EditNumTask
    implements Runnable
{

    EditNumTask(DialogConfirmListener dialogconfirmlistener)
    {
        parent = dialogconfirmlistener;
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
            BaseActivity baseactivity = parent.parent.adapter.activity;
            long l = ((CartItem)parent.parent.adapter.items.get(WeShopCartView.getEditPosition(parent.parent.adapter.cartView))).cartId;
            int i = WeShopCartView.getEditCount(parent.parent.adapter.cartView);
            StringBuilder stringbuilder = (new StringBuilder()).append(ApiUrls.getBaseUrl(baseactivity, "")).append("/weshop/order/WsShopCartEditNum.").append(ApiUrls.pageExtension).append("?cartid=").append(l).append("&Num=").append(i);
            ResponseStatus actionmenudata = new ResponseStatus(HttpClient.request(baseactivity, stringbuilder.append(ApiUrls.getCommonParams(baseactivity)).toString(), 0, true, false).getChild("StatusInfo"));
            WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new EditNumResultRunnable(this, actionmenudata));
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
