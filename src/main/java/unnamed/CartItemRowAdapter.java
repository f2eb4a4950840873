/*
 * Turns WeShopOrderCartView's groups of rows into one flat list for the order screen. Two lists
 * are rebuilt side by side on each notifyDataSetChanged call: rows holds what is shown, and notes
 * holds, at the same index, the shop's CartComment or null. getView binds a row's texts and ties
 * its note input to that note through the tag. From then on, CartCommentWatcher writes the typed
 * text into that note.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client2669515.view.WeShopOrderCartView;

/**
 * The rows of the order: each shop's lines followed by its freight (the group's first row), which
 * holds the input of the note to that shop.
 */
public final class CartItemRowAdapter extends BaseAdapter {
	/**
	 * Parallel to notes: index i of both lists describes the same screen row.
	 */
	private ArrayList rows = new ArrayList();
	/** By row: the shop's note on its freight row, null on the lines. */
	private ArrayList notes = new ArrayList();
	private WeShopOrderCartView view;

	public CartItemRowAdapter(WeShopOrderCartView view) {
		this.view = view;
		// Builds the flat lists at once, so counts are right before the first bind.
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		rows.clear();
		notes.clear();
		// Each group must have at least one row, because its first row is the freight; the groups
		// must also line up with comments by index.
		for (int i = 0; i < view.itemGroups.size(); i++) {
			ArrayList group = (ArrayList) view.itemGroups.get(i);
			// The freight row is moved from the front of its group to the end. For a group
			// [freight, lineA, lineB], the rows become lineA, lineB, freight, and the notes become
			// null, null, that shop's comment.
			rows.addAll(group.subList(1, group.size()));
			rows.add(group.get(0));
			notes.addAll(java.util.Collections.nCopies(group.size() - 1, null));
			notes.add(view.comments.get(i));
		}
		// Called only after both lists are rebuilt, so the list view never sees them at different
		// lengths.
		super.notifyDataSetChanged();
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across a rebuild.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.order_cart_row, parent, false);
		EditText note = row.findViewById(R.id.order_cart_row_note_input);
		// The watcher is attached only to a newly inflated row; adding one on every reuse would
		// stack watchers on the same input.
		if (convertView == null)
			note.addTextChangedListener(new CartCommentWatcher(note));
		// Untied while its text is set, so the text of the note shown before stays with that note.
		note.setTag(null);
		note.setText(notes.get(position) == null ? "" : ((CartComment) notes.get(position)).text);
		note.setTag(notes.get(position));
		// Goods lines hide the input; only the freight row, the one with a note, shows it.
		note.setVisibility(notes.get(position) == null ? View.GONE : View.VISIBLE);
		((TextView) row.findViewById(R.id.order_cart_row_label)).setText(((CartItemRow) rows.get(position)).label);
		((TextView) row.findViewById(R.id.order_cart_row_value)).setText(((CartItemRow) rows.get(position)).value);
		return row;
	}
}
