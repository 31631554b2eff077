package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UrlState;

public class ProfileTask extends RequestTask {

    private String profileId;

    public ProfileTask(int requestCode,String profileId) {
        super(requestCode);
        this.profileId=profileId;
    }

    @Override
    public Object call() throws ApiException {
        return fetchProfile();
    }

    public String fetchProfile() throws ApiException {
        String profile = api.fetchProfile(profileId);
        return profile;
    }

    @Override
    public void onSuccess(Object data) {
        postProfile((String)data);
    }

    public void postProfile(String result){
        // Posts through busLazy rather than getBus, keyed by getRequestId. The String from
        // fetchProfile goes out unchanged.
        busLazy.get().post(new UrlState(getRequestId(), result));
    }

}
