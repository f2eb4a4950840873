/*
 * Holds the evaluation form's views and state: a text input with a live character counter, an
 * add-picture button that gives way to a grid of picked pictures, and a submit button. init wires
 * CharCountWatcher2, PickPicClickListener, SubmitClickListener and the activity's result callback,
 * ActivityResultHandler. Those helpers call back through the static methods to replace the picture
 * list, read album names and file paths from the media store, check upload progress and collect
 * upload replies.
 */
package cn.zhui.client2669515.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.CharCountWatcher2;
import unnamed.DismissDialogListener3;
import unnamed.PicGridAdapter;
import unnamed.PicItem;
import unnamed.PickPicClickListener;
import unnamed.SubmitClickListener;

/**
 * The evaluation form (ActionID 200030): a text of at most 140 characters and pictures picked on the
 * device, each uploaded as it is picked; submit sends the text with the uploaded pictures' ids.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	private String param;
	private EditText input;
	private TextView counter;
	private View addButton;
	private GridView grid;
	private View submit;
	private PicGridAdapter adapter;
	/** The picked pictures, the add cell last. */
	private ArrayList<PicItem> pics = new ArrayList<PicItem>();
	/** The device's picture albums; the picker opens on the first. */
	private final ArrayList albums = new ArrayList();
	/**
	 * Filled from outside; this view only hands the list out.
	 */
	private final ArrayList uploads = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
	}

	public void init(BaseActivity activity, ActionItem request) {
		this.activity = activity;
		param = request.actionParam;
		input = findViewById(R.id.evaluation_input);
		counter = findViewById(R.id.evaluation_counter);
		input.addTextChangedListener(new CharCountWatcher2(this));
		// Setting the text fires the watcher, so the counter is filled before anything is typed.
		input.setText("");
		addButton = findViewById(R.id.evaluation_add);
		addButton.setOnClickListener(new PickPicClickListener(this));
		grid = findViewById(R.id.evaluation_grid);
		submit = findViewById(R.id.evaluation_submit);
		submit.setOnClickListener(new SubmitClickListener(this, request));
		// Replaces any callback the activity held, so picked pictures come back to this form.
		activity.activityResultCallback = new ActivityResultHandler(this);
	}

	/** Takes the pictures (the add cell goes last) and shows them in the grid, or the add button when there are none. */
	public static void setPics(WeShopEvaluationView view, ArrayList<PicItem> pics) {
		// Drops every add cell (kind 3) and appends one fresh one, so the list always ends with
		// exactly one: [pic, add, pic] becomes [pic, pic, add].
		ArrayList<PicItem> kept = new ArrayList<PicItem>();
		for (PicItem pic : pics)
			if (pic.kind != 3)
				kept.add(pic);
		kept.add(new PicItem(0, 3));
		view.pics = kept;
		// The grid is rebuilt only once an adapter has been stored through setPicAdapter; before
		// that only the list and the visibility change.
		if (view.adapter != null) {
			view.adapter = new PicGridAdapter(view, kept);
			view.grid.setAdapter(view.adapter);
		}
		// A size above 1 means at least one real picture beside the add cell.
		view.addButton.setVisibility(kept.size() > 1 ? GONE : VISIBLE);
		view.grid.setVisibility(kept.size() > 1 ? VISIBLE : GONE);
	}

	public static void setPicAdapter(WeShopEvaluationView view, PicGridAdapter adapter) {
		view.adapter = adapter;
	}

	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.warn_ok, new DismissDialogListener3(view)).show();
	}

	/** The file of the picture with the media id. */
	public static String getPicturePath(WeShopEvaluationView view, long mediaId) {
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA },
				MediaStore.Images.Media._ID + "=?", new String[] { String.valueOf(mediaId) }, null);
		try {
			// Returns null when the query gives no cursor or no row; the cursor is closed in every
			// case.
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static TextView getCounter(WeShopEvaluationView view) {
		return view.counter;
	}

	/** The device's picture albums, read from the media store the first time they are asked for. */
	public static ArrayList getAlbums(WeShopEvaluationView view) {
		// Read once and kept; an empty result is read again on the next call.
		if (view.albums.isEmpty()) {
			Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
			while (cursor != null && cursor.moveToNext())
				if (!view.albums.contains(cursor.getString(0)))
					view.albums.add(cursor.getString(0));
			if (cursor != null)
				cursor.close();
		}
		return view.albums;
	}

	public static ArrayList<PicItem> getPics(WeShopEvaluationView view) {
		return view.pics;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.activity.handler;
	}

	public static View getAddButton(WeShopEvaluationView view) {
		return view.addButton;
	}

	public static GridView getGrid(WeShopEvaluationView view) {
		return view.grid;
	}

	public static PicGridAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.adapter;
	}

	public static View getSubmitButton(WeShopEvaluationView view) {
		return view.submit;
	}

	public static EditText getInput(WeShopEvaluationView view) {
		return view.input;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Whether every picture is uploaded. */
	public static boolean allUploaded(WeShopEvaluationView view) {
		for (PicItem pic : view.pics)
			if (pic.kind == 1 && pic.progress != 100)
				return false;
		return true;
	}

	/** The replies of the finished uploads. */
	public static ArrayList getUploads(WeShopEvaluationView view) {
		return view.uploads;
	}

	/** The action's parameter that names what is evaluated. */
	public static String getActionParam(WeShopEvaluationView view) {
		return view.param;
	}
}
