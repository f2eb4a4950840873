/*
 * Handles taps on the main activity's category list. Taps coming from the menu grid, and positions
 * past the end of the config's categories, are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.main;

public final class MainItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	private main activity;

	public MainItemClickListener(main p_activity) {
		activity=p_activity;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		if ((parent != main.getMenuGrid(activity))
				&& (main.getConfig(activity).categories.size() > position))
			if (((CategoryItem) main.getConfig(activity).categories
					.get(position)).actions.size() > 1) {
				// A category with several actions dispatches its first action with an inner item
				// wrapping the whole category. One with a single action dispatches it alone, and
				// an empty category does nothing.
				InnerItem innerItem = new InnerItem(true,
						(CategoryItem) main.getConfig(activity).categories
								.get(position), null);
				ActionDispatcher.dispatch(activity,
						(ActionItem) ((CategoryItem) main.getConfig(
								activity).categories.get(position)).actions
								.get(0), innerItem);
			} else if (((CategoryItem) main.getConfig(activity).categories
					.get(position)).actions.size() == 1)
				ActionDispatcher.dispatch(activity,
						(ActionItem) ((CategoryItem) main.getConfig(
								activity).categories.get(position)).actions
								.get(0), null);
	}
}
