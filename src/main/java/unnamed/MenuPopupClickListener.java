/*
 * Handles a tap on a menu item by choosing one action from the item's list and passing it to
 * ActionDispatcher, with the host activity taken from the module layout. When there are several
 * actions, the section is also sent wrapped in an InnerItem; a single action is sent with no
 * options.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

/**
 * Description: 单击Menu需要弹出pop类型Action的情况
 */
public final class MenuPopupClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private ImageItem section;

	public MenuPopupClickListener(final ModulePageLayout layout,
			final ImageItem section) {
		this.layout = layout;
		this.section = section;
	}

	/**
	 * The default action wins, falling back to the first. Null or empty action lists do nothing.
	 */
	@Override
	public void onClick(final View v) {
		// 部分菜单条中菜单没有action
		if (section.actions != null && section.actions.size() > 0) {
			// 取出第一个
			ActionItem thisAction = section.actions.get(0);
			// 判断当前哪个行被选中
			for (int i = 0; i < section.actions.size(); i++) {
				// Example: with isDefault flags false, true, true, the second action is used and
				// the loop stops there.
				if (section.actions.get(i).isDefault) {
					thisAction = section.actions.get(i);
					break;
				}
			}
			// 有多个action需要弹出pop
			if (section.actions.size() > 1) {
				// Wrapping the whole section gives the dispatcher the full action list along with
				// the chosen action.
				InnerItem options = new InnerItem(
						true, null, section);
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), thisAction, options);
			}
			// 单个action不显示，直接执行这个唯一的事件
			else if (section.actions.size() == 1 && thisAction != null) {
				// With exactly one action, that entry is dispatched on its own with null options.
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), thisAction, null);
			}
		}
	}
}
