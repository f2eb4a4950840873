/*
 * Implementers receive the index of the first visible row, the number of visible rows and the
 * total number of rows.
 */
package unnamed;

/** Hears where a list is scrolled: the first visible row, the visible rows and all rows. */
public interface ScrollListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
