/*
 * Plain mutable record with public fields; only the URL and the isOrgUrl flag are stored.
 */
package unnamed;

/** A visited page: a content page of the server (loaded into the view) or a plain web page. */
public class HistoryEntry {
	public String url;
	public boolean isOrgUrl;

	/** loadInView is not kept: nothing reads it back. */
	public HistoryEntry(String url, boolean loadInView, boolean isOrgUrl) {
		this.url = url;
		this.isOrgUrl = isOrgUrl;
	}
}
