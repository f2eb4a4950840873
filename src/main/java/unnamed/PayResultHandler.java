/*
 * Handles payment-result messages for the pay activity, acting only on what 1. It cuts the
 * resultStatus value out of the message string and first runs a verify check against the stored
 * sign key. Status {9000} then finishes the activity and opens BaseActivity with buyok true, and
 * any other status shows an alert looked up by that code. A parsing error shows the raw string
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.WeShopPayActivity;

public final class PayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public PayResultHandler(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.hideProgress();
        try
        {
          // Example: for "resultStatus={9000};memo=..." the start index lands on '{' and the cut
          // runs to the first '}' after it, inclusive, giving "{9000}".
          int i = str1.indexOf("resultStatus=") + "resultStatus=".length();
          // status code in braces, e.g. "{9000}"
          String str2 = str1.substring(i, str1.indexOf("}", i) + 1);
          // When verify returns 1 an alert is shown and the status code is not examined further.
          if (new PayResultParser(str1).verify(WeShopPayActivity.getPayResult(this.activity).signKey) == 1)
          {
            ApiRequest.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165413), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}"))
          {
            // A result code of 60235 already on the activity is kept; any other becomes 1.
            if (WeShopPayActivity.getResultCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
            this.activity.finish();
            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.actionId = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localActionItem);
            this.activity.startActivityForResult(localIntent, 60234);
            break;
          }
          // Other codes look up a string named alpay_error_ plus the digits inside the braces, so
          // {4000} gives alpay_error_4000. A missing resource makes getString throw, which shows
          // the raw message instead.
          ApiRequest.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, str2.length() - 1), "string", this.activity.getPackageName())), 2130837738);
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
          ApiRequest.showAlert(this.activity, this.activity.getString(2131165224), str1, 2130837738);
        }
        break;
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
  }
}
