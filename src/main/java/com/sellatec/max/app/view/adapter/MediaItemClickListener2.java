/*
 * Grid item handler for a status card's photos: it opens the image pager at the tapped grid
 * position, handing over the status's full media list.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.Status;

class MediaItemClickListener2 implements AdapterView.OnItemClickListener {
    final FriendFindAdapter adapter;
    final Status status;
    MediaItemClickListener2(FriendFindAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.fragment.getNavigator().openImagePager(position, status.getMediaList());
    }
}
