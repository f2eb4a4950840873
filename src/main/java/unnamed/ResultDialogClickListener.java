package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2669515.main;

final class ResultDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ResultDialogRunnable parent;

  ResultDialogClickListener(ResultDialogRunnable paramResultDialogRunnable)
  {
    this.parent = paramResultDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // A failed status only dismisses the dialog.
    if (this.parent.model.status.success)
    {
      // The uiControl of the caller's actionItem decides the next step: 1 finishes, 6 finishes
      // with result 2, 7 and 8 go back to main.
      switch (this.parent.activity.actionItem.uiControl)
      {
      case 1:
        this.parent.activity.activity.finish();
        break;
      case 6:
        this.parent.activity.activity.setResult(2);
        this.parent.activity.activity.finish();
        break;
      case 7:
      {
        Intent localIntent = new Intent(this.parent.activity.activity, main.class);
        localIntent.setFlags(67108864);
        // Only case 7 adds this second flag; case 8 passes RELOAD instead.
        localIntent.addFlags(536870912);
        this.parent.activity.activity.startActivity(localIntent);
        break;
      }
      case 8:
      {
        Intent localIntent = new Intent(this.parent.activity.activity, main.class);
        localIntent.setFlags(67108864);
        localIntent.putExtra("RELOAD", true);
        this.parent.activity.activity.startActivity(localIntent);
        break;
      }
      default:
        break;
      }
    }
  }
}
