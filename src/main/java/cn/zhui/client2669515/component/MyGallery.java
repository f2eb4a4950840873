package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/** Gallery that the auto scrollers step from their own thread. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Scrolls to the next item, on the view's thread. */
	public void moveNext() {
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
	}

	/** Scrolls to the previous item, on the view's thread. */
	public void movePrevious() {
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null));
	}
}
