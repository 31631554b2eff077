package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.db.Drafts;

class DraftLongClickListener implements  View.OnLongClickListener{
    final DraftsAdapter adapter;
    final Drafts draft;
    DraftLongClickListener(DraftsAdapter adapter, Drafts draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    /**
     * Asks the listener to delete; returning true consumes the event, so the release does not
     * also count as a click.
     */
    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onDeleteDraft(draft);
        return true;
    }
}
