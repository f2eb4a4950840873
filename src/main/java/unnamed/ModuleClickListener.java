/*
 * Dispatches one ImageItem's action when its view is clicked, using the same choice as
 * ModuleClickHandler: the earliest isDefault action wins, otherwise the first. Items with two or
 * more actions send an InnerItem built from the item, a single action sends none, and no actions
 * means no dispatch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

public final class ModuleClickListener implements View.OnClickListener{
	private ModulePageLayout layout;
	private ImageItem item;
	
	public ModuleClickListener(ModulePageLayout layout,ImageItem item)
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
