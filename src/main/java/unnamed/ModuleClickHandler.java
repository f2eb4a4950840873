/*
 * Handles clicks on a view bound to one ImageItem. It picks the first action flagged isDefault, or
 * the first action if none is flagged, and dispatches it to the host activity. It adds an
 * InnerItem wrapping the item only when the item has more than one action. A null or empty action
 * list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

public final class ModuleClickHandler implements View.OnClickListener{
	private ModulePageLayout layout;
	private ImageItem item;
	
	public ModuleClickHandler(ModulePageLayout layout,ImageItem item)
	{
		this.layout = layout;
		this.item = item;
	}
	public void onClick(View view) {
		if ( ( item.actions != null ) && ( item.actions.size() > 0 ) )
		{
			ActionItem action = item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++)
			{
				if (item.actions.get(i).isDefault)
				{
					action = item.actions.get(i);
					break;
				}
			}
			if (item.actions.size() > 1)
			{
				InnerItem innerItem = new InnerItem(true, null, item);
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), action, innerItem);
			}
			else if ((item.actions.size() == 1) && (action != null))
			{
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), action, null);
			}
		}
	}
}
