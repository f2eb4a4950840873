/*
 * Highlights a grid item while it holds focus by switching its background between the hover and
 * the normal table colors from resources.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {

	public GridItemFocusListener(MyGridImageTextItem item) {
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.table_background_hover));
		else
			view.setBackgroundColor(view.getResources().getColor(
					R.color.table_background));
	}
}
