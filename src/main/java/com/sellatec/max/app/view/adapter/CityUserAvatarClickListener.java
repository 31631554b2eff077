/*
 * Passes the user behind a tapped avatar in the grouped list to the adapter's UserSelectCallback.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

/**
 * 用戶分组列表的单击事件
 */
class CityUserAvatarClickListener implements View.OnClickListener {

    final CityUserAdapter adapter;
    final CityItem item;

    CityUserAvatarClickListener(CityUserAdapter cityUserAdapter, CityItem cityItem) {
        this.adapter = cityUserAdapter;
        this.item = cityItem;
    }

    @Override
    public void onClick(View v) {
        // The stored CityItem is cast to User, the same cast CityUserAdapter makes when it binds
        // the row.
        adapter.callback.onUserSelected((User) item);
    }
}
