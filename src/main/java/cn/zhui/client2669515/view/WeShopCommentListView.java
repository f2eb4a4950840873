/*
 * Lists the comments of the activity's action in an XListView that can load more pages and, for a
 * shop, refresh, with a send box below. init wires the list, adapter, character counter and send
 * listener, then starts CommentLoadTask for the first page; onLoadMore advances pageIndex and
 * loads again, onRefresh goes back to page 1 through CommentRefreshTask, and send starts
 * CommentPostTask. Those tasks run on background threads and reach back through the static getters
 * and setters for page state, comments, adapter and reply target. showComments posts its UI work
 * to the activity's handler, while showMessage touches views directly and so must run on the UI
 * thread.
 */
package cn.zhui.client2669515.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.MySendMessage;
import cn.zhui.client2669515.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.CommentAppendRunnable;
import unnamed.CommentDismissListener;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentPostTask;
import unnamed.CommentRefreshTask;
import unnamed.LoadingDialog;

/**
 * The comments of an item (ActionID 221) or a shop (222, with approvals), 20 a page, with the input
 * that posts a comment or a reply (at most 140 characters).
 */
public class WeShopCommentListView extends LinearLayout implements XListView.IXListViewListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private XListView listView;
	private MySendMessage sendView;
	private TextView counter;
	private LoadingDialog progressDialog;
	private final ArrayList comments = new ArrayList();
	private CommentListAdapter commentAdapter;
	/**
	 * Lets the adapter ask the list to load the next page.
	 */
	private final AdapterCallback adapterOption = () -> listView.startLoadMore();
	private CommentPage commentPage;
	/**
	 * pageIndex counts from 1; pageCount is filled in from outside through setPageCount.
	 */
	private int pageIndex = 1, pageCount;
	/**
	 * loading is set from outside through setLoading and only stops onLoadMore; refreshing is set
	 * by onRefresh and cleared by showComments.
	 */
	private boolean loading, refreshing;
	/**
	 * The reply fields are filled through their setters and are there for the post task to read.
	 */
	private String replyPrefix = "";
	private long replyTargetId, replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
	}

	/** Shows the comments of the activity's action and loads the first page. */
	public void init(BaseActivity activity) {
		this.activity = activity;
		actionItem = activity.actionItem;
		progressDialog = LoadingDialog.create(activity);
		listView = findViewById(R.id.comment_list);
		listView.setXListViewListener(this);
		// The refresh reloads a shop's comments (CommentRefreshTask), so only a shop's list has it.
		listView.setPullRefreshEnable(actionItem.actionId == 222);
		commentAdapter = new CommentListAdapter(this, activity, adapterOption, comments);
		listView.setAdapter(commentAdapter);
		counter = findViewById(R.id.comment_counter);
		sendView = findViewById(R.id.comment_send);
		getInputView(this).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// The counter shows 140 minus the length: 25 characters show 115, and past 140 it
				// goes negative.
				counter.setText(activity.getString(R.string.review_chars_left_template).replace("#", String.valueOf(140 - s.length())));
			}
		});
		// Setting the text fires afterTextChanged, so the counter shows the full 140 before
		// anything is typed.
		getInputView(this).setText("");
		sendView.setOnSendListener(this::send);
		new Thread(new CommentLoadTask(this)).start();
	}

	private void send() {
		// Trimmed, so input of only spaces is refused like empty input.
		String text = sendView.getText().trim();
		if (text.equals("")) {
			Toast.makeText(activity, R.string.comment_empty_refused, Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new CommentPostTask(this, text)).start();
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		// Reset before the task starts so the refresh reads page 1.
		pageIndex = 1;
		new Thread(new CommentRefreshTask(this)).start();
	}

	@Override
	public void onLoadMore() {
		// Ignored while a load runs, so pageIndex is not advanced twice for one page.
		if (loading)
			return;
		pageIndex++;
		new Thread(new CommentLoadTask(this)).start();
	}

	/** Puts the loaded page in the list on the UI thread. */
	public static void showComments(WeShopCommentListView view) {
		// The two posts run in order on the handler: the rows are appended first, then the
		// spinners stop and load-more follows the list's isLastPage.
		view.activity.handler.post(new CommentAppendRunnable(view));
		view.activity.handler.post(() -> {
			view.refreshing = false;
			view.listView.stopRefresh();
			view.listView.stopLoadMore();
			view.listView.setPullLoadEnable(!view.listView.isLastPage);
		});
	}

	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		// Stops the load-more spinner before the dialog, so the list does not stay in loading
		// state after an error.
		view.listView.stopLoadMore();
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.warn_ok, new CommentDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.activity.handler;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static AdapterCallback getAdapterOption(WeShopCommentListView view) {
		return view.adapterOption;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView view, int index) {
		view.pageIndex = index;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopCommentListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static EditText getInputView(WeShopCommentListView view) {
		// The text field lives inside MySendMessage and is reached through its static getter.
		return MySendMessage.getInputView(view.sendView);
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return MySendMessage.getInputManager(view.sendView);
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyTargetId(WeShopCommentListView view) {
		return view.replyTargetId;
	}

	public static void setReplyTargetId(WeShopCommentListView view, long userId) {
		view.replyTargetId = userId;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long commentId) {
		view.replyCommentId = commentId;
	}
}
