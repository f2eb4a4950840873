/*
 * A scrollable form rebuilt from actionData by build(): each JSON row string becomes a card,
 * input, check-box, image or file row, and the input and check rows are kept in lists for
 * submit(). submit() gathers the fields into a URL-encoded query, sends it on a worker thread, and
 * after a successful send runs loadTask again. showContent posts build() to the UI thread, so data
 * stored with setActionData is shown afresh. The file row registers this view as the activity's
 * result callback so a picked path comes back through onActivityResult.
 */
package cn.zhui.client2669515.view;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionCardRow;
import unnamed.ActionData;
import unnamed.ActionDispatcher;
import unnamed.ActionEditorListener;
import unnamed.ActionImage;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLoadTask;
import unnamed.ActionNumberEditorListener;
import unnamed.ActionPasswordEditorListener;
import unnamed.ActionViewCallback;
import unnamed.ActivityResultCallback;
import unnamed.ApiRequest;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxRow;
import unnamed.ClearBitmapClickListener;
import unnamed.ClearImageClickListener;
import unnamed.DisplayUtil;
import unnamed.ImageClickListener;
import unnamed.InputRow;
import unnamed.ItemClickListener;
import unnamed.KeyValue;
import unnamed.LoadingDialog;
import unnamed.PickFileClickListener;
import unnamed.ResponseStatus;

/**
 * A form page the server defines: card rows (title, text, icon and a button that opens the page's
 * first action), input rows (at most 140 characters; their button sends the form) and check-box
 * rows, a picture sent along unless removed, and a file the user picks. The server answers a sent
 * form with a status shown in the result dialog; after a successful send the page loads again.
 */
public class ActionView extends LinearLayout implements ActivityResultCallback {
	/**
	 * Uses the looper of the thread that builds the view; worker threads post their UI work
	 * through it.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionData actionData;
	private LoadingDialog loadingDialog;
	private ActionLoadTask loadTask;
	private boolean loadFinished;
	private final LinearLayout rows;
	/**
	 * Untyped lists of InputRow and CheckBoxRow in row order; submit casts their items back.
	 */
	private final ArrayList inputs = new ArrayList();
	private final ArrayList checks = new ArrayList();
	private ImageHolder imageHolder;
	private View pickButton;
	private View selectedLayout;
	private TextView selectedName;
	/**
	 * Cleared by every build and set by addImage or setImageUri; when not null, submit sends it as
	 * the image field.
	 */
	private Uri imageUri;
	/**
	 * Set by onActivityResult and cleared by every build; only its last path segment is sent.
	 */
	private Uri selectedUri;

	/** The picture row: the picture and the button that removes it. */
	public static class ImageHolder {
		public ImageView imageView;
		public Button removeButton;
	}

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(context);
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		scroll.addView(rows);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the action's data in the activity. */
	public void bind(BaseActivity activity, ActionItem item, ActionData data, int mode) {
		this.activity = activity;
		actionItem = item;
		actionData = data;
		// The dialog and load task are made once per bind; the same task runs again after each
		// successful send.
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new ActionLoadTask(this);
		build();
	}

	private void build() {
		// Every build starts from empty rows and fields, so a rebuild after a reload neither
		// doubles the inputs nor keeps an old pick.
		rows.removeAllViews();
		inputs.clear();
		checks.clear();
		imageUri = null;
		selectedUri = null;
		// A target adds a toolbar action for itself.
		if (actionData.target != null)
			activity.toolbar.setAction(actionData.target.title, new ActionViewCallback(this, actionData));
		for (Object text : actionData.rows) {
			JSONObject row;
			try {
				// Each row is a JSON string; a row that does not parse is skipped, and an unknown
				// type adds nothing.
				row = new JSONObject((String) text);
			} catch (Exception e) {
				continue;
			}
			String type = row.optString("type");
			if (type.equals("card"))
				addCard(row);
			else if (type.equals("input"))
				addInput(row);
			else if (type.equals("check")) {
				CheckBoxRow check = new CheckBoxRow(this, getContext());
				check.checkBox.setText(row.optString("title"));
				check.checkBox.setChecked(row.optBoolean("checked"));
				// The row's JSON rides on the view's tag so that submit can read its name.
				check.setTag(row);
				checks.add(check);
				rows.addView(check);
			} else if (type.equals("image"))
				addImage(row);
			else if (type.equals("file"))
				addFile(row);
		}
	}

