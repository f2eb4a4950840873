/*
 * Single-method contract, so a lambda or a small class can serve as the cleanup hook.
 */
package unnamed;

/** Releases what a view holds when its host activity is destroyed. */
public interface DestroyCallback {
	void onDestroy();
}
