/*
 * Removes one new photo from the grid items and from the fragment's mediaFiles at the same index,
 * so the two lists must stay aligned.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.ImageUtils;

class TravelPhotoDeleteClickListener implements View.OnClickListener {

    final TravelPhotoGridAdapter adapter;
    final int position;

    TravelPhotoDeleteClickListener(TravelPhotoGridAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // The total counts url images plus new files. For example, 3 urls and 6 files make 9, so
        // deleting one appends a kind 0 add cell.
        int count = !ImageUtils.isEmpty(adapter.fragment.imageUrls) ? adapter.fragment.imageUrls.size() : 0;
        // when the grid was full or only one item is left, the add item comes back
        if (count + adapter.fragment.mediaFiles.size() == 9 || adapter.items.size() == 1) {
            adapter.items.remove(position);
            adapter.fragment.mediaFiles.remove(position);
            adapter.items.add(new TravelPhotoItem(adapter.fragment, null, 0));
            adapter.notifyDataSetChanged();
        } else {
            adapter.items.remove(position);
            adapter.fragment.mediaFiles.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
