/*
 * Sends the order payment request in the background, then starts the chosen payment flow on the UI
 * thread. doPayRequest calls WsOrderPay with the task id, order ids and pay type, stores the
 * parsed PayResult on the activity and returns its success flag. onPostExecute reads that stored
 * result's orderInfo to start the type 1 or type 2 flow. Any exception during the request counts
 * as failure.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2669515.WeShopPayActivity;

public final class PayTask2 extends AsyncTask
{
  final WeShopPayActivity activity;
  private String orderIds;
  private long taskId;
  private int payType;
  private Context context;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return doPayRequest();
  }

  protected final void onPostExecute(Object paramObject)
  {
    // doPayRequest never returns null, so the cast result is always true or false; false skips the
    // payment flow, closes the progress dialog and shows the failure toast.
    Boolean localBoolean = (Boolean)paramObject;
    if (localBoolean.booleanValue())
    {
      try
      {
        switch (this.payType)
        {
        case 1:
          // Type 1 reports through the activity's pay handler; when pay returns true, a new
          // progress dialog is shown and stored back on the activity.
          if (new PayBalanceHelper().pay(WeShopPayActivity.getPayResult(this.activity).orderInfo, WeShopPayActivity.getPayHandler(this.activity), 1, this.activity))
          {
            this.activity.hideProgress();
            WeShopPayActivity.setProgressDialog(this.activity, ApiRequest.showProgress(this.activity, null, this.activity.getString(2131165262), false));
          }
          break;
        case 2:
          // Type 2 hides the progress first; a non-zero return from startPay shows a prompt whose
          // buttons are handled by the two prompt listeners holding this task.
          this.activity.hideProgress();
          String str = WeShopPayActivity.getPayResult(this.activity).orderInfo;
          if (PayOrderHelper.startPay(this.activity, null, null, str, "00") != 0)
          {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            localBuilder.setIcon(2130837662).setTitle(2131165224).setMessage(2131165519).setPositiveButton(2131165442, new PayPromptPositiveListener(this)).setNegativeButton(2131165433, new PayPromptNegativeListener(this));
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
          }
          break;
        default:
          break;
        }
      }
      catch (Exception localException1)
      {
        Toast.makeText(this.activity, 2131165415, 0).show();
      }
    }
    else
    {
      this.activity.hideProgress();
      Toast.makeText(this.activity, 2131165415, 0).show();
    }
    super.onPostExecute(localBoolean);
  }

  /**
   * The task id and order ids are sent as TID and TIDs, and the type also selects the branch in
   * onPostExecute.
   */
  public PayTask2(WeShopPayActivity paramWeShopPayActivity, String paramString, long paramLong, Context paramContext, int paramInt)
  {
    this.activity = paramWeShopPayActivity;
    this.taskId = paramLong;
    this.orderIds = paramString;
    this.context = paramContext;
    this.payType = paramInt;
  }

  private Boolean doPayRequest()
  {
    try
    {
      WeShopPayActivity localWeShopPayActivity = this.activity;
      Context localContext = this.context;
      int i = this.payType;
      long l = this.taskId;
      String str1 = this.orderIds;
      // Example: taskId 7, orderIds "7,8" and payType 2 give
      // ...WsOrderPay.<ext>?TID=7&TIDs=7,8&PayType=2 followed by the common params; the order ids
      // are appended as given.
      String str2 = ApiUrls.getBaseUrl(localContext, "") + "/weshop/order/WsOrderPay." + ApiUrls.pageExtension + "?TID=" + l + "&TIDs=" + str1 + "&PayType=" + i + ApiUrls.getCommonParams(localContext);
      PayResult localPayResult = new PayResult(HttpClient.request(localContext, str2, 0, true, false));
      // Stored on the activity before the flag is read, because onPostExecute and the pay handler
      // read the result from there, not from this task's return value.
      WeShopPayActivity.setPayResult(localWeShopPayActivity, localPayResult);
      boolean bool = WeShopPayActivity.getPayResult(this.activity).status.success;
      return Boolean.valueOf(bool);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return Boolean.valueOf(false);
  }
}
