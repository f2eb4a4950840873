/*
 * A plain holder whose strings start empty and whose flags start false. Unset fields are never
 * null, and a link with nothing set reads as type 0.
 */
package unnamed;

/** What a link of a page asks for (see ApiRequest.parseUrl). */
public class UrlResult {
	/** ActionType.ACTION or ACTIONGROUP for the app's own links, else 0. */
	public int type;
	/** The index or ActionID an action link names. */
	public String param = "";
	/** A plain web link. */
	public boolean isOrgUrl;
	/** A link to another content page, loaded into the content view. */
	public boolean loadInView;
	/** A link the web view loads itself. */
	public boolean loadInWebView;
	public String url = "";
	public String navId = "";
}
