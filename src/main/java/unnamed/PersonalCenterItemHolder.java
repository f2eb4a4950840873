/*
 * Holder of package-private row widget references for personal center items. The constructor
 * ignores its view argument and leaves each field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder {

    LinearLayout row;
    ImageView icon;
    TextView title;
    ImageView icon2;
    TextView detail;
    LinearLayout couponRow;
    TextView title3;
    TextView title4;

    PersonalCenterItemHolder(WeShopPersonalCenterView view) {

    }
}
