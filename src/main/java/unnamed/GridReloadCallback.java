/*
 * Connects the GridReloadListener callback to a CListGridImgTxtView, calling that view's reload
 * each time onReload fires.
 */
package unnamed;

import cn.zhui.client2669515.view.CListGridImgTxtView;

public final class GridReloadCallback implements GridReloadListener {
  private CListGridImgTxtView view;

  public GridReloadCallback(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onReload()
  {
    CListGridImgTxtView.reload(this.view);
  }
}
