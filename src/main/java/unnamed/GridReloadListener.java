/*
 * One-method callback, so a host can trigger a reload without knowing the screen's type.
 */
package unnamed;

/** Reloads a screen's content when its host asks for it. */
public interface GridReloadListener {
	void onReload();
}
