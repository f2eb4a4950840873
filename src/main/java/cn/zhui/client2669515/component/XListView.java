/*
 * A ListView with a stretchable header and a pull-up footer, both driven by onTouchEvent from raw
 * vertical drag distances. Pulling down at the top grows the header; a release past the ready
 * height holds it open and calls onRefresh until the owner calls stopRefresh. Pulling up at the
 * last row grows the footer's bottom margin; a release past the threshold, a scroll that stops on
 * the last row, or a footer tap all go through startLoadMore, which calls onLoadMore once until
 * stopLoadMore. The refreshing and loading flags keep each request from firing twice.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import unnamed.ListFooterClickListener;
import unnamed.ListFooterView;

/**
 * List that refreshes when pulled down past its header and loads the next page when pulled up at
 * the end, scrolled to the end or when its footer is tapped.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/** Hears the pulls of the list. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Footer states for ListFooterView.setState: READY while the pulled margin is past
	 * PULL_LOAD_DISTANCE, LOADING from startLoadMore until stopLoadMore, NORMAL otherwise.
	 */
	private static final int FOOTER_NORMAL = 3, FOOTER_READY = 1, FOOTER_LOADING = 2;
	/**
	 * Footer bottom margin, in pixels, that a release must exceed to load more.
	 */
	private static final int PULL_LOAD_DISTANCE = 50;
	/**
	 * Finger travel is divided by this, so the header or footer moves slower than the finger: a
	 * 90px drag moves it 50px.
	 */
	private static final float DRAG_RATE = 1.8f;

	private IXListViewListener listener;
	private View headerBody;
	private TextView headerHint;
	private int headerReadyHeight;
	private ListFooterView footerView;
	private boolean pullRefreshEnable = true, refreshing;
	private boolean pullLoadEnable, loading;
	/**
	 * -1 means no previous touch position; it is reset at the end of every gesture so the next one
	 * starts fresh.
	 */
	private float lastY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View header = LayoutInflater.from(context).inflate(R.layout.widget_header, this, false);
		headerBody = header.findViewById(R.id.header_body);
		headerHint = header.findViewById(R.id.header_hint);
		// Header height a release must exceed to refresh: 60dp, so 120px at density 2.
		headerReadyHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		addHeaderView(header, null, false);
		footerView = new ListFooterView(this, context);
		footerView.setState(0);
		addFooterView(footerView, null, false);
		// The list is its own scroll listener; onScrollStateChanged below depends on this
		// registration.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	/** Shows the footer (tap or pull it to load more) or hides it. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Enabling also clears the loading flag, so a load still pending is dropped and the footer
		// returns to normal.
		if (enable) {
			loading = false;
			footerView.show();
			footerView.setState(FOOTER_NORMAL);
			footerView.setOnClickListener(new ListFooterClickListener(this));
		} else {
			footerView.hide();
			footerView.setOnClickListener(null);
		}
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void stopRefresh() {
		refreshing = false;
		// Collapses the header fully; from the refreshing release until this call the header stays
		// at the ready height.
		headerHint.setText(R.string.listview_header_hint_normal);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setState(FOOTER_NORMAL);
	}

	/** Asks the listener for the next page, unless one is loading or loading is off. */
	public void startLoadMore() {
		// Release, scroll at rest and footer tap can all arrive during one load; this guard makes
		// them call onLoadMore only once.
		if (loading || !pullLoadEnable)
			return;
		loading = true;
		footerView.setState(FOOTER_LOADING);
		if (listener != null)
			listener.onLoadMore();
	}

	private void setHeaderHeight(int height) {
		// An upward drag can compute a negative height; it is clamped to 0.
		headerBody.getLayoutParams().height = Math.max(height, 0);
		headerBody.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds the position when no earlier event recorded one, so the first move's delta is
		// measured from a real point rather than from -1.
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int headerHeight = headerBody.getLayoutParams().height;
			// The header takes the drag only at the top and only when pulling down or when it is
			// already open, so an upward move first shrinks an open header before the list
			// scrolls; returning true keeps the list itself from scrolling.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
				// Header at 40px and the finger moves 36px down: 40 + 36 / 1.8 gives 60px.
				setHeaderHeight(headerHeight + (int) (deltaY / DRAG_RATE));
				headerHint.setText(headerBody.getLayoutParams().height > headerReadyHeight
						? R.string.listview_header_hint_ready : R.string.listview_header_hint_normal);
				return true;
			}
			// Mirrors the header at the last row: an upward move, with negative delta, grows the
			// footer margin, and a downward one shrinks it while it is open.
			if (pullLoadEnable && !loading && getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// Subtracting a negative delta grows the margin: a 90px upward drag adds 50px.
				footerView.setBottomMargin(footerView.getBottomMargin() - (int) (deltaY / DRAG_RATE));
				footerView.setState(footerView.getBottomMargin() > PULL_LOAD_DISTANCE ? FOOTER_READY : FOOTER_NORMAL);
				return true;
			}
			break;
		// Every action other than DOWN and MOVE, including UP and CANCEL, ends the drag.
		default:
			lastY = -1;
			if (headerBody.getLayoutParams().height > 0) {
				// Past the ready height a release holds the header at that height and refreshes;
				// otherwise it collapses, unless a refresh already in progress keeps it open.
				if (pullRefreshEnable && !refreshing && headerBody.getLayoutParams().height > headerReadyHeight) {
					refreshing = true;
					headerHint.setText(R.string.listview_header_hint_loading);
					setHeaderHeight(headerReadyHeight);
					if (listener != null)
						listener.onRefresh();
				} else if (!refreshing) {
					setHeaderHeight(0);
				}
			}
			if (footerView.getBottomMargin() > 0) {
				// Readiness is read before the margin is reset to 0.
				boolean ready = footerView.getBottomMargin() > PULL_LOAD_DISTANCE;
				footerView.setBottomMargin(0);
				// A short pull only snaps back; while a load runs, the footer keeps its loading
				// state.
				if (ready)
					startLoadMore();
				else if (!loading)
					footerView.setState(FOOTER_NORMAL);
			}
			break;
		}
		// Every event except a move consumed above also reaches the ListView's own handling.
		return super.onTouchEvent(ev);
	}

	/** A scroll that comes to rest at the last row loads the next page. */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer rows, so this fires when the scroll comes to
		// rest with the footer row visible.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1)
			startLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/** Set by the list's owner when the page loaded last is the last one. */
	public boolean isLastPage;
}
