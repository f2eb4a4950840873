/*
 * Closes the clicked dialog for any button. The page passed to the constructor is ignored and not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener{
	
	public DismissDialogListener2(WeShopDetailPageView view){
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
