/*
 * Inflates the same list container layout as ListContainerLayout into this LinearLayout and
 * exposes the MyListView inside it through the public list field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;
import cn.zhui.client2669515.component.MyListView;

public final class ScrollListLayout extends LinearLayout{
	public MyListView list;
	
	public ScrollListLayout(ModulePageLayout layout, Context context){
		super(context);
		LayoutInflater.from(context).inflate(R.layout.list_container_layout, this);
		list = ((MyListView)findViewById(R.id.list_container_list));
	}
}
