package com.sellatec.max.app.task;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.DraftsActivity;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.state.TravelState;

import java.util.Map;

import javax.inject.Inject;

/**
 * Publishes an activity from a parameter map. Success clears TravelState data keyed by the
 * returned id. Failure may store a draft and then changes the create-activity state.
 */
public class PostTextTask extends RequestTask<String> {
    @Inject  TravelState travelState;

    private Map<String, Object> draftParams;
    private boolean draftEnabled;

    public PostTextTask(int requestId, Map<String, Object> params) {
        // This constructor never saves a draft on failure.
        super(requestId);
        this.draftParams = params;
        this.draftEnabled = false;
    }

    public PostTextTask(int requestId, Map<String, Object> params, boolean draftEnabled) {
        super(requestId);
        this.draftParams = params;
        this.draftEnabled = draftEnabled;
    }

    public String createActivity() throws ApiException {
        return api.createActivity(draftParams);
    }

    @Override
    public void onError(ApiException error) {
        // The draft is written before the create-activity state is switched. With drafts disabled,
        // only the state changes.
        saveDraft();
        travelState.setCreateActivityState(7);
    }

    @Override
    public void onSuccess(String result) {
        handleTextResult(result);
    }

    public void handleTextResult(String activityId) {
        // The id returned by publishActivity becomes the selected id.
        travelState.setSelectedId(activityId);
        travelState.setCreateActivityState(6);
    }

    // Keeps the unsent activity as a local draft when drafts are enabled
    public void saveDraft() {
        if (draftEnabled) {
            Drafts draft = new Drafts();
            // The current account is read only when drafts are enabled.
            draft.setAccountId(AccountManager.getCurrentAccount().getId());
            draft.setType(2);
            draft.setJsonText(DraftsActivity.createDBJson(draftParams));

            AppContext.getInstance().getDbHelper().insertDraft(draft);
        }
    }

    @Override
    public String call() throws ApiException {
        return createActivity();
    }
}
