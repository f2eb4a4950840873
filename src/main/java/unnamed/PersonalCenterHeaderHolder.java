/*
 * Plain holder of public references to header widgets: an avatar, an image badge, an arrow icon, a
 * divider and several texts. It has no behavior. The constructor ignores its view and sets
 * nothing, so each field stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.component.LayoutImageView;
import cn.zhui.client2669515.component.RoundImageView;
import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
    public LinearLayout container;

    public RoundImageView avatar;
    public TextView nickname;
    public LayoutImageView vipBadge;
    public TextView levelText;
    public ImageView arrowIcon;
    public TextView pointsText;
    public View line;
    public TextView balanceText;

    public PersonalCenterHeaderHolder(WeShopPersonalCenterView view) {

    }
}
