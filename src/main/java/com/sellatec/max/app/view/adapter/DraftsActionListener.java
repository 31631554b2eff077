/*
 * Actions that DraftsAdapter's row listeners report: retry or open a status draft, retry or open
 * an activity draft, or delete any draft.
 */
package com.sellatec.max.app.view.adapter;

import com.sellatec.max.app.entity.db.Drafts;

public interface DraftsActionListener {

    void onRetryDraft(Drafts draft);

    void onRetryActivity(Drafts draft);

    void onOpenDraft(Drafts draft);

    void onOpenActivity(Drafts draft);

    void onDeleteDraft(Drafts draft);
}
