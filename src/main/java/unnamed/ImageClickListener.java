/*
 * Opens ImageViewDialogActivity for a tapped ActionImage, passing only the image's source id as
 * the SourceID extra and starting it from the ActionView's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.ImageViewDialogActivity;
import cn.zhui.client2669515.view.ActionView;

public final class ImageClickListener implements View.OnClickListener {
  private ActionView view;
  private ActionImage item;

  public ImageClickListener(ActionView view, ActionImage item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", item.sourceId);
    ActionView.getActivity(view).startActivity(intent);
  }
}
