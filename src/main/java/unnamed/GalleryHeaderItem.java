package unnamed;

/** The "more" placeholder at the end of a gallery's entries while pages are to come. */
public class GalleryHeaderItem extends ListEntry {
	public GalleryHeaderItem(String title) {
		this.title = title;
	}
}
