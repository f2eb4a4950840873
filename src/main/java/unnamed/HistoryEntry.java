package unnamed;

/** A visited page: a content page of the server (loaded into the view) or a plain web page. */
public class HistoryEntry {
	public String url;
	public boolean loadInView;
	public boolean isOrgUrl;

	public HistoryEntry(String url, boolean loadInView, boolean isOrgUrl) {
		this.url = url;
		this.loadInView = loadInView;
		this.isOrgUrl = isOrgUrl;
	}
}
