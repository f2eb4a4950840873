/*
 * Carries no position or page, so the implementer has to track which page comes next.
 */
package unnamed;

/** Hears that a list adapter showed its last row, so the list may load its next page. */
public interface AdapterCallback {
	void onLastItem();
}
