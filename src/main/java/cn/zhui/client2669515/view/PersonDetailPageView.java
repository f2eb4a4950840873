/*
 * Shows a person's profile, whose views are filled by PersonDetailBindRunnable on the UI thread.
 * init shows the page it is given by posting that binding through uiHandler; reloads run loadTask
 * on a new thread, and failures are offered through showActionMenu. The helper classes receive
 * this view and reach its private state and child views only through the static accessors. Each
 * view accessor looks its view up by id on every call. init must inflate the layout before any of
 * them is used, or the lookups return null.
 */
package cn.zhui.client2669515.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindRunnable;
import unnamed.PersonDetailChoiceClickListener;
import unnamed.PersonDetailInfo;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.ResponseStatus;

/**
 * A person's page: the header (avatar, name, gender, subtitle, description, three stats and two
 * buttons) over the grid of the person's items. The toolbar button loads it again.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private HtmlPage personData;
	private boolean loading;
	private LoadingDialog progressDialog;
	/**
	 * Bound to the Looper of the thread that built the view; showDetail posts through it.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Built during field initialisation with this view, so every reload reuses this one task.
	 */
	private PersonDetailLoadTask loadTask = new PersonDetailLoadTask(this);

	public PersonDetailPageView(Context context) {
		super(context);
	}

	/** Shows the page the action's task loaded. */
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		actionItem = item;
		personData = page;
		progressDialog = LoadingDialog.create(activity);
		// Inflated here so the view accessors below can find their ids from now on.
		inflate(activity, R.layout.person_detail_view, this);
		activity.toolbar.setAction(activity.getString(R.string.page_reload_button), new PersonDetailReloadCallback(this)::onReload);
		activity.resumeCallback = new PersonDetailRefreshCallback(this)::onAction;
		// Posted, not run, so the header and grid are bound on a later turn of the UI loop, after
		// init has returned.
		showDetail(this, activity, page.person);
	}

	/** Loads the page again. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// Each call starts a new thread with the same shared task, after the dialog is shown.
		new Thread(view.loadTask).start();
	}

	/** Shows the person's details on the UI thread. */
	public static void showDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailInfo info) {
		// Only posts the binding; the runnable does the work, so this can be called from any
		// thread.
		view.uiHandler.post(new PersonDetailBindRunnable(view, info, activity));
	}

	/** Offers the failed status's actions and, unless it forbids, a retry. */
	public void showActionMenu(Activity context, ResponseStatus status) {
		loading = false;
		// The progress dialog is dismissed before the choice dialog opens, so the two are never up
		// together.
		progressDialog.dismiss();
		CharSequence[] items = CListView.choices(context, status);
		new AlertDialog.Builder(context).setTitle(status.message).setItems(items, new PersonDetailChoiceClickListener(this, status, context, items)).show();
	}

	/**
	 * Generic so each accessor gets its declared view type without a cast; a view of another type
	 * under that id throws ClassCastException in the calling accessor.
	 */
	private <T extends View> T find(int id) {
		return findViewById(id);
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlPage getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static void setPersonData(PersonDetailPageView view, HtmlPage data) {
		view.personData = data;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(PersonDetailPageView view) {
		return view.uiHandler;
	}

	public static PersonDetailLoadTask getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		// Read from the activity stored by init, so it is available only after init.
		return view.activity.screenWidth;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		// Searches the view tree again on every call; no view is cached.
		return view.find(R.id.person_header);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.find(R.id.person_avatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.find(R.id.person_name);
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.find(R.id.person_gender);
	}

	public static TextView getSubtitleView(PersonDetailPageView view) {
		return view.find(R.id.person_subtitle);
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return view.find(R.id.person_description);
	}

	public static View getLeftStatLayout(PersonDetailPageView view) {
		return view.find(R.id.person_left_stat);
	}

	public static TextView getLeftStatCountView(PersonDetailPageView view) {
		return view.find(R.id.person_left_stat_count);
	}

	public static TextView getLeftStatLabelView(PersonDetailPageView view) {
		return view.find(R.id.person_left_stat_label);
	}

	public static View getMiddleStatLayout(PersonDetailPageView view) {
		return view.find(R.id.person_middle_stat);
	}

	public static TextView getMiddleStatCountView(PersonDetailPageView view) {
		return view.find(R.id.person_middle_stat_count);
	}

	public static TextView getMiddleStatLabelView(PersonDetailPageView view) {
		return view.find(R.id.person_middle_stat_label);
	}

	public static View getRightStatLayout(PersonDetailPageView view) {
		return view.find(R.id.person_right_stat);
	}

	public static TextView getRightStatCountView(PersonDetailPageView view) {
		return view.find(R.id.person_right_stat_count);
	}

	public static TextView getRightStatLabelView(PersonDetailPageView view) {
		return view.find(R.id.person_right_stat_label);
	}

	public static Button getLeftButton(PersonDetailPageView view) {
		return view.find(R.id.person_left_button);
	}

	public static Button getRightButton(PersonDetailPageView view) {
		return view.find(R.id.person_right_button);
	}

	public static Button getMoreButton(PersonDetailPageView view) {
		return view.find(R.id.person_more_button);
	}

	public static GridView getSectionGridView(PersonDetailPageView view) {
		return view.find(R.id.person_section_grid);
	}
}
