/*
 * Reads the status from "StatusInfo" and the new receiver's id from "ID", which is 0 when the key
 * is absent.
 */
package unnamed;

/** The reply to a new receiver: its status and the id the server gave the receiver ("ID"). */
public class ReceiverAddResult {
	public ResponseStatus status;
	public int id;

	public ReceiverAddResult(ResponseNode reply) {
		status = reply.getStatus();
		id = reply.optInt("ID");
	}
}
