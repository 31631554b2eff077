/*
 * Click handler for an activity draft row: it passes the draft captured at bind time to the
 * listener's onOpenActivity on the DraftsAdapter.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.db.Drafts;

class ActivityOpenClickListener implements View.OnClickListener{
    final DraftsAdapter adapter;
    final Drafts draft;

    ActivityOpenClickListener(DraftsAdapter adapter, Drafts draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onOpenActivity(draft);
    }
}
