/*
 * Filters the foreign-city fragment's cities off the UI thread, then swaps the list adapter on the
 * UI thread. doInBackground runs searchCities, which fills the private results list and sets the
 * fragment's loaded flag. onPostExecute hands off to showSearchResult, which reads both values.
 * Under the fragment's lock it copies results into searchItems and then installs one of two
 * adapters: a search-mode adapter over the matches, or a normal adapter over every city with the
 * header restored.
 */
package com.sellatec.max.app.view.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.view.widget.citylist.adapter.CityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

class CitySearchTask2 extends AsyncTask<String, Integer, String> {
        final ForeignCityListFragment fragment;
        private final List<CityItem> results = new ArrayList<CityItem>();

        CitySearchTask2(final ForeignCityListFragment fragment) {
            this.fragment = fragment;
        }

        protected String searchCities(String... key) {
            // 清空列表
            results.clear();

            String searchKey = key[0];
            // loaded marks whether a search is active. An empty key leaves results empty and makes
            // showSearchResult restore the full list.
            fragment.loaded = searchKey.length() > 0;
            if (fragment.loaded) {
                // Each item is cast to City, so every entry in cityItems must be a City or the
                // cast throws ClassCastException.
                for (CityItem item : fragment.cityItems) {
                    City city = (City) item;
                    // Pinyin matching ignores case because both sides are upper-cased, but the
                    // name match is case-sensitive. For example, key "bei" against pinyin
                    // "Beijing" compares "BEI" with "BEIJING" and matches.
                    boolean pinyinMatched = city.getPinyin().toUpperCase().contains(searchKey.toUpperCase());
                    boolean nameMatched = city.getName().contains(searchKey);

                    if (pinyinMatched || nameMatched) {
                        results.add(item);
                    }
                }
            }
            return null;
        }

        protected void showSearchResult(String result) {
            // Holding the lock while searchItems is cleared, refilled and bound means other code
            // synchronized on the same lock never sees a half-filled list.
            synchronized (fragment.lock) {
                fragment.searchItems.clear();
                fragment.searchItems.addAll(results);
                if (fragment.loaded) {
                    fragment.cityAdapter= new CityListAdapter(fragment.context, R.layout.fragment_city_list_item, fragment.searchItems);
                    fragment. cityAdapter.setSearchMode(true);
                    fragment.cityListView.setInSearchMode(true);
                    // The search view drops the header. The other branch removes it and then adds
                    // it back, so the full list carries one copy of the header, not a stacked
                    // duplicate.
                    fragment.cityListView.removeHeaderView(fragment.headerLayout);
                    fragment.cityListView.setAdapter(fragment.cityAdapter);
                } else {
                    fragment.cityAdapter = new CityListAdapter(fragment.context, R.layout.fragment_city_list_item, fragment.cityItems);
                   fragment. cityAdapter.setSearchMode(false);
                   fragment. cityListView.setInSearchMode(false);
                   fragment. cityListView.removeHeaderView(fragment.headerLayout);
                   fragment. cityListView.addHeaderView(fragment.headerLayout);
                   fragment. cityListView.setAdapter(fragment.cityAdapter);
                }
            }
        }

        @Override
        protected String doInBackground(String... key) {
            return searchCities(key);
        }

        @Override
        protected void onPostExecute(String result) {
            showSearchResult(result);
        }
    }
