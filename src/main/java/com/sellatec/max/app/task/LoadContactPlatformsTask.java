/*
 * Fetches the contact platforms through the inherited api in call(), and in onSuccess stores that
 * list in the injected UserState. Beyond its request id, the task holds only the injected
 * userState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

public class LoadContactPlatformsTask extends RequestTask<List<ContactPlatform>> {
    @Inject UserState userState;

    public LoadContactPlatformsTask(int requestId) {
        super(requestId);
    }

    public List<ContactPlatform> loadContactPlatforms() throws ApiException {
        return api.getContactPlatforms();
    }

    @Override
    public void onSuccess(List<ContactPlatform> result) {
        saveContactPlatforms(result);
    }

    public void saveContactPlatforms(List<ContactPlatform> list) {
        // The list reference from the API is handed over as it is, with no copy or null check made
        // here.
        userState.setContactPlatforms(list);
    }

    @Override
    public List<ContactPlatform> call() throws ApiException {
        return loadContactPlatforms();
    }
}
