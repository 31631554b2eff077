package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.UrlState;

public class ProfileTask extends RequestTask<String> {

    private String orderId;

    public ProfileTask(int requestCode,String orderId) {
        super(requestCode);
        this.orderId=orderId;
    }

    @Override
    public String call() throws ApiException {
        return fetchProfile();
    }

    public String fetchProfile() throws ApiException {
        String profile = api.cancelOrder(orderId);
        return profile;
    }

    @Override
    public void onSuccess(String data) {
        postProfile(data);
    }

    public void postProfile(String result){
        // Keyed by getRequestId. The String from fetchProfile goes out unchanged.
        getBus().post(new UrlState(getRequestId(), result));
    }

}
