package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.component.ModulePageLayout;

final class GalleryPointTouchListener implements View.OnTouchListener{
	private PointGalleryLayout owner;
	
	GalleryPointTouchListener(PointGalleryLayout owner, ModulePageLayout layout){
		this.owner = owner;
	}
	
	/**
	 * Marks this gallery as touched on down or move and clears the mark on up or cancel (a parent
	 * that takes the scroll sends cancel). Returning false lets the gallery handle the event.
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
