/*
 * A centre-cropped image for grid cells that, when built with pressShade, overlays a dark tint
 * while pressed.
 */
package cn.zhui.client2669515.component;

import android.widget.ImageView;

import cn.zhui.client2669515.BaseActivity;

/** Grid cell image; with pressShade it darkens while pressed. */
public class MyGridImageView extends ImageView {
	private final boolean pressShade;

	public MyGridImageView(BaseActivity activity, boolean pressShade) {
		super(activity);
		this.pressShade = pressShade;
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void drawableStateChanged() {
		// Runs on every change of drawable state, so the filter is set and cleared in step with
		// pressing. Without pressShade, any existing filter is left alone.
		super.drawableStateChanged();
		if (pressShade) {
			if (isPressed())
				setColorFilter(0x40000000);
			else
				clearColorFilter();
		}
	}
}
