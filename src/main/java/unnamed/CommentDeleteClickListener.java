/*
 * Stores the adapter, the comment and the row position at bind time. Each tap starts a new thread
 * for a CommentDeleteTask, which reads all three through this listener.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment of the comment list on a worker thread (CommentDeleteTask). */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final Comment comment;
	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new Thread(new CommentDeleteTask(this)).start();
	}
}
