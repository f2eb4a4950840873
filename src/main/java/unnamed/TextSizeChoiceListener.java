/*
 * Handles a pick in the text-size dialog by storing the matching style, closing the dialog and
 * starting a fresh load.
 */
package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (small, medium, large) and reloads the content from page 1. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the chosen item, so the dialog must offer exactly these three choices in this
	 * order. Any other index throws.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private ContentShowTextSizeListener listener;

	TextSizeChoiceListener(ContentShowTextSizeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.view.prefs.edit().putInt("txtSize", SIZES[which]).commit();
		listener.view.dialog.dismiss();
		listener.view.CurrentPage = 1;
		// commit writes the size before the new thread starts, so the reload from page 1 reads the
		// new value.
		new Thread(listener.view.loadContent).start();
	}
}
