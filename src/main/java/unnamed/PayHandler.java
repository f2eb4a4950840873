/*
 * Handles the payment result message sent to PaylistActivity, and only what 1 is acted on. It
 * hides the progress indicator and checks the result string with the pay info's sign key. It then
 * either finishes with the pay item's result code on status {9000} or shows an alert built from
 * the status code. Every other message only reaches the base Handler.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2669515.PaylistActivity;

public final class PayHandler extends Handler
{
  private PaylistActivity activity;

  public PayHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what) {
      case 1:
        this.activity.hideProgress();
        try {
          // the status code sits between "resultStatus=" and the next "}", e.g. "{9000}"
          String str2 = "resultStatus=";
          int k = str1.indexOf(str2);
          String str3 = "resultStatus=";
          int l = k + str3.length();
          int i = str1.indexOf("}", l);
          // The slice runs from just after the equals sign up to and including the first closing
          // brace. For resultStatus={6001};memo=... it gives {6001}.
          String str5 = str1.substring(l, i + 1);
          PayResultParser localPayResultParser = new PayResultParser(str1);
          int i1 = localPayResultParser.verify(PaylistActivity.getPayInfo(this.activity).signKey);
          // A verify result of 1 shows an alert before the status code is compared at all.
          if (i1 == 1) {
            String str6 = this.activity.getString(2131165224);
            String str7 = this.activity.getResources().getString(2131165413);
            int i2 = android.R.drawable.ic_dialog_alert;
            ApiRequest.showAlert(this.activity, str6, str7, i2);
          } else if (str5.equals("{9000}")) {
            this.activity.setResult(this.activity.payItem.resultCode);
            this.activity.finish();
          } else {
            String str8 = this.activity.getString(2131165224);
            Resources localResources = this.activity.getResources();
            // The braces are stripped and the code is looked up as a string resource by name, so
            // {6001} becomes alpay_error_6001. An unknown name gives id 0, getString throws, and
            // the catch shows the raw result string instead.
            String str9 = "alpay_error_" + str5.substring(1, -1 + str5.length());
            String str10 = "string";
            String str11 = this.activity.getPackageName();
            int i3 = localResources.getIdentifier(str9, str10, str11);
            String str12 = this.activity.getString(i3);
            int i4 = 2130837738;
            ApiRequest.showAlert(this.activity, str8, str12, i4);
          }
        } catch (Exception localException) {
          localException.printStackTrace();
          ApiRequest.showAlert(this.activity, this.activity.getString(2131165224), str1, 2130837738);
        }
      }

      super.handleMessage(paramMessage);
    } catch (Exception localException1) {
      localException1.printStackTrace();
    }
  }
}
