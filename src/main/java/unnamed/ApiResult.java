/*
 * Wraps a comment-posting reply: the status is always read, and a Comment is built only when the
 * reply holds a "Comment" object, so comment may stay null.
 */
package unnamed;

/** The reply to posting a comment: its status and the comment as the server stored it. */
public class ApiResult {
	public ResponseStatus status;
	public Comment comment;

	public ApiResult(ResponseNode reply) {
		status = reply.getStatus();
		if (reply.optJSONObject("Comment") != null)
			comment = new Comment(reply.optJSONObject("Comment"));
	}
}
