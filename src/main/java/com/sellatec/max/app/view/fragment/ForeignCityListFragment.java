/*
 * Lets the user pick an overseas city and hands it back to the calling activity. initViews builds
 * a list whose header holds a grid of hot cities, with a GPS-city row and a search box above it.
 * The presenter delivers hot cities through showProvinces, which binds the grid once, and the full
 * list through showDistricts, which refills cityItems and rebuilds the adapter. Each edit in the
 * search box cancels any unfinished search task and starts a new one on the normalised keyword.
 * selectCity stores the name in the presenter, sets RESULT_OK with the city under "selectedCity"
 * and finishes the activity.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.view.activity.CityListActivity;
import com.sellatec.max.app.view.ui.CitySelectView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.NoScrollGridView;
import com.sellatec.max.app.view.widget.citylist.adapter.CityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;
import com.sellatec.max.app.view.widget.citylist.widget.ContactListViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 海外城市列表
 * 
 *
 */
public class ForeignCityListFragment extends BaseTravelFragment implements TextWatcher, CitySelectView {

	private EditText searchInput;
	private String searchKeyword;
	ContactListViewImpl cityListView;
	CityListAdapter cityAdapter;
	private NoScrollGridView hotCityGrid;
	LinearLayout headerLayout;
	private TextView gpsCityText;
	private LinearLayout gpsLayout;
	private City selectedCity;
	Object lock = new Object();
	boolean loaded = false;
	List<CityItem> cityItems = new ArrayList<CityItem>();
	List<CityItem> searchItems = new ArrayList<CityItem>();
	/**
	 * Holds the latest search so it can be cancelled when the keyword changes again.
	 */
	private CitySearchTask2 searchTask = null;
	/**
	 * Set on the first showProvinces call; later calls still end progress but leave the grid's
	 * adapter as it is.
	 */
	private boolean hotCitiesBound = false;


	
	void selectCity(City city) {
		selectedCity = city;
		// city must be non-null, since its name is read at once.
		getPresenter().setSelectedCityName(selectedCity.getName());
		Intent intent = new Intent();
	    intent.putExtra("selectedCity", selectedCity);// 用putExtra()返回数据   
	    // The result must be set before finish() for the caller to receive the city.
	    getActivity().setResult(Activity.RESULT_OK, intent);
	    getActivity().finish();
	}
	
	
	private CityListAdapter createAdapter(List<CityItem> cities) {
		return new CityListAdapter(context, R.layout.fragment_city_list_item, cities);
	}
	
	@Override
	public void showMessage(String city) {
		gpsCityText.setText(city);
		// Each call puts in a new listener, so tapping the GPS row uses the latest city name.
		gpsLayout.setOnClickListener(new ForeignCityNameClickListener(this,city));
	}
	
	@Override
	public void showHotCities(List<City> hotCities) {
	}

	@Override
	public void showCities(List<City> cities) {
	}

	@Override
	public void showDistricts(List<City> districts) {
		// Progress is ended only if it is showing, and only then is the host marked foreign; the
		// cast requires the host activity to be a CityListActivity.
		if(isProgressShowing()) {
			hideProgress();
			((CityListActivity)getActivity()).setForeign(true);
		}
		// cityItems is refilled in place and a new adapter is built over that same list; adding a
		// City to it compiles only because City is a CityItem.
		cityItems.clear();
		for (City city : districts) {
			cityItems.add(city);
		}
		cityAdapter = createAdapter(cityItems);
		cityListView.setAdapter(cityAdapter);
	}

	@Override
	public void showProvinces(List<City> hotCities) {
		if(isProgressShowing()) {
			hideProgress();
			((CityListActivity) getActivity()).setForeign(true);
		}
		if(!hotCitiesBound) {
			hotCitiesBound = true;
			ForeignCityAdapter adapter = new ForeignCityAdapter(this,context, hotCities);
			hotCityGrid.setAdapter(adapter);
		}
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.CITY_LIST;
	}

	@Override
	public boolean onBackPressed() {
		boolean handled = true;
		// While the presenter still requires a start city, back is consumed with a toast and the
		// screen stays open.
		if(getPresenter().isStartCityRequired()) {
			DialogUtils.showToast(context, R.string.travel_choose_start_city);
		} else {
			handled = super.onBackPressed();
		}
		return handled;
	}

	@Override
	protected void initHeader() {
		header.setBackButton(new ForeignCityBackClickListener(this));
	}
	
	@Override
	public String getCityName() {
		return "foreign";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		Preconditions.checkNotNull(getView());
		cityAdapter = createAdapter(new ArrayList<CityItem>());
		// Inflated with no parent because it becomes a list header below; the hot-city grid is
		// looked up inside this header, not in the fragment's view.
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_foreigncity_list_header, null);
		gpsLayout = (LinearLayout) getView().findViewById(R.id.layout_gps_city);
		gpsCityText = (TextView) getView().findViewById(R.id.tv_gps_city);
		hotCityGrid = (NoScrollGridView) headerLayout.findViewById(R.id.gv_oversea_hot_city);
		hotCityGrid.setOnItemClickListener(new ForeignCityItemClickListener(this));

		// 列表
		cityListView = (ContactListViewImpl) getView().findViewById(R.id.lv_city_list);
		cityListView.addHeaderView(headerLayout);
		cityListView.setFastScrollEnabled(true);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnTouchListener(new ForeignCityTouchListener(this));
		cityListView.setOnItemClickListener(new ForeignCityAdapterItemClickListener(this));
		searchInput = (EditText) getView().findViewById(R.id.input_search_query);
		searchInput.addTextChangedListener(this);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_city_list, container, false);
	}

	//输入字符前回调
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	//输入字符时回调
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	//输入字符后回调
	@Override
	public void afterTextChanged(Editable editable) {
		// The keyword is trimmed and upper-cased, e.g. "  paris " becomes "PARIS".
		searchKeyword = searchInput.getText().toString().trim().toUpperCase();
		// Only a task that has not FINISHED is cancelled; a failure to cancel is just logged, and
		// a new task starts in every case.
		if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
			try {
				searchTask.cancel(true);
			} catch (Exception e) {
				LogUtils.logError("Fail to cancel running search task");
			}
		}
		searchTask = new CitySearchTask2(this);
		searchTask.execute(searchKeyword);
	}

}
