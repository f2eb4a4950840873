/*
 * Redraws a rotating menu slot each time a message with what 1 arrives, on the handler's thread.
 * With more than one page, it fills the roller's current and next containers with the adapter
 * views for the current roll index and the one after it. It then advances the index stored in the
 * module layout, wrapping from the last page to 0. With one page or fewer, it only adds the view
 * at the current index.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

/**
 * 处理由定时器控制的菜单滚动效果
 */
public final class PageFlipHandler extends Handler {

	private ModulePageLayout layout;
	private int pageCount;
	private RollerLayout holder;
	private ModuleConfig style;
	private ImageTextListAdapter adapter;
	private View view;

	public PageFlipHandler(ModulePageLayout layout, int pageCount, RollerLayout holder,
			ModuleConfig style, ImageTextListAdapter adapter, View view) {
		this.layout = layout;
		this.pageCount = pageCount;
		this.holder = holder;
		this.style = style;
		this.adapter = adapter;
		this.view = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Other message codes are ignored; PageFlipTask sends 1.
		if (msg.what == 1) {
			// 1、先取出需要显示的view 2、调整布局 3、加入显示
			if (pageCount > 1) {

				// The style's displayType sets the roller animation, and both containers are
				// cleared before they are refilled.
				holder.roller.setAnimation(style.displayType);
				holder.roller.current.removeAllViews();
				holder.roller.next.removeAllViews();
				// 最后一次滚动
				if (ModulePageLayout.getRollIndex(layout) + 1 >= pageCount) {
					// At the last page, the next container shows page 0 and the index resets. For
					// example, with 3 pages and index 2, views 2 and 0 are shown and the index
					// becomes 0.
					holder.roller.current
							.addView(adapter.getView(ModulePageLayout.getRollIndex(layout), view, null));
					holder.roller.next.addView(adapter.getView(0, view, null));
					// 将可见数从最后一个行为的下一个指向第0个
					ModulePageLayout.setRollIndex(layout, 0);
				} else {
					// Otherwise, index i shows views i and i+1 and the index moves on to i+1.
					holder.roller.current
							.addView(adapter.getView(ModulePageLayout.getRollIndex(layout), view, null));
					holder.roller.next.addView(adapter.getView(
							ModulePageLayout.getRollIndex(layout) + 1, view, null));
					// 指向下一个
					ModulePageLayout.nextRollIndex(layout);
				}
			} else {// 只是写入数据
				// In this branch there is no animation and no index change; the container just
				// receives the view at the current index.
				holder.roller.current
						.addView(adapter.getView(ModulePageLayout.getRollIndex(layout), view, null));
			}
		}
	}
}
