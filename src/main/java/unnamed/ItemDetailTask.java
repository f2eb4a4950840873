/*
 * Loads one shop item's details off the UI thread and then shows them. The constructor opens a
 * loading dialog at once. doInBackground requests the detail URL for the action's sourceId and
 * stores the reply as a DetailParams in a field. onPostExecute runs on the UI thread. It either
 * opens BaseActivity with the item and action as extras, adds a WeShopDetailPageView to the given
 * container, or shows an error, and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
    private Context context;
    private LoadingDialog progressDialog;
    private ActionItem action;
    private int mode;
    private DetailParams itemInfo;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent launchIntent;

    /**
     * Any failure, including a sourceId that is not a number, is only printed. itemInfo then stays
     * null, so onPostExecute reports the generic load failure.
     */
    private DetailParams loadItemDetails() {
        try {
            Context context = this.context;
            long itemId = Long.parseLong(this.action.sourceId);
            // For sourceId "42" the path ends in
            // /weshop/item/WsItemDetails.<pageExtension>?itemId=42, followed by the common
            // parameters.
            String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + ApiUrls.pageExtension + "?itemId=" + itemId + ApiUrls.getCommonParams(context);
            this.itemInfo = new DetailParams(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.itemInfo;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadItemDetails();
    }

    @Override
    protected final void onPostExecute(Object result) {
        DetailParams itemInfo = (DetailParams) result;
        // The field is tested, not the result argument; both hold the value loadItemDetails
        // returned.
        if (this.itemInfo != null) {
            if (this.itemInfo.status.success) {
                // A negative mode shows the detail inside the container instead of opening an activity.
                if (this.mode >= 0) {
                    this.launchIntent = new Intent(this.context, BaseActivity.class);
                    this.launchIntent.putExtra("WeShopItemInfo", this.itemInfo);
                    this.launchIntent.putExtra("ActionItem", this.action);
                    this.launchIntent.putExtra("ZID", this.action.zid);
                    this.launchIntent.putExtra("ActionID", this.action.actionId);
                    this.launchIntent.putExtra("SourceID", this.action.sourceId);
                    this.launchIntent.putExtra("ActionParam", this.action.actionParam);
                    this.launchIntent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the detail activity gets FLAG_ACTIVITY_NO_HISTORY, so it
                    // is not kept on the back stack once the user leaves it.
                    if (!this.action.keepHistory) {
                        this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the activity plainly. Mode 1 needs the context to be an
                    // Activity and starts it for result with request code 60234. Any other
                    // non-negative mode builds the intent but starts nothing.
                    if (this.mode == 0) {
                        this.context.startActivity(this.launchIntent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.launchIntent, 60234);
                    }
                } else {
                    // This path casts the context to BaseActivity and needs container and
                    // layoutParams to be non-null.
                    WeShopDetailPageView detailView = new WeShopDetailPageView(this.context);
                    detailView.setLayoutParams(this.layoutParams);
                    detailView.bind((BaseActivity) this.context, this.action, this.itemInfo);
                    this.container.addView(detailView);
                }
            } else {
                // A reply that parsed but reports failure shows its own message and status; the
                // context must be an Activity here.
                ActionDispatcher.showError((Activity) this.context, this.itemInfo.status.message, this.itemInfo.status);
            }
        } else {
            // A null itemInfo means the request or parsing threw, so only the generic load_failed
            // string is shown.
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
        }

        // Every branch reaches this line, which closes the dialog the constructor opened.
        this.progressDialog.dismiss();
        super.onPostExecute(itemInfo);
    }

    /**
     * A negative mode embeds the result into container, 0 starts an activity, and 1 starts it for
     * result.
     */
    public ItemDetailTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is created and shown during construction, so the task must be created on the
        // UI thread.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }
}
