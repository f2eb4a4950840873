/*
 * Callback interface with one method that receives each MotionEvent of a page.
 */
package unnamed;

import android.view.MotionEvent;

/** Hears the touches on a screen page. */
public interface PageTouchListener {
	void onPageTouch(MotionEvent event);
}
