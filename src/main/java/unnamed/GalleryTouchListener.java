package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener{
	private GalleryLayout owner;
	
	GalleryTouchListener(GalleryLayout owner, ModulePageLayout layout){
		this.owner = owner;
	}
	
	/**
	 * Sets this gallery's touching flag on down or move and clears it on up or cancel (a parent
	 * that takes the drag sends cancel). Returning false leaves the event to the gallery.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE))
		{
			ModulePageLayout.getTouchingFlags(owner.layout).set(owner.index, true);
		}
		else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
		{
			ModulePageLayout.getTouchingFlags(owner.layout).set(owner.index, false);
		}
		return false;
	}
}
