/*
 * Opens the image pager on the status's full media list, starting at the grid position that was
 * tapped.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.Status;

class MediaItemClickListener implements AdapterView.OnItemClickListener{
    final DynamicListAdapter adapter;
    final Status status;

    MediaItemClickListener(DynamicListAdapter adapter, Status status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.fragment.getNavigator().openImagePager(position, status.getMediaList());
    }
}
