/*
 * Bundles the Context that an entry's action is dispatched with and the center view that is
 * flagged afterwards. PersonalCenterItemClickListener reads both package-private fields directly.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/** What the personal center's entries act on: the screen and the center. */
public class PersonalCenterHolder {
	Context context;
	WeShopPersonalCenterView centerView;

	public PersonalCenterHolder(Context context, WeShopPersonalCenterView centerView) {
		this.context = context;
		this.centerView = centerView;
	}
}
