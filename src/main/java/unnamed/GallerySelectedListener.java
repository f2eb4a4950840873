/*
 * Keeps the page's first-item flag current for one GalleryLayout. Each selection sets the flag at
 * the gallery's index to true for position 0 and to false otherwise. Clearing the selection leaves
 * the flag unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.component.ModulePageLayout;

final class GallerySelectedListener implements AdapterView.OnItemSelectedListener{
	private GalleryLayout owner;
	
	GallerySelectedListener(GalleryLayout owner, ModulePageLayout layout){
		this.owner = owner;
	}
	
	public final void onItemSelected(AdapterView parent, View view, int position,long id) {
		
		if (position == 0) {
			ModulePageLayout.getFirstItemFlags(owner.layout).set(owner.index, true);
		} else {
			ModulePageLayout.getFirstItemFlags(owner.layout).set(owner.index, false);
		}
	}
	
	public final void onNothingSelected(AdapterView parent) {
		
	}
}
