/*
 * Moves a scroll view's content in steps while a vertical offset remains and auto-scrolling is on.
 * Each message applies one step to the offset, then scrolls the content to that offset. It then
 * posts itself again 5 ms later, so the loop stops once the offset is 0 or auto-scrolling ends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2669515.component.MyScrollViewTo;

/**
 * 用于处理用户手指离开屏幕时，导航条继续滑动直至停止
 */
public final class ScrollHandler extends Handler {

	private MyScrollViewTo scrollView;

	public ScrollHandler(final MyScrollViewTo myScrollViewTo) {
		scrollView = myScrollViewTo;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (MyScrollViewTo.getOffsetY(scrollView) != 0 && MyScrollViewTo.isAutoScrolling(scrollView)) {
			MyScrollViewTo.applyStep(scrollView, MyScrollViewTo.getStep(scrollView));
			// 步长与偏移方向相反时归零
			if ((MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo.getOffsetY(scrollView) > 0)
					|| (MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo
							.getOffsetY(scrollView) < 0)) {
				// Example: a step of -4 that leaves the offset at 3 points opposite ways, so the
				// offset becomes 0, and the next message ends the loop.
				MyScrollViewTo.setOffsetY(scrollView, 0);
			}
			MyScrollViewTo.getContentView(scrollView)
					.scrollTo(0, MyScrollViewTo.getOffsetY(scrollView));
			// The next step is posted 5 ms later on the same handler.
			sendEmptyMessageDelayed(0, 5);
		}
	}
}
