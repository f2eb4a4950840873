/*
 * A footer for an XListView that inflates widget_footer into itself and keeps references to its
 * body, progress view and status text. setState chooses which of the progress view and the status
 * text are visible and which hint the text shows. The margin methods and hide/show change the
 * body's existing layout params, so those params must be LinearLayout.LayoutParams or the casts
 * throw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.XListView;

/**
 * 列表底部加载视图
 */
public final class ListFooterView extends LinearLayout {

	// 布局中的控件
	private View progressView;
	private TextView statusText;
	/**
	 * The inner container whose layout params hold the bottom margin and the collapsed or full
	 * height.
	 */
	private View body;
	private Context context;

	public ListFooterView(final XListView view, final Context context) {
		super(context);
		this.context = context;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.widget_footer, null);
		addView(layout);
		// The layout is inflated with a null parent, so the params written in its XML root are
		// dropped; this sets full width and wrap-content height explicitly.
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		body = layout.findViewById(R.id.footer_body);
		progressView = layout.findViewById(R.id.progress_view);
		statusText = (TextView) layout.findViewById(R.id.status_text);
	}

	/**
	 * 设置footer状态
	 * 
	 * @param state
	 *            关闭状态,准备加载状态,加载状态,完成状态
	 */
	public final void setState(final int state) {
		// Both views start invisible, so each state only turns on what it shows. States 1 and 2
		// and any other value keep the views' layout space; state 0 removes both with GONE.
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.listview_footer_hint_ready);
		} else if (state == 2) {
			// State 2 shows the progress view beside the status text but does not change the text,
			// so the hint from the previous state stays.
			progressView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			statusText.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		} else {
			// Any state other than 0, 1 or 2, for example 3, shows the normal hint with no
			// progress view.
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.listview_footer_hint_normal);
		}
	}

	/**
	 * 设置底部距离
	 * 
	 * @param height
	 */
	public final void setBottomMargin(final int height) {
		// Negative values are ignored, so this method never sets a margin below zero.
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) body
				.getLayoutParams();
		lp.bottomMargin = height;
		body.setLayoutParams(lp);
	}

	/**
	 * 获取底部距离
	 * 
	 * @return
	 */
	public final int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) body
				.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 隐藏
	 */
	public final void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) body
				.getLayoutParams();
		// Height 0 collapses the body while the footer stays attached to the list; show restores
		// the body by setting WRAP_CONTENT.
		lp.height = 0;
		body.setLayoutParams(lp);
	}

	/**
	 * 显示
	 */
	public final void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) body
				.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		body.setLayoutParams(lp);
	}
}
