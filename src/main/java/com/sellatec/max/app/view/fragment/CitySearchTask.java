/*
 * Filters the fragment's city list by a typed keyword off the UI thread, then swaps the list
 * view's adapter on the UI thread. searchCities runs in the background: it sets the fragment's
 * inSearchMode and fills a private result list. applySearchResult then copies those results into
 * filteredItems under the fragment's lock and builds a new adapter. An empty keyword switches the
 * list back to the full cityItems with the header view restored.
 */
package com.sellatec.max.app.view.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.view.widget.citylist.adapter.CityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

class CitySearchTask extends AsyncTask<String, String, String> {
    final CityListFragment cityListFragment;
    /**
     * Filled by searchCities and read by applySearchResult. The task carries the matches between
     * its two phases in this field rather than in the returned string.
     */
    private final List<CityItem> results = new ArrayList<CityItem>();

    CitySearchTask(CityListFragment f) {
        cityListFragment = f;
    }

    @Override
    protected String doInBackground(String... params) {
        return searchCities(params);
    }

    protected String searchCities(String... params) {
        // Cleared first, so an empty keyword leaves the results empty and inSearchMode false.
        // params[0] must not be null.
        results.clear();

        final String keyword = params[0];
        cityListFragment.inSearchMode = keyword.length() > 0;

        if (cityListFragment.inSearchMode) {
            for (CityItem item : cityListFragment.cityItems) {
                // Every entry in cityItems must be a City, or this cast throws.
                City city = (City) item;

                // The pinyin match ignores case, while the name match is case-sensitive. For
                // example, keyword "bei" matches pinyin "Beijing" because "BEI" occurs in
                // "BEIJING".
                boolean resultCondition1 = city.getPinyin().toUpperCase().contains(keyword.toUpperCase());
                boolean resultCondition2 = city.getName().contains(keyword);

                if (resultCondition1 || resultCondition2) {
                    results.add(item);
                }
            }
        }

        // The result string is always null; the matches reach onPostExecute through the results
        // field instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        applySearchResult(result);
    }

    protected void applySearchResult(String result) {
        synchronized (cityListFragment.lock) {
            cityListFragment.filteredItems.clear();
            cityListFragment.filteredItems.addAll(results);
            if (cityListFragment.inSearchMode) {
                cityListFragment.cityAdapter = new CityListAdapter(cityListFragment.context, R.layout.fragment_city_list_item, cityListFragment.filteredItems);
                cityListFragment.cityAdapter.setSearchMode(true);
                cityListFragment.cityListView.setInSearchMode(true);
                // In search mode the header is removed, so that only matching cities are listed.
                cityListFragment.cityListView.removeHeaderView(cityListFragment.headerView);
                cityListFragment.cityListView.setAdapter(cityListFragment.cityAdapter);
            } else {
                cityListFragment.cityAdapter = new CityListAdapter(cityListFragment.context, R.layout.fragment_city_list_item, cityListFragment.cityItems);
                cityListFragment.cityAdapter.setSearchMode(false);
                cityListFragment.cityListView.setInSearchMode(false);
                // Removing before adding means a header that is already present is not added a
                // second time.
                cityListFragment.cityListView.removeHeaderView(cityListFragment.headerView);
                cityListFragment.cityListView.addHeaderView(cityListFragment.headerView);
                cityListFragment.cityListView.setAdapter(cityListFragment.cityAdapter);
            }
        }
    }
}
