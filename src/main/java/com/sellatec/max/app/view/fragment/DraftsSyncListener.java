/*
 * Reacts to the resend states that MentionTask sets (10 after a sent draft, 11 after a failed one)
 * by telling the drafts presenter what to do.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.ItemSelectListener;

/**
 * Holds the fragment only to reach its presenter.
 */
class DraftsSyncListener implements ItemSelectListener {
    final DraftsFragment draftsFragment;

    DraftsSyncListener(DraftsFragment f) {
        draftsFragment = f;
    }

    @Override
    public void select(int item) {
        // Item 11 only resets the resend state; item 10 also reloads the drafts. Other values are
        // ignored.
        if (item == 11) {
            draftsFragment.getPresenter().resetDraftResendState();
        } else if (item == 10) {
            draftsFragment.getPresenter().resetDraftResendState();
            draftsFragment.getPresenter().refreshDrafts();
        }
    }
}
