/*
 * A long press on the detail image opens the fragment's save dialog. Returning false leaves the
 * press unconsumed, so other handlers still see it.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class FrescoDetailLongClickListener implements View.OnLongClickListener {
    final ImageFrescoDetailFragment fragment;

    FrescoDetailLongClickListener(ImageFrescoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.showSaveDialog();
        return false;
    }
}
