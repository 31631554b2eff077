/*
 * Opens the image pager when a thumbnail in a status's media grid is tapped, passing the tapped
 * grid position together with that status's full media list to the fragment's navigator.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.Status;

/**
 * 动态
 */
class StatusMediaItemClickListener implements AdapterView.OnItemClickListener {
    
    final DiscoverAdapter adapter;
    final Status status;
    
    StatusMediaItemClickListener(DiscoverAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.fragment.getNavigator().openImagePager(position, status.getMediaList());
    }
}
