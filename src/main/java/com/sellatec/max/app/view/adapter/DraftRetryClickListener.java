/*
 * Click handler for the retry button of a status draft row: it passes the bound draft to
 * onRetryDraft on the DraftsAdapter listener.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.db.Drafts;

class DraftRetryClickListener implements View.OnClickListener {
    final DraftsAdapter adapter;
    final Drafts draft;

    DraftRetryClickListener(DraftsAdapter adapter, Drafts draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onRetryDraft(draft);
    }
}
