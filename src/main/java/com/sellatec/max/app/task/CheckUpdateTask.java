/*
 * Asks the api for update information about the given version code, then records the answer in the
 * injected AppStateStore and posts an UpdateState on the bus tagged with this task's request id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.UpdateState;

import javax.inject.Inject;

public class CheckUpdateTask extends RequestTask{

    @Inject
    AppStateStore appState;
    private int versionCode;

    public CheckUpdateTask(int requestCode,int versionCode) {
        super(requestCode);
        this.versionCode=versionCode;
    }

    @Override
    public Object call() throws ApiException {
        return checkUpdate();
    }

    public UpdateInfo checkUpdate() throws ApiException {
        return api.getUpdateInfo(versionCode);
    }

    @Override
    public void onSuccess(Object data) {
        applyUpdate((UpdateInfo)data);
    }

    public void applyUpdate(UpdateInfo data){
        // Stored before the post, so a subscriber that reads appState when the event arrives sees
        // the same data.
        appState.setUpdateInfo(data);
        getBus().post(new UpdateState(getRequestId(), data));
    }
}
