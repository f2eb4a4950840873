/*
 * On resume, hands the grid view's current items back to its adapter through setItems, so the grid
 * reflects the view's list after returning.
 */
package unnamed;

import cn.zhui.client2669515.view.CListGridImgTxtView;

public final class GridUpdateCallback implements Refreshable {
  private CListGridImgTxtView view;

  public GridUpdateCallback(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onResume()
  {
    CListGridImgTxtView.getAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
  }
}
