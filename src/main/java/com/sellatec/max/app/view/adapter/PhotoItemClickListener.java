/*
 * Item click handler for a status's photo grid; it opens the image pager at the tapped position i
 * over the status's full media list, so the pager starts on the tapped photo.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.Status;

class PhotoItemClickListener implements  AdapterView.OnItemClickListener{
    final StatusAdapter adapter;
    final Status status;
    PhotoItemClickListener(StatusAdapter adapter, Status status){
        this.adapter = adapter;
        this.status = status;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapter.fragment.getNavigator().openImagePager(i, status.getMediaList());
    }
}
