/*
 * Drives paging for a CListGridImgTxtView: when scrolling reaches the end of a list longer than
 * one screen, it starts loading the next page once per end position.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2669515.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
  private CListGridImgTxtView view;

  public GridScrollListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastFirstVisibleItem(this.view)) && (CListGridImgTxtView.getPageIndex(this.view) < CListGridImgTxtView.getPageCount(this.view)) && (!CListGridImgTxtView.isLoading(this.view)))
    {
      // For example, with 20 items and 8 visible, a firstVisibleItem of 12 reaches the end.
      // Recording 12 keeps later scroll events at 12 from starting a second load. The page index
      // must also be below the page count, and no load may be running.
      CListGridImgTxtView.setLastFirstVisibleItem(this.view, firstVisibleItem);
      CListGridImgTxtView.setReset(this.view, false);
      CListGridImgTxtView.nextPage(this.view);
      // The dialog is shown before the load thread starts.
      CListGridImgTxtView.getLoadingDialog(this.view).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView absListView, int scrollState)
  {
  }
}
