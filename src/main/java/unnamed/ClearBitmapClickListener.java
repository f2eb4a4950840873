/*
 * Clears the action view's chosen image: drops its stored uri, empties the preview bitmap and
 * hides the remove button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.ActionView;

public final class ClearBitmapClickListener implements View.OnClickListener {
	private ActionView view;
	public ClearBitmapClickListener(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setImageUri(this.view, null);
		ActionView.getImageHolder(this.view).imageView.setImageBitmap(null);
		ActionView.getImageHolder(this.view).removeButton.setVisibility(View.GONE);
	}
}
