/*
 * Holds only the status of the reply.
 */
package unnamed;

/** The reply to a password change. */
final class PasswordEditResult {
	ResponseStatus status;

	PasswordEditResult(ResponseNode reply) {
		status = reply.getStatus();
	}
}
