/*
 * Wraps a status and replaces null with a ResponseStatus built from null, so readers never see a
 * null status.
 */
package unnamed;

/** A reply's status handed to the dialog that shows it. */
public class StatusResult {
	public ResponseStatus status;

	public StatusResult(ResponseStatus status) {
		this.status = status != null ? status : new ResponseStatus(null);
	}
}
