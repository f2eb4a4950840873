package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

/**
 * 点击Menu
 */
public final class MenuPopupClickHandler implements View.OnClickListener {

	private ModulePageLayout layout;
	private ImageItem section;

	public MenuPopupClickHandler(final ModulePageLayout layout, final ImageItem section) {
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
			ActionItem action = section.actions.get(0);
			// Stops at the first default action. If none is, index 0 stays.
			for (int i = 0; i < section.actions.size(); i++) {
				if (section.actions.get(i).isDefault) {
					action = section.actions.get(i);
					break;
				}
			}
			// 有多个action需要弹出pop
			if (section.actions.size() > 1) {
				// With several actions, dispatch receives options built from this section.
				final InnerItem options = new InnerItem(true, null, section);
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), action, options);
			}
			// 单个action不显示，直接执行这个唯一的事件
			else if (section.actions.size() == 1 && action != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), action, null);
			}
		}
	}
}
