/*
 * Handles taps on groups in the shop home category list. A group with no children acts as a leaf:
 * the title view is cleared, the holder is closed, the title becomes the group's name and a search
 * runs with the view's category id and two empty strings. Every tapped group also has its
 * indicator icon swapped.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2669515.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private ShopHomeHolder holder;
	private ArrayList groups;

	CategoryGroupClickListener(ShopHomeHolder holder, ArrayList groups) {
		this.holder = holder;
		this.groups = groups;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView view, View v, int groupPosition, long id) {
		CategoryGroup group = (CategoryGroup) this.groups.get(groupPosition);
		if (group.children.size() == 0) {
			WeShopShopHomeView.getTitleView(this.holder.view).setText("");
			this.holder.close();
			WeShopShopHomeView.setTitle(this.holder.view, group.name);
			this.holder.view.search(WeShopShopHomeView.getCategoryId(this.holder.view), "", "");
		}
		// isGroupExpanded still reports the state before the list toggles it, so an expanded group
		// gets the collapsed icon.
		if (this.holder.categoryList.isGroupExpanded(groupPosition)) {
			((ImageView) v.findViewById(cn.zhui.client2669515.R.id.menu_group_image)).setImageResource(cn.zhui.client2669515.R.drawable.category_group_collapsed_icon);
		} else {
			((ImageView) v.findViewById(cn.zhui.client2669515.R.id.menu_group_image)).setImageResource(cn.zhui.client2669515.R.drawable.category_group_expanded_icon);
		}
		// False lets the list carry out its default expand or collapse.
		return false;
	}
}
