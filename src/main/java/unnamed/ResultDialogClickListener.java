/*
 * Close-button handler for the plain result dialog; it acts on the action's uiControl only when
 * the status succeeded. 1 finishes the activity, 6 finishes it with result 2, and 7 opens main
 * with clear-top and single-top flags. 8 opens main with clear-top and a RELOAD extra. Other
 * values and failed statuses only dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.main;

final class ResultDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ResultDialogRunnable parent;

  ResultDialogClickListener(ResultDialogRunnable parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.parent.model.status.success)
    {
      switch (this.parent.callback.actionItem.uiControl)
      {
      case 1:
        this.parent.callback.activity.finish();
        break;
      case 6:
        this.parent.callback.activity.setResult(2);
        this.parent.callback.activity.finish();
        break;
      case 7:
      {
        Intent intent = new Intent(this.parent.callback.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.parent.callback.activity.startActivity(intent);
        break;
      }
      case 8:
      {
        Intent intent = new Intent(this.parent.callback.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RELOAD", true);
        this.parent.callback.activity.startActivity(intent);
        break;
      }
      default:
        break;
      }
    }
  }
}
