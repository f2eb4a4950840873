package unnamed;

import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class PointGalleryAutoScroller implements Runnable{
	private ModulePageLayout layout;
	private PointGalleryLayout gallery;
	private ArrayList items;
	
	public PointGalleryAutoScroller(ModulePageLayout layout,PointGalleryLayout gallery,ArrayList items){
		this.layout = layout;
		this.gallery = gallery;
		this.items = items;
	}
	
	/**
	 * Runs until the thread is interrupted (the page stops its scrollers when it closes). Every 3
	 * seconds it clears this gallery's touching flag and steps once.
	 */
	public final void run() {
		// move the gallery every three seconds, turning around at either end
		while(true)
		{
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			ModulePageLayout.getTouchingFlags(layout).set(gallery.index, false);
			// The position is read before the move, so the direction flips on the tick that starts
			// at an end.
			int selectedIndex = gallery.gallery.getSelectedItemPosition();
			if (gallery.scrollingForward) {
				gallery.gallery.movePrevious();
				if (selectedIndex <= 0) {
					gallery.scrollingForward = !gallery.scrollingForward;
				}
			} else {
				gallery.gallery.moveNext();
				// The far end is the last item, with no column adjustment.
				if (selectedIndex >= items.size() - 1)
					gallery.scrollingForward = !gallery.scrollingForward;
			}
		}
	}
}
