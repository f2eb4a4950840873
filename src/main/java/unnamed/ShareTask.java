package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.ShareActivity;

import java.net.URLEncoder;

/**
 * Worker-thread share request; the result is stored on the activity for the posters below.
 */
final class ShareTask
  implements Runnable
{
  final ShareItemClickListener parent;
  private int position;

  ShareTask(ShareItemClickListener parambB, int paramInt)
  {
    this.parent = parambB;
    this.position = paramInt;
  }

  public final void run() {
    try {
      // A tap while a request is in flight does nothing; the flag is cleared on failure so the
      // user can retry.
      if (!ShareActivity.isSharing(this.parent.activity)) {
        ShareActivity.setSharing(this.parent.activity, true);

        Context localContext = this.parent.activity.getBaseContext();
        String str1 = ShareActivity.getActionItem(this.parent.activity).serialize();
        String str2 = ShareActivity.getShareTitle(this.parent.activity);
        int i = ((ShareItem)ShareActivity.getShareItems(this.parent.activity).get(this.position)).type;

        String str3 = ShareActivity.getImageUrl(this.parent.activity);
        String str4 = ShareActivity.getDescription(this.parent.activity);

        String str5 = ApiUrls.getBaseUrl(localContext, "") + "/content/share2aiidnew." + ApiUrls.pageExtension + "?" + "ActionItem=" + URLEncoder.encode(str1) + "&" + "title=" + URLEncoder.encode(str2) + "&" + "sharetype=" + i + "&" + "imgurl=" + URLEncoder.encode(str3) + "&" + "description=" + URLEncoder.encode(str4) + ApiUrls.getCommonParams(localContext);
        ResponseNode reply = HttpClient.request(localContext, str5, 0, true, false);
        ShareActivity.setShareResult(this.parent.activity, new ActionData(reply));
        // On success a BaseActivity opens with action type 3, the server's response and the share
        // type, and this screen closes.
        if (ShareActivity.getShareResult(this.parent.activity).status.success) {
          // Chat friends (1) and timeline (2) also send the shared link through WeChat.
          if (i == 1 || i == 2)
            new WeChatShareTask(str3, reply.optString("url"), str4, str2, i == 2).execute();
          Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
          ActionItem localActionItem = new ActionItem();
          localActionItem.actionId = 3;
          localIntent.putExtra("ActionItem", localActionItem);
          localIntent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.parent.activity));
          localIntent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(this.parent.activity).get(this.position)).type);
          this.parent.activity.startActivity(localIntent);
          ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
          this.parent.activity.finish();
        }
        else {
          // ShareSuccessPoster shows the server's failure message on the UI thread.
          ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
          ShareActivity.setSharing(this.parent.activity, false);
          ShareActivity.getHandler(this.parent.activity).post(new ShareSuccessPoster(this));
        }
      }
    } catch (Exception localException) {
      // Exceptions dismiss the dialog and clear the flag before the message is posted to the UI
      // thread.
      ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
      ShareActivity.setSharing(this.parent.activity, false);
      ShareActivity.getHandler(this.parent.activity).post(new ShareErrorPoster(this, localException));
      localException.printStackTrace();
    }
  }
}
