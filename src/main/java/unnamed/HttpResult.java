package unnamed;

/** The reply to a new receiver: its status and the id the server gave the receiver ("ID"). */
public class HttpResult {
	public ResponseStatus status;
	public int id;

	public HttpResult(ResponseNode reply) {
		status = reply.getStatus();
		id = reply.optInt("ID");
	}
}
