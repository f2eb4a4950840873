/*
 * The host calls onResume on implementers. The interface declares nothing else.
 */
package unnamed;

/** Brings a screen's content up to date when its host resumes. */
public interface Refreshable {
	void onResume();
}
