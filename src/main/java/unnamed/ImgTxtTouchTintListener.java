/*
 * Recolours the mText TextView on touch: the selected colour while pressed, the bottom colour when
 * released.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ImgTxtButton;

public final class ImgTxtTouchTintListener implements
		View.OnTouchListener {

	/**
	 * The button is not kept; the view passed to onTouch is the one recoloured.
	 */
	public ImgTxtTouchTintListener(final ImgTxtButton btn) {
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent e) {
		// Any action other than DOWN or UP leaves the current colour unchanged.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.money_nav_selected_cor));
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.money_nav_bottom_cor));
		}
		// The event is not consumed, so click and long-click listeners on the same view still
		// receive it.
		return false;
	}
}
