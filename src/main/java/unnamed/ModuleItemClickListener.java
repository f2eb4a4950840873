/*
 * Reacts to a click on an adapter position by looking up that ImageItem in the list it was given
 * and dispatching one of its actions to the page's host activity. Positions whose item has no
 * actions do nothing. The position is used directly as a list index, so the list must follow the
 * adapter's order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener{
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ModuleItemClickListener(ModulePageLayout layout,ArrayList items){
		this.layout = layout;
		this.items = items;
	}
	
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		ActionItem item;
		if (((ImageItem)items.get(position)).actions != null && ((ImageItem)items.get(position)).actions.size() > 0) {
			ImageItem module = (ImageItem)items.get(position);
			item = (ActionItem)module.actions.get(0);
			// prefer the action marked as default
			for (int i=0;i<module.actions.size();i++) {
				if (((ActionItem)module.actions.get(i)).isDefault) {
					item = (ActionItem)module.actions.get(i);
					break;
				}
			}
			// For three actions with none marked default, the first is sent with an InnerItem
			// carrying the item. A lone action goes out with null.
			if (module.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null, module);
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), item, innerItem);
			} else if (module.actions.size() == 1 && item != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), item, null);
			}
		}
	}
}
