/*
 * Holds a share row's icon and label views; ShareItemAdapter stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.ShareActivity;

public final class ShareItemViewHolder
{
  ImageView icon;
  TextView label;

  ShareItemViewHolder(ShareActivity paramShareActivity)
  {
  }
}
