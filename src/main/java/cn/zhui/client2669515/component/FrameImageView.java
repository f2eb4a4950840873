/*
 * A vertical frame holding an image that keeps its aspect ratio over a grey backing, plus a title
 * row that stays hidden until setTitle gets non-empty text.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An image in a frame, with its title under it when it has one. */
public class FrameImageView extends LinearLayout {
	private final ImageView image;
	private final TextView title;

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setPadding(6, 6, 6, 6);
		image = new ImageView(context);
		image.setAdjustViewBounds(true);
		// The 2px padding over the grey background shows as a thin border around the picture.
		image.setBackgroundColor(Color.LTGRAY);
		image.setPadding(2, 2, 2, 2);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		title = new TextView(context);
		// Starts as GONE, so a frame with no title takes no space under the image.
		title.setVisibility(GONE);
		addView(title);
	}

	/**
	 * Callers load pictures straight into this view; the frame never sets an image itself.
	 */
	public ImageView getImageView() {
		return image;
	}

	public void setTitle(CharSequence text) {
		title.setText(text);
		// Both null and "" hide the row, so it takes space only when there is text to show.
		title.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}
}
