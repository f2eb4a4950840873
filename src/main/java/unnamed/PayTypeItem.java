/*
 * One pay-type row: a label to show and a type code used to find the logo and choose the payment
 * branch; the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client2669515.WeShopPayActivity;

public final class PayTypeItem
{
  String label;
  int type;

  public PayTypeItem(WeShopPayActivity paramWeShopPayActivity, String paramString, int paramInt)
  {
    this.label = paramString;
    this.type = paramInt;
  }
}
