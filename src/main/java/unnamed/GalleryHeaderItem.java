package unnamed;

/** The placeholder at the end of a gallery's entries. */
public class GalleryHeaderItem extends ListEntry {
}
