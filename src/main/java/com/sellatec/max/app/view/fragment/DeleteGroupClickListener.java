/*
 * Click handler that opens a two-button confirmation dialog with the tips title and the
 * delete-group message; confirming quits the group through ConfirmDeleteListener, cancelling only
 * dismisses through CancelDeleteListener.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class DeleteGroupClickListener implements View.OnClickListener {

    final ChatDetailFragment fragment;

    DeleteGroupClickListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        DialogUtils.showTwoButtonDialog(fragment.context, fragment.context.getString(R.string.notify_list_tips),
                fragment.context.getString(R.string.notify_list_delete_group), new ConfirmDeleteListener(this),
                new CancelDeleteListener(this));
    }

}
