package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 2 when the view is clicked, using the page view given at
 * construction.
 */
public final class SecondTabClickListener
    implements android.view.View.OnClickListener
{

    public SecondTabClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        pageView = weshopdetailpageview;
    }

    public final void onClick(View view)
    {
        pageView.setTab(2);
    }

    private WeShopDetailPageView pageView;
}
