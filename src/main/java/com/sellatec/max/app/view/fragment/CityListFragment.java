/*
 * Lets the user pick a city and returns it to the calling activity. showHotCities fills the main
 * indexed list, and showCities fills the hot-city grid in the list header. A GPS row becomes
 * clickable once showMessage supplies a name. Each change to the search box starts a new
 * CitySearchTask and cancels any task still running. lock, inSearchMode and filteredItems are
 * shared with that task. Picking a city stores its name on the presenter, sets RESULT_OK with the
 * city under "selectedCity", and finishes the activity.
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
import com.sellatec.max.app.util.ViewUtils;
import com.sellatec.max.app.view.activity.CityListActivity;
import com.sellatec.max.app.view.ui.CitySelectView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.NoScrollGridView;
import com.sellatec.max.app.view.widget.citylist.adapter.CityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;
import com.sellatec.max.app.view.widget.citylist.widget.ContactListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends BaseTravelFragment implements
        TextWatcher, CitySelectView {

    ContactListViewImpl cityListView;
    LinearLayout headerView;
    CityListAdapter cityAdapter;
    private EditText searchInput;
    private NoScrollGridView hotCityGrid;
    private City selectedCity;
    private LinearLayout gpsCityLayout;
    private TextView gpsCityText;

    private String keyword;

    /**
     * lock, inSearchMode and filteredItems are read and written by CitySearchTask.
     */
    Object lock = new Object();
    boolean inSearchMode = false;
    /**
     * Backing list for the main adapter. showHotCities clears and refills it.
     */
    List<CityItem> cityItems = new ArrayList<CityItem>();
    List<CityItem> filteredItems = new ArrayList<CityItem>();
    // 搜索
    private CitySearchTask searchTask = null;
    /**
     * Ensures the hot-city grid adapter is built only on the first showCities call. Later calls
     * are ignored.
     */
    private boolean hotCityLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * city must be non-null, since its name is read. The presenter is updated before the result is
     * set and the activity is finished.
     */
    void selectCity(City city) {
        selectedCity = city;
        getPresenter().setSelectedCityName(selectedCity.getName());
        Intent result = new Intent();
        result.putExtra("selectedCity", selectedCity);
        this.getActivity().setResult(Activity.RESULT_OK, result);
        this.getActivity().finish();
    }

    private CityListAdapter createAdapter(List<CityItem> list) {
        return new CityListAdapter(context,
                R.layout.fragment_city_list_item, list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_city_list, container, false);
    }

    @Override
    protected void initHeader() {
        header.setBackButton(new CityListConfirmListener(this));
    }

    @Override
    protected void initViews() {
        ViewUtils.setup(getView());
        // An empty adapter is installed first, so the list is usable before any data arrives.
        cityAdapter = createAdapter(new ArrayList<CityItem>());

        // make listview show section header view
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.fragment_city_list_header, null);
        // The GPS row is looked up in the fragment's own layout, not in headerView.
        gpsCityLayout = (LinearLayout) this.getView().findViewById(
                R.id.layout_gps_city);
        gpsCityText = (TextView) this.getView().findViewById(R.id.tv_gps_city);
        hotCityGrid = (NoScrollGridView) headerView
                .findViewById(R.id.gv_domestic_hot_city);
        hotCityGrid.setOnItemClickListener(new CityListItemClickListener(this));

        cityListView = (ContactListViewImpl) this.getView().findViewById(
                R.id.lv_city_list);
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView after an adapter is set.
        cityListView.addHeaderView(headerView);
        cityListView.setFastScrollEnabled(true);

        cityListView.setAdapter(cityAdapter);

        cityListView.setOnTouchListener(new CityListTouchListener(this));

        cityListView.setOnItemClickListener(new CityListItemClickListener2(
                this));

        searchInput = (EditText) getView().findViewById(R.id.input_search_query);
        searchInput.addTextChangedListener(this);

    }

    @Override
    public boolean onBackPressed() {
        // When a start city is required, a toast is shown and true is returned, which consumes the
        // back press so the screen stays open.
        if (getPresenter().isStartCityRequired()) {
            DialogUtils.showToast(context, R.string.travel_choose_start_city);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The keyword is trimmed and upper-cased, so " bj " becomes "BJ".
        this.keyword = this.searchInput.getText().toString().trim()
                .toUpperCase();
        // 取消仍在运行的搜索任务后重新搜索
        if (searchTask != null
                && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            // Any exception from cancel is only logged. A new search task is started in every
            // case.
            try {
                searchTask.cancel(true);
            } catch (Exception e) {
                LogUtils.logError("Fail to cancel running search task");
            }

        }
        // A fresh task is needed each time, because an AsyncTask instance can be executed only
        // once.
        searchTask = new CitySearchTask(this);
        searchTask.execute(keyword);
    }

    @Override
    public TravelQueryType getQueryType() {
        return TravelQueryType.CITY_LIST;
    }

    @Override
    public void showMessage(String gpsCityName) {

        // The click listener captures this exact name. A later call replaces both the text and the
        // listener.
        gpsCityText.setText(gpsCityName);
        gpsCityLayout.setOnClickListener(new CityNameClickListener(this, gpsCityName));

    }

    @Override
    public void showProvinces(List<City> provinces) {


    }

    @Override
    public void showCities(List<City> cities) {
        // The progress indicator is hidden and the host is marked foreign only when progress is
        // showing. The cast requires the host to be CityListActivity.
        if (isProgressShowing()) {
            this.hideProgress();
            ((CityListActivity) this.getActivity()).setForeign(true);
        }
        if (!hotCityLoaded) {
            hotCityLoaded = true;
            HotCityAdapter hotCityAdapter = new HotCityAdapter(this, context, cities);
            hotCityGrid.setAdapter(hotCityAdapter);
        }
    }

    @Override
    public void showDistricts(List<City> districts) {

    }

    @Override
    public void showHotCities(List<City> cities) {
        if (isProgressShowing()) {
            this.hideProgress();
            ((CityListActivity) this.getActivity()).setForeign(true);
        }
        // Copies the cities into cityItems, then installs a new adapter over that list instead of
        // notifying the old one.
        cityItems.clear();
        for (City city : cities) {
            cityItems.add(city);
        }
        cityAdapter = this.createAdapter(cityItems);
        cityListView.setAdapter(cityAdapter);
    }

    @Override
    public String getCityName() {
        // Always returns "domestic".
        return "domestic";
    }

}
