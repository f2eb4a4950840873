package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitRunnable
  implements Runnable
{
  private SubmitArgueClickListener parent;

  ArgueSubmitRunnable(SubmitArgueClickListener paramSubmitArgueClickListener)
  {
    this.parent = paramSubmitArgueClickListener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity localWeShopArgueActivity = this.parent.activity;
      String str1 = WeShopArgueActivity.getOrder(this.parent.activity).queryParams;
      String str2 = WeShopArgueActivity.getMessageInput(this.parent.activity).getText().toString();
      // Only the message is URL-encoded; the order's query parameters and the auth parameters are
      // appended as they are.
      String str3 = ApiUrls.getBaseUrl(localWeShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + ApiUrls.pageExtension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + ApiUrls.getCommonParams(localWeShopArgueActivity);
      ResponseStatus localResponseStatus = new ResponseStatus(HttpClient.request(localWeShopArgueActivity, str3, 0, true, false).getChild("StatusInfo"));
      // The dialog is dismissed before the status is checked, so it closes on both success and
      // failure.
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      if (!localResponseStatus.success)
      {
        this.parent.activity.runOnUiThread(() -> Toast.makeText(this.parent.activity, localResponseStatus.message, 0).show());
        return;
      }
      // Only a successful status sets result 60235 and finishes the screen.
      this.parent.activity.setResult(60235);
      this.parent.activity.finish();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // A failed request closes the dialog too and says so.
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      this.parent.activity.runOnUiThread(() -> Toast.makeText(this.parent.activity, R.string.network_error, 0).show());
    }
  }
}
