/*
 * Runs a share request on a background thread started by ShareItemClickListener. It sends the
 * activity's action item, title, chosen share type, image URL and description to the share2aiidnew
 * endpoint, and stores the reply as the activity's share result. On success it opens BaseActivity
 * with that result, dismisses the loading dialog and finishes. On a failed status or an exception
 * it dismisses the dialog, clears the sharing flag and posts a message poster to the activity's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.ShareActivity;

import java.net.URLEncoder;

final class ShareTask
  implements Runnable
{
  final ShareItemClickListener parent;
  private int position;

  ShareTask(ShareItemClickListener parent, int position)
  {
    this.parent = parent;
    this.position = position;
  }

  public final void run() {
    try {
      // The sharing flag keeps a second tap from starting another request while one is running. It
      // is reset only on failure, because success finishes the activity.
      if (!ShareActivity.isSharing(this.parent.activity)) {
        ShareActivity.setSharing(this.parent.activity, true);

        Context localContext = this.parent.activity.getBaseContext();
        String actionItem = ShareActivity.getActionItem(this.parent.activity).serialize();
        String title = ShareActivity.getShareTitle(this.parent.activity);
        int shareType = ShareActivity.getShareItems(this.parent.activity).get(this.position).type;

        String imageUrl = ShareActivity.getImageUrl(this.parent.activity);
        String description = ShareActivity.getDescription(this.parent.activity);

        // Every text value is URL-encoded, while the share type goes in as a plain number, e.g.
        // &sharetype=2.
        String url = ApiUrls.getBaseUrl(localContext, "") + "/content/share2aiidnew." + ApiUrls.pageExtension + "?" + "ActionItem=" + URLEncoder.encode(actionItem) + "&" + "title=" + URLEncoder.encode(title) + "&" + "sharetype=" + shareType + "&" + "imgurl=" + URLEncoder.encode(imageUrl) + "&" + "description=" + URLEncoder.encode(description) + ApiUrls.getCommonParams(localContext);
        ResponseNode reply = HttpClient.request(localContext, url, 0, true, false);
        ShareActivity.setShareResult(this.parent.activity, new ActionData(reply));
        if (ShareActivity.getShareResult(this.parent.activity).status.success) {
          // Chat friends (1) and timeline (2) also send the shared link through WeChat.
          if (shareType == 1 || shareType == 2)
            new WeChatShareTask(imageUrl, reply.optString("url"), description, title, shareType == 2).execute();
          Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
          ActionItem localActionItem = new ActionItem();
          // BaseActivity receives an ActionItem with action id 3, plus the share result and the
          // share type as extras.
          localActionItem.actionId = 3;
          localIntent.putExtra("ActionItem", localActionItem);
          localIntent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.parent.activity));
          localIntent.putExtra("ShareType", ShareActivity.getShareItems(this.parent.activity).get(this.position).type);
          this.parent.activity.startActivity(localIntent);
          ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
          this.parent.activity.finish();
        }
        else {
          // ShareFailurePoster shows the server's failure message on the UI thread.
          ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
          ShareActivity.setSharing(this.parent.activity, false);
          ShareActivity.getHandler(this.parent.activity).post(new ShareFailurePoster(this));
        }
      }
    } catch (Exception localException) {
      ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
      ShareActivity.setSharing(this.parent.activity, false);
      ShareActivity.getHandler(this.parent.activity).post(new ShareErrorPoster(this, localException));
      localException.printStackTrace();
    }
  }
}
