/*
 * Switches the detail page to tab 1 when the view is clicked, using the page view given at
 * construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class FirstTabClickListener
    implements android.view.View.OnClickListener
{

    public FirstTabClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        pageView = weshopdetailpageview;
    }

    public final void onClick(View view)
    {
        pageView.setTab(1);
    }

    private WeShopDetailPageView pageView;
}
