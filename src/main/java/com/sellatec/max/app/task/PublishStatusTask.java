package com.sellatec.max.app.task;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.state.SocialContentView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Publishes a status from a parameter map. Success sets the publish state to 2. Failure may save a
 * draft and then sets the state to 3.
 */
public class PublishStatusTask extends RequestTask<Boolean> {
    @Inject SocialContentView statusState;

    private boolean draftEnabled = false;
    private Map<String, Object> params;

    public PublishStatusTask(int requestId, Map<String, Object> params) {
        // This constructor never saves a draft on failure.
        super(requestId);
        this.params = params;
        draftEnabled = false;
    }

    public PublishStatusTask(int requestId, Map<String, Object> params, boolean draftEnabled) {
        super(requestId);
        this.params = params;
        this.draftEnabled = draftEnabled;
    }

    public Boolean publishStatus() throws ApiException {
        // Work on a copy so "at_user" is left out of the request but kept for the draft
        Map<String, Object> params2 = new HashMap<String, Object>();
        params2.putAll(params);
        if (params2.containsKey("at_user")) {
            params2.remove("at_user");
        }
        return api.createStatus(params2);
    }

    @Override
    public void onError(ApiException error) {
        // The draft is saved before the publish state changes. With drafts off, only the state
        // changes.
        saveDraft();
        statusState.setPublishState(3);
    }

    public void onPublished(Boolean result) {
        // The Boolean result is not inspected, so any value returned without an exception leads to
        // code 2.
        statusState.setPublishState(2);
    }

    @Override
    public void onSuccess(Boolean result) {
        onPublished(result);
    }

    // Keeps the unsent status as a local draft when drafts are enabled
    public void saveDraft() {
        if (draftEnabled) {
            Drafts draft = new Drafts();
            // The current account is looked up only on the draft path.
            draft.setAccountId(AccountManager.getCurrentAccount().getId());
            draft.setType(1);
            // The draft is built from the full params, so it keeps "at_user" even though the
            // request left it out.
            draft.setJsonText(DraftsStatus.createDBJson(params));

            AppContext.getInstance().getDbHelper().insertDraft(draft);
        }
    }

    @Override
    public Boolean call() throws ApiException {
        return publishStatus();
    }
}
