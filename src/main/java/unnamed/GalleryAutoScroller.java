package unnamed;

import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAutoScroller implements Runnable{
	private ModulePageLayout layout;
	private GalleryLayout gallery;
	private ArrayList items;
	private ModuleConfig config;
	
	public GalleryAutoScroller(ModulePageLayout layout,GalleryLayout gallery,ArrayList items,ModuleConfig config){
		this.layout = layout;
		this.gallery = gallery;
		this.items = items;
		this.config = config;
	}
	
	/**
	 * Runs until the thread is interrupted (the page stops its scrollers when it closes). Each tick
	 * clears this gallery's touching flag and steps one item.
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
			// While scrollingForward is set, it moves toward position 0. The flag flips once the
			// selection reaches 0.
			if (gallery.scrollingForward) {
				gallery.gallery.movePrevious();
				if (gallery.gallery.getSelectedItemPosition() <= 0) {
					gallery.scrollingForward = !gallery.scrollingForward;
				}
			} else {
				gallery.gallery.moveNext();
				// With more than one column, the far end is pulled in by the column count. For
				// example, 10 items in 2 columns turn back at position 7.
				if (gallery.gallery.getSelectedItemPosition() >= items.size() - 1 - ((config.columns > 1) ? config.columns : 0))
					gallery.scrollingForward = !gallery.scrollingForward;
			}
		}
	}
}
