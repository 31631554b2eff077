package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.view.ui.callback.UserPresenter;

/**
 * Deletes the one draft captured at construction, then refreshes so the list reflects the removal.
 */
class DraftDeleteListener implements DialogInterface.OnClickListener {
    final DraftsFragment draftsFragment;
    final Drafts draft;

    DraftDeleteListener(DraftsFragment f, Drafts d) {
        draftsFragment = f;
        draft = d;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonId) {
        ((UserPresenter) draftsFragment.getPresenter()).deleteDraft(draft);
        ((UserPresenter) draftsFragment.getPresenter()).refreshDrafts();
    }
}
