/*
 * Reads the status and loginStr from the reply; loginStr is empty when absent.
 */
package unnamed;

/** The reply to a login, registration or name change: its status and the new session string. */
final class LoginResult {
	ResponseStatus status;
	String loginStr;

	LoginResult(ResponseNode reply) {
		status = reply.getStatus();
		loginStr = reply.optString("loginStr");
	}
}
