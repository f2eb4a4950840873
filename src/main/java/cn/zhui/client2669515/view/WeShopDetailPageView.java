/*
 * Builds an item's detail page from a DetailParams reply. bind looks up every view, fills title,
 * description, stock and price, creates the row and column spec buttons, the gallery, the buyers'
 * picture grid and the comment list, attaches the listener classes, and hands off to
 * DetailPageLoader last. The chosen row, column and sku, the unit price, the panel's collapsed and
 * animating flags and the reply target live in fields that those listeners read and write through
 * the static accessors. The price line always shows the unit price times the quantity picker's
 * count. sendComment posts a comment on a background thread and updates the list through the
 * activity's handler.
 */
package cn.zhui.client2669515.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.MyBorderTextView;
import cn.zhui.client2669515.component.MyRange;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.AddToCartClickListener;
import unnamed.AlbumItemClickListener;
import unnamed.BuyClickListener;
import unnamed.CartCountTask;
import unnamed.CommentListAdapter2;
import unnamed.DetailPageLoader;
import unnamed.DetailParams;
import unnamed.DetailToggleListener;
import unnamed.DismissDialogListener2;
import unnamed.FilterClickListener;
import unnamed.FirstTabClickListener;
import unnamed.ImageListAdapter;
import unnamed.LoadingDialog;
import unnamed.ProductActionClickListener;
import unnamed.ReviewTask;
import unnamed.SecondTabClickListener;
import unnamed.ShopInfoClickListener;
import unnamed.SpecItemClickListener;
import unnamed.SpecOptionClickListener;
import unnamed.TabClickListener;
import unnamed.ThumbAdapter;

