/*
 * On every touch of the module page, calls the activity's handleTouch, then locks or unlocks the
 * activity's content layout. The content is not touchable while the module layout reports itself
 * open, and touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.ModulePageLayout;

/**
 * 触摸事件处理
 */
public final class PageTouchHandler implements PageTouchListener {

	private ModulePageLayout layout;
	private BaseActivity activity;

	public PageTouchHandler(final ModulePageLayout layout,
			final BaseActivity activity) {
		this.layout = layout;
		this.activity = activity;
	}

	@Override
	public final void onPageTouch(final MotionEvent ev) {
		// handleTouch runs first, on every event and for any action, before the touchable state is
		// set.
		activity.handleTouch();
		// 如果是打开状态，需要对其他响应不可点状态
		if (ModulePageLayout.isOpened(layout)) {
			activity.contentLayout.setTouchable(false);
		} else {
			activity.contentLayout.setTouchable(true);
		}
	}
}
