/*
 * Holds a single address that is fixed at construction.
 */
package unnamed;

/** A web address to open as an action. */
public class UrlSource {
	public final String url;

	public UrlSource(String url) {
		this.url = url;
	}
}
