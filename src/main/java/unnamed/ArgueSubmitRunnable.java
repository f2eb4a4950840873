/*
 * Submits an order dispute on a background thread. It builds a WsOrderArgue request from the
 * order's query parameters and the typed message, sends it, and closes the progress dialog. On
 * success it finishes the activity with result 60235. On a failed status it shows the server's
 * message as a toast on the UI thread, and on an exception it shows a network-error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitRunnable
  implements Runnable
{
  private SubmitArgueClickListener parent;

  ArgueSubmitRunnable(SubmitArgueClickListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.parent.activity;
      String query = WeShopArgueActivity.getOrder(this.parent.activity).queryParams;
      String message = WeShopArgueActivity.getMessageInput(this.parent.activity).getText().toString();
      // The message uses the one-argument URLEncoder.encode, which picks the platform default
      // charset; the common parameters come after msg.
      String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + ApiUrls.pageExtension + "?" + query + "&msg=" + URLEncoder.encode(message) + ApiUrls.getCommonParams(activity);
      // Only the StatusInfo child of the response is parsed, so success and message come from
      // there alone.
      ResponseStatus status = new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      if (!status.success)
      {
        this.parent.activity.runOnUiThread(() -> Toast.makeText(this.parent.activity, status.message, Toast.LENGTH_SHORT).show());
        return;
      }
      this.parent.activity.setResult(60235);
      this.parent.activity.finish();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A failed request closes the dialog too and says so.
      WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
      this.parent.activity.runOnUiThread(() -> Toast.makeText(this.parent.activity, R.string.network_error, Toast.LENGTH_SHORT).show());
    }
  }
}
