/*
 * Builds the receiver-address form, filling it from the intent's ReceiverInfo or from a blank one.
 * The region row opens the city picker and the save button saves. Both listeners, and the
 * activity-result listener installed here, get this view. They read and write its private state
 * through the static accessors below, so the fields must be set before those listeners run.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressResultListener;
import unnamed.SelectCityClickListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * The form of a receiver: a new one ("IsModify" false) or the one the intent carries
 * ("ReceiverInfo"). The region row opens the city picker.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modifyMode;
	/**
	 * The places the city picker has chosen so far. This stays null until setPreCities is called.
	 */
	private ArrayList<Parcelable> preCities;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressView;
	private EditText nameView;
	private EditText mobileView;
	private EditText postCodeView;
	private CheckBox defaultCheck;
	/**
	 * Both dialogs are created in the constructor and are public so the listeners can show and
	 * dismiss them.
	 */
	public LoadingDialog loadingDialog;
	public LoadingDialog progressDialog;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_form, this);
		provinceView = findViewById(R.id.address_province_text);
		cityView = findViewById(R.id.address_city_text);
		districtView = findViewById(R.id.address_district_text);
		addressView = findViewById(R.id.address_street_edit);
		nameView = findViewById(R.id.address_name_edit);
		mobileView = findViewById(R.id.address_mobile_edit);
		postCodeView = findViewById(R.id.address_postcode_edit);
		defaultCheck = findViewById(R.id.address_default_check);
		loadingDialog = LoadingDialog.create(activity);
		progressDialog = LoadingDialog.create(activity);
		Intent intent = activity.getIntent();
		// A missing extra means a new receiver.
		modifyMode = intent.getBooleanExtra("IsModify", false);
		Object extra = intent.getSerializableExtra("ReceiverInfo");
		// A missing extra, or one of another type, gives a blank ReceiverInfo so the form starts
		// empty.
		receiverInfo = extra instanceof ReceiverInfo ? (ReceiverInfo) extra : new ReceiverInfo();
		// The full address is split on spaces into at most four parts: province, city, district
		// and the rest. Example: "A B C Road 1" gives [A, B, C, Road 1]. With fewer than four
		// parts the region texts stay blank. The street field comes from address, not from the
		// fourth part.
		String[] parts = receiverInfo.fullAddress.split(" ", 4);
		if (parts.length == 4) {
			provinceView.setText(parts[0]);
			cityView.setText(parts[1]);
			districtView.setText(parts[2]);
		}
		addressView.setText(receiverInfo.address);
		nameView.setText(receiverInfo.name);
		mobileView.setText(receiverInfo.mobile);
		postCodeView.setText(receiverInfo.postCode);
		defaultCheck.setChecked(receiverInfo.isDefault);
		findViewById(R.id.address_region_row).setOnClickListener(new SelectCityClickListener(this));
		findViewById(R.id.address_save_button).setOnClickListener(new SaveAddressClickListener(this));
		// This replaces the activity's result callback, so results from the city picker reach this
		// view.
		activity.activityResultCallback = new ReceiverAddressResultListener(this);
	}

	/** Shows the message in an alert. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(message)
				.setNeutralButton(R.string.dialog_close_button, new EmptyDialogClickListener(view)).show();
	}

	/**
	 * These static accessors give the listener classes access to the private fields. Each one
	 * reads or writes the field directly, with no copying.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.activity.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModifyMode(WeShopReceiverAddressAddView view) {
		return view.modifyMode;
	}

	/**
	 * This reads the checkbox as it is now, not receiverInfo.isDefault.
	 */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	public static ArrayList<Parcelable> getPreCities(WeShopReceiverAddressAddView view) {
		return view.preCities;
	}

	public static void setPreCities(WeShopReceiverAddressAddView view, ArrayList<Parcelable> preCities) {
		view.preCities = preCities;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressView(WeShopReceiverAddressAddView view) {
		return view.addressView;
	}

	public static EditText getNameView(WeShopReceiverAddressAddView view) {
		return view.nameView;
	}

	public static EditText getMobileView(WeShopReceiverAddressAddView view) {
		return view.mobileView;
	}

	public static EditText getPostCodeView(WeShopReceiverAddressAddView view) {
		return view.postCodeView;
	}
}
