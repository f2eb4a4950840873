/*
 * On a tap on a category title, records that item as the gallery view's selected category and then
 * asks the view to load it, in that order.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CListGalleryView;

final class CategoryClickListener implements View.OnClickListener {
  private CategoryAdapter adapter;
  private ActionItem item;

  CategoryClickListener(CategoryAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    CListGalleryView.setSelectedCategory(adapter.view, this.item);
    CListGalleryView.loadCategory(adapter.view);
  }
}
