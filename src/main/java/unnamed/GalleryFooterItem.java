package unnamed;

/** The placeholder at the end of a list's gallery images. */
public class GalleryFooterItem extends GalleryImageItem {
}
