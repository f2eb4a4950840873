/*
 * Read from a reply's top level. The name fields become empty strings when missing, but info
 * defaults to null, so SignInUpdater can tell a missing info from an empty one.
 */
package unnamed;

import java.io.Serializable;

/** The signed-in user's information as the server sends it. */
public class UserInfoResult implements Serializable {
	public ResponseStatus status;
	public String userName;
	public String nickName;
	public String avatarUrl;
	/** What a sign-in brought (the personal center's sign-in), or null. */
	public String info;

	public UserInfoResult(ResponseNode reply) {
		status = reply.getStatus();
		userName = reply.optString("userName");
		nickName = reply.optString("nickName");
		avatarUrl = reply.optString("avatarUrl");
		info = reply.optString("info", null);
	}
}
