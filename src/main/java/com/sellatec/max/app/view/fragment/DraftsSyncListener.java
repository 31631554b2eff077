package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.ui.callback.UserPresenter;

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
            ((UserPresenter) draftsFragment.getPresenter()).resetDraftResendState();
        } else if (item == 10) {
            ((UserPresenter) draftsFragment.getPresenter()).resetDraftResendState();
            ((UserPresenter) draftsFragment.getPresenter()).refreshDrafts();
        }
    }
}
