/*
 * Handles a tap on a gallery image. The footer placeholder loads the next page. Any other item
 * resets the gallery to page 1 with that item's action parameter and sets clear-on-load. It then
 * reloads on a new thread behind a fresh loading dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {
  private GalleryAdapter adapter;
  private GalleryImageItem item;

  GalleryItemClickListener(GalleryAdapter adapter, GalleryImageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    // The "more" placeholder loads the next page.
    if (this.item instanceof GalleryFooterItem)
    {
      CListGalleryView.loadNextPage(adapter.view);
      return;
    }
    CListGalleryView.setPageIndex(adapter.view, 1);
    CListGalleryView.getCurrentAction(adapter.view).actionParam = this.item.actionParam;
    CListGalleryView.setClearOnLoad(adapter.view, true);
    // A new loading dialog is created from the tapped view's context and stored in the gallery
    // view before being shown; the load thread starts only after all of these settings are made.
    CListGalleryView.setLoadingDialog(adapter.view, LoadingDialog.create(v.getContext()));
    CListGalleryView.getLoadingDialog(adapter.view).show();
    new Thread(CListGalleryView.getLoadTask(adapter.view)).start();
  }
}
