package com.sellatec.max.app.view.fragment;

import android.view.View;

class PhotoAddClickListener implements View.OnClickListener {
    final PhotoGridAdapter photoAdapter;

    PhotoAddClickListener(PhotoGridAdapter a) {
        photoAdapter = a;
    }

    @Override
    public void onClick(View v) {
        // The add tile opens the media chooser rather than a picker directly.
        photoAdapter.dynamicFragment.showMediaChooser();
    }
}
