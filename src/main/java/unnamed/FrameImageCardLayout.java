/*
 * Inflates the frame image layout into this LinearLayout and exposes the FrameImageView found in
 * it through the public imageView field, which is set during construction for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.FrameImageView;
import cn.zhui.client2669515.component.ModulePageLayout;

public final class FrameImageCardLayout extends LinearLayout{
	public FrameImageView imageView;
	
	public FrameImageCardLayout(ModulePageLayout layout, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.frame_image_layout, this);
		imageView = ((FrameImageView)findViewById(R.id.frame_image_view));
	}
}
