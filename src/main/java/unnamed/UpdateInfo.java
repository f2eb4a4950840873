/*
 * Every field is read from the reply's top level with optString, so missing ones become empty
 * strings. The status comes from the reply's own getter.
 */
package unnamed;

/** The reply to the update check: success offers the newer version with its notes and link. */
final class UpdateInfo {
	ResponseStatus status;
	String version;
	String description;
	String downloadUrl;

	UpdateInfo(ResponseNode reply) {
		status = reply.getStatus();
		version = reply.optString("version");
		description = reply.optString("description");
		downloadUrl = reply.optString("downloadUrl");
	}
}
