/*
 * A timer task that posts a message with what 1 to the layout's rollHandler on each run. This
 * moves every scroll step from the timer's thread onto that handler's looper thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.TimerTask;

/**
 * 利用Timer控制菜单滚动效果
 */
public final class PageFlipTask extends TimerTask {

	private ModulePageLayout layout;

	public PageFlipTask(final ModulePageLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		layout.rollHandler.sendMessage(msg);
	}
}