	/** The picture the form sends along (its URL) unless removed; a tap shows it large. */
	private void addImage(JSONObject row) {
		// Only one holder is kept; a later image row replaces this holder and imageUri.
		imageHolder = new ImageHolder();
		imageHolder.imageView = new ImageView(getContext());
		ActionImage image = new ActionImage();
		image.sourceId = row.optString("sourceId");
		imageHolder.imageView.setOnClickListener(new ImageClickListener(this, image));
		// The raw imageUrl, not the built image URL, is what submit sends.
		imageUri = Uri.parse(row.optString("imageUrl"));
		activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, row.optString("imageUrl"), 0, 0), imageHolder.imageView, null, 0, 0, null, 0);
		imageHolder.removeButton = new Button(getContext());
		imageHolder.removeButton.setText(row.optString("button"));
		imageHolder.removeButton.setOnClickListener(new ClearBitmapClickListener(this));
		LinearLayout line = new LinearLayout(getContext());
		// The thumbnail is a 96dp square.
		int size = DisplayUtil.dipToPx(getContext(), 96);
		line.addView(imageHolder.imageView, new LayoutParams(size, size));
		line.addView(imageHolder.removeButton);
		rows.addView(line);
	}

	/** The button that picks a file (FileListActivity), then the picked file's name and its remove button. */
	private void addFile(JSONObject row) {
		Button pick = new Button(getContext());
		pick.setText(row.optString("button"));
		pick.setOnClickListener(new PickFileClickListener(this));
		LinearLayout selected = new LinearLayout(getContext());
		selectedName = new TextView(getContext());
		selected.addView(selectedName);
		Button remove = new Button(getContext());
		remove.setText(row.optString("removeButton"));
		remove.setOnClickListener(new ClearImageClickListener(this));
		selected.addView(remove);
		selected.setVisibility(View.GONE);
		pickButton = pick;
		selectedLayout = selected;
		// Registers this view for the activity's results; a later file row takes over the same
		// fields.
		activity.activityResultCallback = this;
		rows.addView(pick);
		rows.addView(selected);
	}

	/** The file picked for the file row. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 3 with RESULT_OK is handled; anything else leaves the row unchanged.
		if (requestCode != 3 || resultCode != Activity.RESULT_OK)
			return;
		// The picker returns a path extra; a path ending in docs/report.pdf shows report.pdf.
		selectedUri = Uri.fromFile(new File(data.getStringExtra("path")));
		selectedName.setText(selectedUri.getLastPathSegment());
		pickButton.setVisibility(View.GONE);
		selectedLayout.setVisibility(View.VISIBLE);
	}

	private void addCard(JSONObject row) {
		ActionCardRow card = new ActionCardRow(this, getContext());
		TextView title = new TextView(getContext());
		title.setText(row.optString("title"));
		card.header.addView(title);
		TextView text = new TextView(getContext());
		text.setText(row.optString("text"));
		card.body.addView(text);
		if (!row.optString("iconUrl").equals(""))
			activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, row.optString("iconUrl"), 0, 0), card.icon, null, 0, 0, null, 0);
		else
			card.icon.setVisibility(View.GONE);
		// The button opens an item only when the data has items and the row gives a button text.
		if (actionData.items.size() > 0 && !row.optString("button").equals("")) {
			card.button.setText(row.optString("button"));
			card.button.setOnClickListener(new ItemClickListener(this, actionData));
		} else
			card.button.setVisibility(View.GONE);
		rows.addView(card);
	}

	private void addInput(JSONObject row) {
		InputRow input = new InputRow(this, getContext());
		input.input.setHint(row.optString("hint"));
		input.input.setText(row.optString("value"));
		// The counter starts at the length of the prefilled value followed by the limit suffix.
		input.counter.setText(input.input.getText().length() + getResources().getString(R.string.char_count_limit_suffix));
		input.input.addTextChangedListener(new CharCountWatcher(this, input));
		String kind = row.optString("inputType");
		// The editor listener is chosen by inputType: number, password, or any other kind; other
		// kinds also keep InputRow's default input type below.
		input.input.setOnEditorActionListener(kind.equals("number") ? new ActionNumberEditorListener(this) : kind.equals("password") ? new ActionPasswordEditorListener(this) : new ActionEditorListener(this));
		if (kind.equals("number"))
			input.input.setInputType(InputType.TYPE_CLASS_NUMBER);
		else if (kind.equals("password"))
			input.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		input.button.setText(row.optString("button"));
		// Every input's button sends the whole form, not just its own field.
		input.button.setOnClickListener(v -> submit());
		input.icon.setVisibility(View.GONE);
		input.setTag(row);
		inputs.add(input);
		rows.addView(input);
	}

	/** Sends the form's fields; an empty required input is refused with its message. */
	void submit() {
		ArrayList fields = new ArrayList();
		for (Object o : inputs) {
			InputRow input = (InputRow) o;
			JSONObject row = (JSONObject) input.getTag();
			// Values are trimmed before the required check and before sending, so whitespace alone
			// counts as empty.
			String value = input.input.getText().toString().trim();
			// The first empty required input stops the send with that row's message, and nothing
			// is sent.
			if (value.equals("") && row.optBoolean("required")) {
				ActionDispatcher.showMessage(activity, row.optString("message"), null);
				return;
			}
			fields.add(new KeyValue(this, row.optString("name"), value));
		}
		for (Object o : checks) {
			CheckBoxRow check = (CheckBoxRow) o;
			// A check box sends 1 when checked and 0 otherwise.
			fields.add(new KeyValue(this, ((JSONObject) check.getTag()).optString("name"), check.checkBox.isChecked() ? "1" : "0"));
		}
		if (imageUri != null)
			fields.add(new KeyValue(this, "image", imageUri.toString()));
		if (selectedUri != null)
			fields.add(new KeyValue(this, "file", selectedUri.getLastPathSegment()));
		// actionparam comes first, and every key and value is URL-encoded with the platform's
		// default charset; fields name "a b" and agree "1" add &name=a+b&agree=1.
		StringBuilder query = new StringBuilder("&actionparam=" + URLEncoder.encode(actionItem.actionParam));
		for (Object o : fields)
			query.append('&').append(URLEncoder.encode(((KeyValue) o).key)).append('=').append(URLEncoder.encode(((KeyValue) o).value));
		// The dialog is shown on the UI thread before the worker starts.
		loadingDialog.show();
		new Thread(() -> {
			try {
				ResponseStatus status = ApiRequest.submitAction(activity, actionItem, query.toString()).getStatus();
				loadingDialog.dismiss();
				handler.post(() -> {
					ActionDispatcher.showResult(activity, status);
					if (status.success) {
						// After a successful send the dialog comes back up while loadTask reloads
						// the page's data.
						loadingDialog.show();
						new Thread(loadTask).start();
					}
				});
			} catch (Exception e) {
				loadingDialog.dismiss();
				handler.post(() -> ActionDispatcher.showError(activity, activity.getString(R.string.network_error), null));
			}
		}).start();
	}

	/** Shows a failed load's status with its actions, a retry unless the status forbids it, and close. */
	public void showStatusDialog(ResponseStatus status) {
		CharSequence[] choices = CListView.choices(activity, status);
		// Close is added after the status's choices, so its index is choices.length; two choices
		// put Close at index 2.
		CharSequence[] items = Arrays.copyOf(choices, choices.length + 1);
		items[choices.length] = activity.getString(R.string.dialog_close_button);
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_alert_icon).setTitle(status.message)
				.setItems(items, new ActionItemClickListener(this, status, items)).setCancelable(false).show();
	}

	/** Opens the action with the page's extra parameter. */
	public static void openAction(ActionView view, BaseActivity activity, ActionItem item, String extra) {
		ActionDispatcher.dispatchWithMode(activity, item, extra, null, null);
	}

	/** Builds the loaded data's rows on the UI thread. */
	public static void showContent(ActionView view) {
		// Posting lets a worker thread call this; build runs later on the UI thread.
		view.handler.post(view::build);
	}

	public static ActionData getActionData(ActionView view) {
		return view.actionData;
	}

	public static void setActionData(ActionView view, ActionData data) {
		view.actionData = data;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static ActionLoadTask getLoadTask(ActionView view) {
		return view.loadTask;
	}

	public static void setLoadFinished(ActionView view, boolean finished) {
		view.loadFinished = finished;
	}

	public static ImageHolder getImageHolder(ActionView view) {
		return view.imageHolder;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}

	public static View getPickButton(ActionView view) {
		return view.pickButton;
	}

	public static View getSelectedLayout(ActionView view) {
		return view.selectedLayout;
	}

	public static void setSelectedUri(ActionView view, Uri uri) {
		view.selectedUri = uri;
	}
}
