/*
 * Click handler for a status draft row: it passes the bound draft to the DraftsAdapter listener's
 * onOpenDraft.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.db.Drafts;

class DraftOpenClickListener implements  View.OnClickListener{
    final DraftsAdapter adapter;
    final Drafts draft;

    DraftOpenClickListener(DraftsAdapter adapter, Drafts draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onOpenDraft(draft);
    }
}
