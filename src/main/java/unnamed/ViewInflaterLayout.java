/*
 * Inflates a layout whose id DisplayUtil resolves from the given string into this LinearLayout,
 * then sizes it to the page's item width with a 5:8 height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2669515.component.ModulePageLayout;

public final class ViewInflaterLayout extends LinearLayout{
	public View content;
	
	public ViewInflaterLayout(ModulePageLayout layout, Context context, String htmlStr) {
		super(context);
		// With this layout as root, View.inflate returns the root, so content is this layout and
		// the params below size it; for example, 800 px wide gives 500 px tall.
		content = View.inflate(context, DisplayUtil.getLayoutId(context, htmlStr), this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ModulePageLayout.getItemWidth(layout),
				ModulePageLayout.getItemWidth(layout)*5/8);
		content.setLayoutParams(params);
	}
}