/**
 * An item's page: images, title, price and stock, the spec panel (rows by columns pick the sku,
 * the quantity the total), add to cart and buy, and the tabs of description, buyers' pictures and
 * comments.
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private DetailParams pageData;
	private LoadingDialog loadingDialog;
	private ScrollView scroll;
	private LinearLayout specPanel;
	private ImageView expandArrow;
	/** True while the spec panel is closed: the next toggle opens it. */
	private boolean collapsed = true;
	private boolean animating;
	private TextView cartBadge, stockText, totalText;
	private MyBorderTextView[] rowViews, colViews;
	/**
	 * -1 means no row or column is chosen; clearSelectedCol needs a chosen row, as it indexes
	 * skuList with it.
	 */
	private int selectedRow = -1, selectedCol = -1;
	/**
	 * -1 until setSelectedSkuId stores the sku of a chosen row and column.
	 */
	private long skuId = -1;
	/**
	 * Starts as the item's default price; the quantity listener reads this field at every change,
	 * so a price stored later through setUnitPrice is used.
	 */
	private double unitPrice;
	private MyRange quantityPicker;
	private CartCountTask cartCountTask;
	private ReviewTask reviewTask;
	private GridView thumbs;
	private View[] tabPages;
	private ListView listView;
	private View emptyView;
	private CommentListAdapter2 commentAdapter;
	private ArrayList comments;
	private EditText commentInput;
	/**
	 * replyTarget holds a comment id and replyUserId a user id; sendComment sends both and zeroes
	 * them after a successful post.
	 */
	private String replyDraft = "";
	private long replyUserId, replyTarget;

	public WeShopDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_detail_page, this);
	}

	/** Shows the item of the reply on the activity. */
	public void bind(BaseActivity activity, ActionItem item, DetailParams data) {
		this.activity = activity;
		pageData = data;
		loadingDialog = LoadingDialog.create(activity);
		scroll = findViewById(R.id.detail_scroll);
		specPanel = findViewById(R.id.detail_spec_panel);
		expandArrow = findViewById(R.id.detail_expand_arrow);
		cartBadge = findViewById(R.id.detail_cart_badge);
		stockText = findViewById(R.id.detail_stock);
		totalText = findViewById(R.id.detail_price);
		quantityPicker = findViewById(R.id.detail_quantity);
		// Set before the price is shown so the first total matches one unit.
		quantityPicker.setCount(1);
		((TextView) findViewById(R.id.detail_title)).setText(data.detail.title);
		((TextView) findViewById(R.id.detail_description)).setText(data.detail.description);
		// The "#" in the template is replaced by the stock number.
		stockText.setText(activity.getString(R.string.shop_detail_stock_tip).replace("#", String.valueOf(data.detail.stock)));
		// A price that does not parse as a number throws out of bind.
		unitPrice = Double.parseDouble(data.detail.priceInfo.defaultPrice);
		// Shown with two decimals after the symbol: 12.5 shows as "12.50".
		totalText.setText(data.detail.priceInfo.symbol + String.format("%.2f", unitPrice));
		// A count of 3 at unit price 12.5 shows 37.50.
		quantityPicker.setOnChange(count -> totalText.setText(data.detail.priceInfo.symbol + String.format("%.2f", unitPrice * count)));
		rowViews = specViews(R.id.detail_rows, data.detail.rowList, new SpecItemClickListener(this));
		// Without specs an empty list is used, so no column buttons exist and clearSelectedCol
		// loops over none.
		colViews = specViews(R.id.detail_cols, data.detail.hasSpecs ? data.detail.colList : new ArrayList(), new SpecOptionClickListener(this));
		android.widget.Gallery gallery = findViewById(R.id.detail_gallery);
		gallery.setAdapter(new ImageListAdapter.DetailImageAdapter(this, data.detail.imageList));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		thumbs = findViewById(R.id.detail_buyer_pics);
		thumbs.setAdapter(new ThumbAdapter(this, data.buyerPics));
		// The array order fixes the tab numbers setTab takes: description, buyers' pictures,
		// comments.
		tabPages = new View[] { findViewById(R.id.detail_description), thumbs, findViewById(R.id.detail_comments) };
		findViewById(R.id.detail_tab_info).setOnClickListener(new TabClickListener(this));
		findViewById(R.id.detail_tab_pics).setOnClickListener(new FirstTabClickListener(this));
		findViewById(R.id.detail_tab_comments).setOnClickListener(new SecondTabClickListener(this));
		listView = findViewById(R.id.detail_comment_list);
		emptyView = findViewById(R.id.detail_comment_empty);
		comments = data.comments;
		commentAdapter = new CommentListAdapter2(this, comments);
		listView.setAdapter(commentAdapter);
		// An empty list is hidden and the empty text shown instead; sendComment reverses this when
		// the first comment arrives.
		if (comments.size() == 0) {
			listView.setVisibility(GONE);
			((TextView) emptyView).setText(R.string.shop_detail_no_comments);
		} else {
			emptyView.setVisibility(GONE);
		}
		commentInput = findViewById(R.id.detail_comment_input);
		findViewById(R.id.detail_comment_send).setOnClickListener(v -> sendComment());
		// Needs tabPages filled above, as setTab loops over it.
		setTab(0);
		expandArrow.setOnClickListener(new DetailToggleListener(this));
		findViewById(R.id.detail_add_cart).setOnClickListener(new AddToCartClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new BuyClickListener(this));
		findViewById(R.id.detail_cart).setOnClickListener(new ProductActionClickListener(this));
		findViewById(R.id.detail_friends).setOnClickListener(new FilterClickListener(this));
		View shop = findViewById(R.id.detail_shop);
		// The shop entry is shown only when the reply names an action for it.
		shop.setVisibility(data.actionItem != null ? VISIBLE : GONE);
		shop.setOnClickListener(new ShopInfoClickListener(this));
		// Runs after every view and listener is set, so the loader finds them in place.
		new DetailPageLoader(this, data).onAction();
	}

	/**
	 * Makes one button per name, in order, so an index in the returned array is also the row or
	 * column index the listeners use; all share the one listener.
	 */
	private MyBorderTextView[] specViews(int containerId, ArrayList names, View.OnClickListener listener) {
		LinearLayout container = findViewById(containerId);
		MyBorderTextView[] views = new MyBorderTextView[names.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText((String) names.get(i));
			views[i].setOnClickListener(listener);
			container.addView(views[i]);
		}
		return views;
	}

	/** Shows tab 0 (description), 1 (buyers' pictures) or 2 (comments). */
	public void setTab(int tab) {
		// Hides every page but the chosen one, so exactly one tab page shows.
		for (int i = 0; i < tabPages.length; i++)
			tabPages[i].setVisibility(i == tab ? VISIBLE : GONE);
	}

	/** Sends the comment of the input (a reply to the chosen comment when one was tapped); the new comment goes on top. */
	private void sendComment() {
		String text = commentInput.getText().toString().trim();
		if (text.equals("")) {
			Toast.makeText(activity, R.string.comment_empty_refused, Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(() -> {
			try {
				// The item is named as "ItemID=" plus its id, and the reply fields go along as
				// they stand.
				unnamed.ApiResult result = ApiRequest.postComment(activity, "ItemID=" + pageData.detail.itemId, text, replyTarget, replyUserId);
				activity.handler.post(() -> {
					if (!result.status.success) {
						showMessage(this, activity, result.status.message);
						return;
					}
					commentInput.setText("");
					// Cleared after a successful post, so the next comment is not sent as a reply.
					replyTarget = replyUserId = 0;
					// Inserted at index 0 so the newest comment is on top; the list is shown even
					// if it was empty before.
					comments.add(0, result.comment);
					listView.setVisibility(VISIBLE);
					emptyView.setVisibility(GONE);
					commentAdapter.notifyDataSetChanged();
				});
			} catch (Exception e) {
				// A network failure is shown to the user as its exception message.
				activity.handler.post(() -> showMessage(this, activity, e.getMessage()));
			}
		}).start();
	}

	/** Re-enables the columns that have a sku for the chosen row; a chosen column without one is cleared. */
	public static void clearSelectedCol(WeShopDetailPageView view) {
		DetailParams.Detail detail = view.pageData.detail;
		for (int i = 0; i < view.colViews.length; i++) {
			// skuList is flat and row-major: index = row × number of columns + column; with 3
			// columns, row 1 and column 2 read index 5.
			boolean has = detail.skuList[view.selectedRow * detail.colList.size() + i] != null;
			view.colViews[i].setEnabled(has);
			// A chosen column is unchecked and forgotten only when it has no sku for the new row.
			if (!has && view.selectedCol == i) {
				view.colViews[i].setChecked(false);
				view.selectedCol = -1;
			}
		}
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.warn_ok, new DismissDialogListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.activity.handler;
	}

	public static DetailParams getPageData(WeShopDetailPageView view) {
		return view.pageData;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	public static TextView getCartBadge(WeShopDetailPageView view) {
		return view.cartBadge;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
		view.cartCountTask = task;
	}

	public static ReviewTask getReviewTask(WeShopDetailPageView view) {
		return view.reviewTask;
	}

	public static void setReviewTask(WeShopDetailPageView view, ReviewTask task) {
		view.reviewTask = task;
	}

	public static MyBorderTextView[] getRowViews(WeShopDetailPageView view) {
		return view.rowViews;
	}

	public static MyBorderTextView[] getColViews(WeShopDetailPageView view) {
		return view.colViews;
	}

	public static int getSelectedRow(WeShopDetailPageView view) {
		return view.selectedRow;
	}

	public static void setSelectedRow(WeShopDetailPageView view, int row) {
		view.selectedRow = row;
	}

	public static int getSelectedCol(WeShopDetailPageView view) {
		return view.selectedCol;
	}

	public static void setSelectedCol(WeShopDetailPageView view, int col) {
		view.selectedCol = col;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSelectedSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.pageData.detail.itemId;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double price) {
		view.unitPrice = price;
	}

	public static TextView getStockText(WeShopDetailPageView view) {
		return view.stockText;
	}

	public static TextView getTotalText(WeShopDetailPageView view) {
		return view.totalText;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	/** Sets whether the spec panel is closed. */
	public static void setCollapsed(WeShopDetailPageView view, boolean collapsed) {
		view.collapsed = collapsed;
	}

	/** Scrolls the page by the pixels: down opens the spec panel, up closes it. */
	public static void scrollPage(WeShopDetailPageView view, int pixels) {
		// The scroll is relative: a positive count moves down by that many pixels, a negative one
		// up.
		view.scroll.scrollBy(0, pixels);
	}

	/** Whether the panel is moving; clicks on the arrow wait for it. */
	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static LinearLayout getDetailContainer(WeShopDetailPageView view) {
		return view.specPanel;
	}

	public static ImageView getExpandArrow(WeShopDetailPageView view) {
		return view.expandArrow;
	}

	/** The grid of buyers' pictures. */
	public static GridView getThumbGrid(WeShopDetailPageView view) {
		return view.thumbs;
	}

	public static ListView getListView(WeShopDetailPageView view) {
		return view.listView;
	}

	public static CommentListAdapter2 getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static View getEmptyView(WeShopDetailPageView view) {
		return view.emptyView;
	}

	public static TextView getEmptyText(WeShopDetailPageView view) {
		return (TextView) view.emptyView;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static String getReplyDraft(WeShopDetailPageView view) {
		return view.replyDraft;
	}

	public static void setReplyDraft(WeShopDetailPageView view, String draft) {
		view.replyDraft = draft;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long userId) {
		view.replyUserId = userId;
	}

	public static void setReplyTarget(WeShopDetailPageView view, long commentId) {
		view.replyTarget = commentId;
	}
}
