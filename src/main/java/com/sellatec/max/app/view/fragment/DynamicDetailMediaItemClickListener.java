/*
 * Opens the image pager for a status's media when an item in its media grid is tapped.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.Status;

class DynamicDetailMediaItemClickListener implements AdapterView.OnItemClickListener {

    final DynamicDetailFragment fragment;
    final Status status;

    DynamicDetailMediaItemClickListener(DynamicDetailFragment fragment , Status status){
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position becomes the starting page, so adapter positions must line up with
        // indices in status.getMediaList().
        fragment.getNavigator().openImagePager(position, status.getMediaList());
    }
}
