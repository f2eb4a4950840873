/*
 * Reaches the dialog through parent.adapter.cartView and dismisses it, so the same dialog is kept
 * and shows again on the next click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopCartView;

/** Closes the quantity dialog without sending; it shows again on the next click. */
final class EditNumCancelListener implements View.OnClickListener {
	private EditNumClickListener parent;

	EditNumCancelListener(EditNumClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		WeShopCartView.getEditDialog(parent.adapter.cartView).dismiss();
	}
}
