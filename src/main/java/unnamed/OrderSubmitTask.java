/*
 * Loads order confirmation data for an action in the background, with a loading dialog shown from
 * construction until the result is handled. onPostExecute then either launches a BaseActivity
 * carrying the order info and the action's fields as extras or, for a negative mode, builds an
 * order submit view and adds it to the given container. A failed status or a null result goes to
 * the dispatcher's error display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import unnamed.R;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.WeShopOrderSubmitView;

/**
 * 加载订单确认信息后打开页面或生成View
 */
public final class OrderSubmitTask extends AsyncTask<Object, Void, OrderConfirmResult> {

    private Context context;
    private ActionItem actionItem;
    private int mode; // 0:startActivity 1:startActivityForResult 负数:生成View
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private OrderConfirmResult result;
    private LoadingDialog loadingDialog;

    public OrderSubmitTask(Context context, ActionItem actionItem, int mode,
            InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Because the dialog is shown here, the task must be created on the UI thread; every
        // branch of onPostExecute ends by dismissing it.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected OrderConfirmResult doInBackground(Object... params) {
        return fetchOrderConfirm();
    }

    @Override
    protected void onPostExecute(OrderConfirmResult result) {
        if (result != null) {
            if (result.status.success) {
                // Mode decides the outcome: 0 uses startActivity, 1 uses startActivityForResult
                // with request code 60234, any other non-negative value builds the intent but
                // starts nothing, and a negative value builds the view instead.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the launched screen gets NO_HISTORY; setFlags overwrites
                    // any flags set before.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context)
                                .startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopOrderSubmitView weShopOrderSubmitView = new WeShopOrderSubmitView(context);
                    weShopOrderSubmitView.setLayoutParams(layoutParams);
                    // The data is set with context cast to BaseActivity, so view mode needs the
                    // task to be created from one.
                    weShopOrderSubmitView.setData((BaseActivity) context, this.result);
                    container.addView(weShopOrderSubmitView);
                }
            } else {
                ActionDispatcher.showError((Activity) context, result.status.message, result.status);
            }
        } else {
            // A null result means fetchOrderConfirm caught an exception from building the URL, the
            // request or parsing, and left its field unset.
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_error), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    private OrderConfirmResult fetchOrderConfirm() {
        try {
            // The action parameter and then the common parameters are appended straight after the
            // page extension with no separator added here, so any '?' or '&' between the parts has
            // to come from actionParam itself.
            String url = ApiUrls.getBaseUrl(context, "")
                    + "/weshop/order/WsOrderConfirm."
                    + ApiUrls.pageExtension
                    + actionItem.actionParam + ApiUrls.getCommonParams(context);
            ResponseNode res = HttpClient.request(context, url, 0, true, false);
            result = new OrderConfirmResult(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
