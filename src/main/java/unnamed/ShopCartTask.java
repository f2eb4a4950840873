/*
 * Loads the shopping cart list in the background, with a loading dialog shown from construction
 * until the result is handled. onPostExecute then either launches a BaseActivity carrying the cart
 * list and the action's fields as extras or, for a negative mode, builds a cart view and adds it
 * to the given container. A failed status or a null result goes to the dispatcher's error display.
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
import cn.zhui.client2669515.view.WeShopCartView;

/**
 * 加载购物车列表后打开页面或生成View
 */
public final class ShopCartTask extends AsyncTask<Object, Void, ShopCartResult> {

    private Context context;
    private ActionItem actionItem;
    private int mode; // 0:startActivity 1:startActivityForResult 负数:生成View
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private ShopCartResult result;
    private LoadingDialog loadingDialog;

    public ShopCartTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        loadingDialog = LoadingDialog.create(context);
        // The dialog is shown in the constructor, so the task must be created on the UI thread;
        // onPostExecute dismisses it on every branch.
        loadingDialog.show();
    }

    @Override
    protected ShopCartResult doInBackground(Object... params) {
        return fetchShopCart();
    }

    @Override
    protected void onPostExecute(ShopCartResult result) {
        if (result != null) {
            if (result.status.success) {
                // Mode decides the outcome: 0 uses startActivity, 1 uses startActivityForResult
                // with request code 60234, any other non-negative value builds the intent but
                // starts nothing, and a negative value builds the view.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the launched screen gets NO_HISTORY; setFlags overwrites
                    // any earlier flags.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopCartView weShopCartView = new WeShopCartView(context);
                    weShopCartView.setLayoutParams(layoutParams);
                    // The data is set with context cast to BaseActivity, so view mode needs the
                    // task to be created from one.
                    weShopCartView.setData((BaseActivity) context, this.result);
                    container.addView(weShopCartView);
                }
            } else {
                ActionDispatcher.showError((Activity) context, result.status.message, result.status);
            }
        } else {
            // A null result means fetchShopCart caught an exception and left its field unset.
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_error), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    private ShopCartResult fetchShopCart() {
        try {
            // Only the context goes into this request; the action item is used afterwards, for the
            // intent extras.
            result = ApiRequest.getShopCart(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
