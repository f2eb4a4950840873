/*
 * Requests an action's data on a background thread and then opens it. The constructor shows a
 * loading dialog and doInBackground calls the API. onPostExecute then embeds a new ActionView in
 * the given container, starts BaseActivity with the data as extras, or shows an error, and finally
 * dismisses the dialog. The launch mode picks the path: negative embeds, 0 starts the activity,
 * and 1 starts it for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.ActionView;

public final class ActionOpenTask extends AsyncTask
{
  private Context context;
  private ActionItem item;
  private InnerItem innerItem;
  private ActionData apiResult;
  private LoadingDialog dialog;
  private Intent intent;
  private RelativeLayout.LayoutParams layoutParams;
  private String actionParam;
  private int shareType;
  private LayoutRelative container;
  private int launchMode;

  public ActionOpenTask(Context context, ActionItem item, String actionParam, int shareType, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.launchMode = launchMode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.shareType = shareType;
    this.actionParam = actionParam;
    // The dialog is shown at construction, before execute is called, and is dismissed only in
    // onPostExecute.
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private ActionData requestApiResult()
  {
    try
    {
      // The task's extra param is appended to the item's own, e.g. "a=1" plus "&b=2" sends
      // "a=1&b=2"; an exception is printed and leaves apiResult null.
      this.apiResult = ApiRequest.requestAction(this.context, this.item.zid, this.item.actionId, this.item.sourceId, this.item.actionParam + this.actionParam, this.item, false);
      return this.apiResult;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.apiResult;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return requestApiResult();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    ActionData actionData = (ActionData)result;
    // A null apiResult means the request threw and gives the generic load-failed message; a
    // non-null result with an unsuccessful status shows that status's message instead.
    if (this.apiResult != null)
    	if (this.apiResult.status.success)
        {
	      // In embed mode, container and layoutParams must be supplied and context must be a
	      // BaseActivity for the bind call.
	      if (this.launchMode < 0)
	      {
	        ActionView actionView = new ActionView(this.context);
	        actionView.setLayoutParams(this.layoutParams);
	        actionView.bind((BaseActivity)this.context, this.item, this.apiResult, 0);
	        this.container.addView(actionView);
	      } else {
	            this.intent = new Intent(this.context, BaseActivity.class);
		        this.intent.putExtra("ApiFormShowList", this.apiResult);
		        this.intent.putExtra("ActionItem", this.item);
		        this.intent.putExtra("ZID", this.item.zid);
		        this.intent.putExtra("ActionID", this.item.actionId);
		        this.intent.putExtra("SourceID", this.item.sourceId);
		        this.intent.putExtra("ActionParam", this.item.actionParam);
		        this.intent.putExtra("InnerItem", this.innerItem);
		        this.intent.putExtra("ShareType", this.shareType);
		        // Items without keepHistory open with FLAG_ACTIVITY_NO_HISTORY, so the new
		        // activity is not kept on the back stack once the user leaves it.
		        if (!this.item.keepHistory)
		          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		        // Mode 1 needs the context to be an Activity and uses request code 60234; a launch
		        // mode above 1 builds the intent but starts nothing.
		        if (this.launchMode == 0)
		          this.context.startActivity(this.intent);
		        else if (this.launchMode == 1)
		          ((Activity)this.context).startActivityForResult(this.intent, 60234);
	      }
	    } else {
	    	ActionDispatcher.showError((Activity)this.context, this.apiResult.status.message, this.apiResult.status);
	    }
    else
      ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.load_failed_generic_message), null);
    // Reached on every path, so the loading dialog is dismissed after success, error or failure.
    this.dialog.dismiss();
    super.onPostExecute(actionData);
  }
}
