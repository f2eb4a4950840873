/*
 * A ListEntry with only a title, empty actions and default details.
 */
package unnamed;

/** The "more" row at the end of a list's entries while pages are to come. */
public class ListFooterEntry extends ListEntry {
	public ListFooterEntry(String title) {
		this.title = title;
	}
}
