/*
 * Asks for confirmation before deleting all drafts. The two-button dialog gets
 * DraftsDeleteConfirmListener, which deletes all drafts, and DraftsDeleteCancelListener, which
 * only dismisses the dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class DraftsDeleteClickListener implements View.OnClickListener {
    final DraftsFragment draftsFragment;

    DraftsDeleteClickListener(DraftsFragment f) {
        draftsFragment = f;
    }

    @Override
    public void onClick(View view) {
        String title = draftsFragment.getString(R.string.drafts_delete_title);
        String msg = draftsFragment.getString(R.string.drafts_delete_all_hint);

        // Both button handlers receive this listener rather than the fragment, and they reach the
        // fragment through its draftsFragment field.
        DialogUtils.showTwoButtonDialog(draftsFragment.getActivity(), title, msg,
                new DraftsDeleteConfirmListener(this),
                new DraftsDeleteCancelListener(this));
    }
}
