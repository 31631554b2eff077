/*
 * Deletes the uploaded photo url at a fixed index from the adapter and from the fragment's
 * imageUrls. It hides the original images section once none are left, then refreshes the new-photo
 * grid.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelPhotoUrlDeleteClickListener implements View.OnClickListener {

    final TravelPhotoUrlAdapter adapter;
    final int position;

    TravelPhotoUrlDeleteClickListener(TravelPhotoUrlAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.loadingDialog.show();
        adapter.photoUrls.remove(position);
        adapter.fragment.imageUrls.remove(position);
        adapter.notifyDataSetChanged();
        adapter.fragment.loadingDialog.dismiss();
        if (adapter.fragment.imageUrls.size() == 0) {
            adapter.fragment.originalImagesLayout.setVisibility(View.GONE);
        }

        // Runs after imageUrls shrinks, so the grid is redrawn with the new count, which decides
        // whether its add icon shows.
        adapter.fragment.refreshPhotoGrid();
    }
}
