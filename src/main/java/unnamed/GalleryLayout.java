/*
 * Wraps an inflated image gallery and registers it with the page so that shared page state can
 * tell galleries apart. The constructor appends one entry to the page's touching flags and one to
 * its first-item flags, and index records the slot both lists share. The touch and selection
 * listeners write to that slot, and GalleryAutoScroller reads index and flips scrollingForward.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;
import cn.zhui.client2669515.component.MyGallery;

public final class GalleryLayout extends LinearLayout{
	public MyGallery gallery;
	private RelativeLayout container;
	boolean scrollingForward;
	int index;
	final ModulePageLayout layout;
	
	public GalleryLayout(final ModulePageLayout pageLayout, Context context) {
		super(context);
		scrollingForward = true;
		this.layout = pageLayout;
		
		LayoutInflater.from(context).inflate(R.layout.image_gallery_layout, this);
		gallery = ((MyGallery)findViewById(R.id.image_gallery));
		
		
		container = ((RelativeLayout)findViewById(R.id.not_tab_gallery_container));
		container.setVisibility(View.GONE);
		
		gallery.setSpacing(-1);
		// register this gallery's touch and first-item flags with the page
		ModulePageLayout.getTouchingFlags(pageLayout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstItemFlags(pageLayout).add(Boolean.valueOf(true));
		// The index is read after both appends, so on a page that already held two galleries it is
		// 2. The same value indexes the first-item list because both lists grow together here.
		this.index = (-1 + ModulePageLayout.getTouchingFlags(pageLayout).size());
		
		// Both listeners are attached after index is set, because each writes to owner.index.
		gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		
		gallery.setOnItemSelectedListener(new GallerySelectedListener(this, layout));
	}
}
