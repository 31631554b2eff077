/*
 * Sends params to api.updateActivity. On success, it removes the activity named by the returned
 * string from TravelState and then posts a TokenState with the request id and that string on the
 * bus.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TokenState;
import com.sellatec.max.app.state.TravelState;

import java.util.Map;

import javax.inject.Inject;

public class TravelQueryTask extends RequestTask{

    @Inject
    TravelState travelState;

    private Map<String, Object> params;

    public TravelQueryTask(int requestId, Map<String, Object> params) {
        super(requestId);
        this.params = params;
    }

    public String updateActivity() throws ApiException{
 return api.updateActivity(params);
    }

    /**
     * The removal comes before the post, so subscribers handling the TokenState see TravelState
     * already updated.
     */
    public void saveQuery(String result){
        travelState.removeActivity(result);
        getBus().post(new TokenState(getRequestId(), result));
    }

    @Override
    public void onSuccess(Object result) {
        saveQuery((String)result);
    }

    @Override
    public Object call() throws ApiException {
        return updateActivity();
    }
}
