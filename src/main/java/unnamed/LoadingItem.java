/*
 * Holds only the label text shown in that last row.
 */
package unnamed;

/** The last row of a tab's list while it has more pages: a tap loads the next one. */
public class LoadingItem {
	public String label;

	public LoadingItem(String label) {
		this.label = label;
	}
}
