/*
 * Closes the post detail screen, first hiding the keyboard opened for the comment field.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.SystemUtils;

class DynamicDetailCloseListener implements View.OnClickListener {
    final DynamicDetailFragment dynamicDetailFragment;

    DynamicDetailCloseListener(DynamicDetailFragment f) {
        dynamicDetailFragment = f;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden through the comment field before the activity finishes.
        SystemUtils.hideKeyboard(dynamicDetailFragment.editCommentSend);
        dynamicDetailFragment.getActivity().finish();
    }
}
