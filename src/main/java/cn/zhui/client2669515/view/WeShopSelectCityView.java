/*
 * Shows one level of the city picker from the intent's "cityListInfo", with the level and the
 * places chosen so far read from the same intent. CityAdapter and the result listener get this
 * view and read that state through the static accessors.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.CityAdapter;
import unnamed.CityListInfo;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the city picker (0 provinces, 1 cities, 2 districts): the places chosen so far
 * ("preCity") lead the list, then the places of this level.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList preCity;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.city_list, this);
		Intent intent = activity.getIntent();
		// Without the extra, the picker starts at level 0.
		level = intent.getIntExtra("level", 0);
		preCity = intent.getParcelableArrayListExtra("preCity");
		// Without the extra, the list is empty, so nothing leads the list.
		if (preCity == null)
			preCity = new ArrayList();
		progressDialog = LoadingDialog.create(activity);
		// The intent must carry the list info, because its cities are read at once.
		CityListInfo info = (CityListInfo) intent.getSerializableExtra("cityListInfo");
		((ListView) findViewById(R.id.city_list)).setAdapter(new CityAdapter(this, activity, info.cities));
		// This installs the listener for the results of the next level's screen.
		activity.activityResultCallback = new SelectCityResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCity(WeShopSelectCityView view) {
		return view.preCity;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
