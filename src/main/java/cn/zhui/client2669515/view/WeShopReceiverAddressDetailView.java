/*
 * Shows one receiver read from the intent's "ReceiverInfo" and wires the edit and set-default
 * buttons. It also installs a result listener that gets this view. Those listeners reach the
 * receiver and the text views through the static accessors, and can swap the receiver via
 * setReceiverInfo.
 */
package cn.zhui.client2669515.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.SetDefaultAddressClickListener;
import unnamed.EditAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailResultListener;
import unnamed.ReceiverInfo;

/** One receiver's details, with buttons to edit it and to make it the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog loadingDialog;
	private TextView nameView;
	private TextView mobileView;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressView;
	private TextView postCodeView;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.receiver_address_detail, this);
		nameView = findViewById(R.id.detail_name_text);
		mobileView = findViewById(R.id.detail_mobile_text);
		provinceView = findViewById(R.id.detail_province_text);
		cityView = findViewById(R.id.detail_city_text);
		districtView = findViewById(R.id.detail_district_text);
		addressView = findViewById(R.id.detail_address_text);
		postCodeView = findViewById(R.id.detail_postcode_text);
		loadingDialog = LoadingDialog.create(activity);
		findViewById(R.id.detail_edit_button).setOnClickListener(new EditAddressClickListener(this));
		findViewById(R.id.detail_default_button).setOnClickListener(new SetDefaultAddressClickListener(this));
		// The result callback is installed before the receiver is read.
		activity.activityResultCallback = new ReceiverDetailResultListener(this);
		// The intent must carry a ReceiverInfo here. Unlike the form, there is no blank fallback.
		receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		// The split gives province, city, district and street, in that order. With fewer than four
		// space-separated parts, all four of those texts stay blank.
		String[] addrs = receiverInfo.fullAddress.split(" ", 4);
		if (addrs.length == 4) {
			provinceView.setText(addrs[0]);
			cityView.setText(addrs[1]);
			districtView.setText(addrs[2]);
			addressView.setText(addrs[3]);
		}
		nameView.setText(receiverInfo.name);
		mobileView.setText(receiverInfo.mobile);
		postCodeView.setText(receiverInfo.postCode);
	}

	/**
	 * These static accessors hand the private fields to the listener classes.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	/**
	 * Only the field is replaced. The text views keep their old values until a caller sets them
	 * through the getters.
	 */
	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo receiverInfo) {
		view.receiverInfo = receiverInfo;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return view.postCodeView;
	}
}
