package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image view of avatars and headers. */
public class RoundImageView extends ImageView {
	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
