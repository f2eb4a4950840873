/*
 * Bundles a tabs flag with a category or an image item, so one serializable object carries their
 * actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hands a category's or an image item's several actions to the screen that opens the first of
 * them, which shows them as tabs.
 */
public class InnerItem implements Serializable {
	public boolean showTabs;
	public CategoryItem category;
	public ImageItem image;

	public InnerItem(boolean showTabs, CategoryItem category, ImageItem image) {
		this.showTabs = showTabs;
		this.category = category;
		this.image = image;
	}

	/** The actions of the category, else of the image item. */
	public ArrayList getActions() {
		// The category wins when both are set; with neither set this throws NullPointerException.
		return category != null ? category.actions : image.actions;
	}
}
