/*
 * Click handler for a comment row's delete control; it keeps the adapter, the comment and the row
 * position for DeleteCommentTask, which reads them through its owner.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment of the item page on a worker thread. */
final class DeleteCommentClickListener implements View.OnClickListener {
	final CommentListAdapter2 adapter;
	final Comment item;
	final int position;

	DeleteCommentClickListener(CommentListAdapter2 adapter, Comment item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new Thread(new DeleteCommentTask(this)).start();
	}
}
