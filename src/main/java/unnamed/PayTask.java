/*
 * Starts the shop payment screen for an order after reading one numeric ID out of the action's
 * parameter string, with a loading dialog shown from construction until the task ends. The screen
 * is started for result with request code 60234 and also receives 60235 in its "ResultCode" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.WeShopPayActivity;

public final class PayTask extends AsyncTask<Object, Void, Void> {

    private Context context;
    private ActionItem actionItem;
    private LoadingDialog loadingDialog;

    public PayTask(Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Void doInBackground(Object... params) {
        long tid = 0;
        long toUID = 0;
        String allParameters = actionItem.actionParam;
        // Segments are scanned in order and the loop stops at the first one containing TID or
        // toUID, so at most one of the two is set: "TID=5&toUID=7" gives tid 5 and toUID 0, and a
        // string with neither leaves both 0.
        String[] parameters = allParameters.split("&");
        for (int i = 0; i < parameters.length; i++) {
            if (parameters[i].indexOf("TID") >= 0) {
                String[] temp = parameters[i].split("=");
                // A matching segment with no '=' or a non-numeric value throws here, and nothing
                // in this method catches it.
                tid = Long.parseLong(temp[1]);
                break;
            } else if (parameters[i].indexOf("toUID") >= 0) {
                String[] temp = parameters[i].split("=");
                toUID = Long.parseLong(temp[1]);
                break;
            }
        }
        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUID);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog shown in the constructor is dismissed here, after doInBackground has started
        // the payment screen.
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}
