/*
 * Removes one photo from both the grid items and the fragment's media files at the same position,
 * so the two lists must stay aligned index by index.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class PhotoRemoveClickListener implements View.OnClickListener {
    final PhotoGridAdapter photoAdapter;
    final int position;

    PhotoRemoveClickListener(PhotoGridAdapter a, int p) {
        photoAdapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // With exactly 9 files, an add tile is appended after the removal, so 9 files become 8
        // plus an add tile. Below 9, only the removal runs.
        if (photoAdapter.dynamicFragment.mediaFiles.size() == 9) {
            photoAdapter.items.remove(position);
            photoAdapter.dynamicFragment.mediaFiles.remove(position);
            photoAdapter.items.add(new PhotoItem(photoAdapter.dynamicFragment, null, PhotoItem.TYPE_ADD));
            photoAdapter.notifyDataSetChanged();
        } else {
            photoAdapter.items.remove(position);
            photoAdapter.dynamicFragment.mediaFiles.remove(position);
            photoAdapter.notifyDataSetChanged();
        }
    }
}
