package unnamed;

/** The "more" placeholder at the end of a gallery's images while pages are to come. */
public class GalleryFooterItem extends GalleryImageItem {
}
