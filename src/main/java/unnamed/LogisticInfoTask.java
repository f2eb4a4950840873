/*
 * Loads logistics information for an action in the background, with a loading dialog shown from
 * construction until the result is handled. onPostExecute then either launches a BaseActivity
 * carrying the result and the action's fields as extras or, for a negative mode, builds a
 * logistics view and adds it to the given container. A failed status or a null result goes to the
 * dispatcher's error display.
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
import cn.zhui.client2669515.view.WeShopLogisticView;

/**
 * 加载物流信息后打开页面或生成View
 */
public final class LogisticInfoTask extends AsyncTask<Object, Void, LogisticResult> {

    private Context context;
    private ActionItem actionItem;
    private int mode; // 0:startActivity 1:startActivityForResult 负数:生成View
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private LogisticResult result;
    private LoadingDialog loadingDialog;

    public LogisticInfoTask(Context context, ActionItem actionItem, int mode,
            InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown in the constructor, so the task must be created on the UI thread;
        // onPostExecute dismisses it on every branch.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected LogisticResult doInBackground(Object... params) {
        return fetchLogisticInfo();
    }

    @Override
    protected void onPostExecute(LogisticResult result) {
        if (result != null) {
            if (result.status.success) {
                // Mode decides the outcome: 0 uses startActivity, 1 uses startActivityForResult
                // with request code 60234, any other non-negative value builds the intent but
                // starts nothing, and a negative value builds the view instead.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LogisticInfo", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the launched screen gets NO_HISTORY; setFlags replaces
                    // any flags set before, not adds to them.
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
                    WeShopLogisticView weShopLogisticView = new WeShopLogisticView(context);
                    weShopLogisticView.setLayoutParams(layoutParams);
                    // Setting the data casts context to BaseActivity, so view mode needs the task
                    // to be created from one.
                    weShopLogisticView.setData((BaseActivity) context, this.result);
                    container.addView(weShopLogisticView);
                }
            } else {
                ActionDispatcher.showError((BaseActivity) context, result.status.message, result.status);
            }
        } else {
            // A null result means fetchLogisticInfo caught an exception and left its field unset.
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_error), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    private LogisticResult fetchLogisticInfo() {
        try {
            // The action's parameter string is the only request input besides the context.
            result = ApiRequest.getLogisticInfo(context, actionItem.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
