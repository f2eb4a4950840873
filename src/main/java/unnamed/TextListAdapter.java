/*
 * Adds nothing to SimpleAdapter. Each from key's value in a row map is bound to the view id at the
 * same index of to, so both arrays must line up.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of text, each row's values put in the row layout's views by key. */
public class TextListAdapter extends SimpleAdapter {
	public TextListAdapter(Context context, List<? extends Map<String, ?>> rows, int layout, String[] from, int[] to) {
		super(context, rows, layout, from, to);
	}
}
