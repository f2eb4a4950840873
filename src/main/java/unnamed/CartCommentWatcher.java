/*
 * Connects an EditText to the CartComment stored as its tag. Each edit copies the full current
 * text into that note. CartItemRowAdapter moves the tag between notes as rows are reused.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps what is typed in a note input as the text of the note it shows (its tag). */
final class CartCommentWatcher implements TextWatcher {
	private EditText input;

	CartCommentWatcher(EditText input) {
		this.input = input;
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	public void afterTextChanged(Editable text) {
		// getView clears the tag while it sets a row's text, so that setText writes into no note;
		// at other times each edit replaces the note's text whole.
		if (input.getTag() != null)
			((CartComment) input.getTag()).text = text.toString();
	}
}
