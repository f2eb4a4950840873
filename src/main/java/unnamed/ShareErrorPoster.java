/*
 * Posted to ShareActivity's handler after ShareTask catches an exception. It shows the exception's
 * message, which getMessage may return as null.
 */
package unnamed;

import cn.zhui.client2669515.ShareActivity;

final class ShareErrorPoster
  implements Runnable
{
  private ShareTask parent;
  private Exception error;

  ShareErrorPoster(ShareTask parent, Exception error)
  {
    this.parent = parent;
    this.error = error;
  }

  public final void run() {
    ShareActivity.showMessage(this.parent.parent.activity, this.parent.parent.activity, this.error.getMessage());
  }
}
