/*
 * Handles selection for a PointGalleryLayout. Each newly selected position moves the page
 * indicator through setCurrentPage and records, at the gallery's index, whether the first item is
 * selected. Selecting position 3 therefore shows page 3 and stores false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener{
	private ModulePageLayout layout;
	private PointGalleryLayout gallery;
	
	public GallerySelectionListener(ModulePageLayout layout,PointGalleryLayout gallery){
		this.layout = layout;
		this.gallery = gallery;
	}
	
	public final void onItemSelected(AdapterView parent, View view, int position,long id) {
		gallery.setCurrentPage(position);
		if (position == 0) {
			ModulePageLayout.getFirstItemFlags(layout).set(gallery.index, true);
		} else {
			ModulePageLayout.getFirstItemFlags(layout).set(gallery.index, false);
		}
	}
	
	public final void onNothingSelected(AdapterView parent) {
		
	}
}
