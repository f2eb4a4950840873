/*
 * Dialog button handler whose only effect is to dismiss the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListView;

public final class DismissClickListener
	implements DialogInterface.OnClickListener
{

	public DismissClickListener(CListView paramCListView)
	{
	}

	  public final void onClick(DialogInterface dialog, int which)
	  {
	    dialog.dismiss();
	  }
	}
