/*
 * Reads the share result stored on the activity of the ShareTask's parent and passes its status
 * message to ShareActivity.showMessage. That activity is given as both of the first two arguments.
 */
package unnamed;

import cn.zhui.client2669515.ShareActivity;

final class ShareFailurePoster
  implements Runnable
{
  private ShareTask parent;

  ShareFailurePoster(ShareTask parent)
  {
    this.parent = parent;
  }

  /**
   * Posted only for a failed status; shows the server's message.
   */
  public final void run() {
    ShareActivity.showMessage(this.parent.parent.activity, this.parent.parent.activity, ShareActivity.getShareResult(this.parent.parent.activity).status.message);
  }
}
