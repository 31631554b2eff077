/*
 * Resends a saved draft through the API and keeps the drafts list and the resend state in step
 * with the outcome; onSuccess and onError both end by setting a resend state that the drafts
 * screen reacts to.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.state.UserState;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 重新发布草稿任务: type 1 sends a status draft, type 2 an activity draft. A sent draft leaves the
 * database and the cached list; a failed one can be retried (state 0). Mode 10 tells the drafts
 * screen the draft was sent, 11 that it failed.
 */
public class MentionTask extends RequestTask<Boolean> {
    @Inject
    UserState userState;

    private Map<String, Object> params;
    private int type;
    private Long draftId;

    public MentionTask(int requestId, Map<String, Object> params, int type, Long draftId) {
        super(requestId);
        this.params = params;
        this.type = type;
        this.draftId = draftId;
    }

    @Override
    public Boolean call() throws ApiException {
        if (type == 1) {
            return api.createStatus(params);
        }
        // Any non-null answer from createActivity counts as sent.
        return api.createActivity(params) != null;
    }

    @Override
    public void onSuccess(Boolean result) {
        // Boolean.TRUE.equals also treats a null result as a failure.
        if (!Boolean.TRUE.equals(result)) {
            userState.setDraftState(0, draftId);
            userState.setDraftResendState(11);
            return;
        }
        List<Drafts> drafts = userState.getDrafts();
        // The loop breaks right after removing, because going on with a for-each loop over a list
        // it has just changed can throw ConcurrentModificationException.
        for (Drafts draft : drafts) {
            if (draft.get_id().equals(draftId)) {
                AppContext.getInstance().getDbHelper().deleteDraft(draft);
                drafts.remove(draft);
                break;
            }
        }
        userState.setDraftResendState(10);
    }

    @Override
    public void onError(ApiException error) {
        super.onError(error);
        // An API error is handled the same way as a false result.
        userState.setDraftState(0, draftId);
        userState.setDraftResendState(11);
    }
}
