/*
 * Fetches one page of hot statuses and hands it to the injected SocialContentView under listKey,
 * which the page request itself does not use.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

public class StatusListTask2 extends RequestTask<List<Status>> {

    @Inject
    SocialContentView statusState;

    private final int page;
    private final int pageSize;

    private String listKey;

    public StatusListTask2(int requestId, String listKey, int page, int pageSize) {
        super(requestId);
        this.page = page;
        this.pageSize = pageSize;
        this.listKey = listKey;
    }

    @Override
    public List<Status> call() throws ApiException {

        // Only page and pageSize shape the request; listKey matters only when the result is shown.
        return api.getHotStatusPage(page, pageSize);
    }

    @Override
    public void onSuccess(List<Status> result) {
        saveStatusList(result);
    }

    public void saveStatusList(List<Status> statuses) {
        // The same statuses go to the view, labelled by the listKey given to the constructor.
        statusState.showStatuses(listKey, statuses);
    }
}
