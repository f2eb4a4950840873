/*
 * Callback interface with a single method that receives the new count value.
 */
package unnamed;

/** Hears each change of a quantity range's count. */
public interface OnCountChangeListener {
	void onCountChanged(int count);
}
