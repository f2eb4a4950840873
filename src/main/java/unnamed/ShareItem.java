/*
 * Row model of the share list: an icon resource, a label, and the share type code that ShareTask
 * sends as sharetype.
 */
package unnamed;

import cn.zhui.client2669515.ShareActivity;

public final class ShareItem
{
  Integer iconRes;
  String label;
  int type;

  public ShareItem(ShareActivity paramShareActivity, Integer paramInteger, String paramString, int paramInt)
  {
    this.iconRes = paramInteger;
    this.label = paramString;
    this.type = paramInt;
  }
}
