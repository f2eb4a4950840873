/*
 * ApiRequest.parseUrl stores these constants in UrlResult.type. A link of any other kind leaves
 * type unset there.
 */
package unnamed;

/** The kinds of the app's own links in pages. */
public final class ActionType {
	/** "action:N": the page's action N. */
	public static final int ACTION = 1;
	/** "actiongroup:N": the action with ActionID N. */
	public static final int ACTIONGROUP = 2;

	private ActionType() {
	}
}
