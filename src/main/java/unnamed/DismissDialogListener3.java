/*
 * Dialog button listener that only dismisses the dialog it is attached to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopEvaluationView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener{

	public DismissDialogListener3(WeShopEvaluationView view) {

	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
