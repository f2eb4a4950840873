/*
 * Turns a click on a list position into an action dispatch. It reads the ImageItem at that
 * position from the items list and sends its chosen action to the page's host activity through
 * ActionDispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener{
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ListItemClickHandler(ModulePageLayout layout,ArrayList items)
	{
		this.layout = layout;
		this.items = items;
	}
	
	public final void onItemClick(AdapterView parent, View view, int position,long id) {
		ActionItem item;
		// Items with a null or empty action list ignore the click.
		if ( ( ( (ImageItem)items.get(position) ).actions != null ) && ( ( (ImageItem)items.get(position) ).actions.size() > 0 ) )
		{
			ImageItem module = (ImageItem)items.get(position);
			// The first action is the starting choice; the first one marked isDefault replaces it.
			// For actions [A, B default, C default], B is sent.
			item = (ActionItem)module.actions.get(0);
			for (int i = 0; i < module.actions.size(); i++)
			{
				if (((ActionItem)module.actions.get(i)).isDefault)
				{
					item = (ActionItem)module.actions.get(i);
					break;
				}
			}
			// With several actions, the item itself travels along wrapped in an InnerItem; with
			// exactly one action, null is passed instead.
			if (module.actions.size() > 1)
			{
				InnerItem innerItem = new InnerItem(true, null, module);
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), item, innerItem);
			}
			else if ((module.actions.size() == 1) && (item != null))
			{
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), item, null);
			}
		}
	}
}
