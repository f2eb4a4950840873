package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.component.LayoutImageView;
import cn.zhui.client2669515.component.RoundImageView;
import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/**
 * View references for the personal center header. The constructor assigns nothing, so every field
 * stays null until the caller fills it in.
 */
public final class PersonalCenterHeaderHolder {
    LinearLayout container;

    RoundImageView avatar;
    TextView nickname;
    LayoutImageView vipBadge;
    TextView levelText;
    ImageView arrowIcon;
    TextView pointsText;
    View line;
    TextView balanceText;

    PersonalCenterHeaderHolder(WeShopPersonalCenterView view) {

    }
}
