/*
 * Tints the TextView tagged mText inside the focused view: the selected colour while the view
 * holds focus, the bottom colour once focus moves away.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ImgTxtButton;

public final class ImgTxtFocusTintListener implements
		View.OnFocusChangeListener {

	/**
	 * Nothing is kept from the button; all the work uses the view passed to the callback.
	 */
	public ImgTxtFocusTintListener(final ImgTxtButton btn) {
	}

	@Override
	public final void onFocusChange(final View v, boolean hasFocus) {
		// findViewWithTag searches the view and its descendants, and the match must be a TextView.
		if (hasFocus) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.money_nav_selected_cor));
		} else {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.money_nav_bottom_cor));
		}
	}
}
