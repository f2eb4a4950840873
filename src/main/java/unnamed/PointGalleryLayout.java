/*
 * Wraps an inflated image gallery together with a visible point page indicator. It registers the
 * gallery with the page by appending one touching flag and one first-item flag, and keeps their
 * shared slot in index. GalleryPointTouchListener writes the touching flag, and
 * PointGalleryAutoScroller reads index and flips scrollingForward. GallerySelectionListener, which
 * is not attached here, calls setCurrentPage to move the indicator.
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
import cn.zhui.client2669515.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout{
	public MyGallery gallery;
	public PointPageView pageIndicator;
	private RelativeLayout container;
	boolean scrollingForward;
	int index;
	final ModulePageLayout layout;
	
	public PointGalleryLayout(final ModulePageLayout pageLayout, Context context) {
		super(context);
		scrollingForward = true;
		this.layout = pageLayout;
		
		LayoutInflater.from(context).inflate(R.layout.image_gallery_layout, this);
		
		gallery = ((MyGallery)findViewById(R.id.image_gallery));
		pageIndicator = ((PointPageView)findViewById(R.id.image_point_view));
		pageIndicator.setVisibility(View.VISIBLE);
		
		container = ((RelativeLayout)findViewById(R.id.not_tab_gallery_container));
		container.setVisibility(View.GONE);
		
		gallery.setSpacing(-1);
		
		// register this gallery's touch and first-item flags with the page
		ModulePageLayout.getTouchingFlags(pageLayout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstItemFlags(pageLayout).add(Boolean.valueOf(true));
		// The slot is the one just appended; with one gallery already on the page it is 1.
		this.index = (-1 + ModulePageLayout.getTouchingFlags(pageLayout).size());
		
		// Attached after index is set, because the listener writes to owner.index on every touch.
		gallery.setOnTouchListener(new GalleryPointTouchListener(this, layout));
	}
	
	/**
	 * Passes the selected position straight to the indicator as its page index.
	 */
	public final void setCurrentPage(int index){
		pageIndicator.setPageIndex(index);
	}
}
