/*
 * Inflates the grid container layout into this LinearLayout and exposes the MyGridView found in it
 * through the public grid field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;
import cn.zhui.client2669515.component.MyGridView;

public final class GridContainerLayout extends LinearLayout{
	public MyGridView grid;
	
	public GridContainerLayout(ModulePageLayout layout, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.grid_container_layout, this);
		grid = ((MyGridView)findViewById(R.id.grid_container_list));
	}
}
