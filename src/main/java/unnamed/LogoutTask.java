/*
 * Sends the logout request on a background thread started by LogoutDialogListener. It posts either
 * LogoutSuccessPoster or LogoutFailPoster to the activity's handler, so the UI work runs on that
 * handler's thread.
 */
package unnamed;

import cn.zhui.client2669515.OptionListActivity;

final class LogoutTask
  implements Runnable
{
  final LogoutDialogListener parent;

  LogoutTask(LogoutDialogListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try {
      OptionListActivity localOptionListActivity = this.parent.parent.owner.activity;
      String str = ApiUrls.getBaseUrl(localOptionListActivity, "") + "/weshop/login/WsUserLogout." + ApiUrls.pageExtension + "?" + ApiUrls.getCommonParams(localOptionListActivity);
      // Only the StatusInfo child decides the outcome; results, a failed request's too, reach the UI
      // through the activity's handler.
      if (new ResponseStatus(HttpClient.request(localOptionListActivity, str, 0, true, false).getChild("StatusInfo")).success) {
        this.parent.parent.owner.activity.handler.post(new LogoutSuccessPoster(this));
      } else {
        this.parent.parent.owner.activity.handler.post(new LogoutFailPoster(this));
      }
    } catch (Exception localException) {
      // An exception from building the URL, sending the request or reading the reply still posts
      // the failure poster, which dismisses the progress dialog.
      localException.printStackTrace();
      this.parent.parent.owner.activity.handler.post(new LogoutFailPoster(this));
    }
  }
}
