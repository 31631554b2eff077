/*
 * Dialog button handler that deletes one draft through the presenter and then asks it to refresh
 * the draft list.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.entity.db.Drafts;

class DraftDeleteListener implements DialogInterface.OnClickListener {
    final DraftsFragment draftsFragment;
    /**
     * Fixed when the listener is built, so each dialog deletes the draft it was opened for.
     */
    final Drafts draft;

    DraftDeleteListener(DraftsFragment f, Drafts d) {
        draftsFragment = f;
        draft = d;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonId) {
        draftsFragment.getPresenter().deleteDraft(draft);
        draftsFragment.getPresenter().refreshDrafts();
    }
}
