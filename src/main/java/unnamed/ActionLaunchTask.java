/*
 * Loads the user's info off the UI thread, then either opens BaseActivity for an action or adds a
 * user info view to a given layout. The constructor shows a loading dialog at once, so the task
 * must be constructed on the UI thread. doInBackground fills the userInfo field through
 * loadUserInfo. onPostExecute reads that field and the returned value, then dismisses the dialog
 * on every path. A null result means the request threw and gets a generic failure message; a
 * result whose status is not a success shows that status's own message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class ActionLaunchTask extends AsyncTask {
    private Intent intent;
    private ActionItem actionItem;
    private Context context;
    private InnerItem innerItem;
    private int launchMode;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private UserInfoResult userInfo;
    private LoadingDialog progressDialog;
    private String plusParams;

    @Override
    protected final Object doInBackground(Object[] pArr) {
        return loadUserInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        UserInfoResult result = (UserInfoResult) obj;
        if (result != null) {
            if (result.status.success) {
                // A launch mode of 0 or more builds an intent carrying the user info, extra
                // params, the action item and its separate fields, and the inner item. Mode 0
                // starts it plainly, mode 1 starts it for a result with request code 60234, and
                // any other positive mode builds the intent but starts nothing.
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("UserInfo", this.userInfo);
                    this.intent.putExtra("PlusParams", this.plusParams);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Actions that do not keep history launch with FLAG_ACTIVITY_NO_HISTORY, so
                    // the new activity leaves the back stack once the user moves away from it.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.launchMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // A negative launch mode shows the info inline. Here the context must be a
                    // BaseActivity, and layout and layoutParams must have been passed to the
                    // constructor.
                    WeShopUserInfoView infoView = new WeShopUserInfoView(this.context);
                    infoView.setLayoutParams(this.layoutParams);
                    infoView.setUserInfo((BaseActivity) this.context, this.userInfo, this.plusParams);
                    this.layout.addView(infoView);
                }
            } else {
                ActionDispatcher.showMessage((Activity) this.context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.load_failed_generic_message), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ActionLaunchTask(Context context, ActionItem action, String PlusParams, int launchmode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = action;
        this.launchMode = launchmode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.plusParams = PlusParams;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * Any exception from the request is printed and swallowed, leaving userInfo null, which
     * onPostExecute treats as a failed load.
     */
    private UserInfoResult loadUserInfo() {
        try {
            this.userInfo = ApiRequest.getUserInfo(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.userInfo;
    }
}
