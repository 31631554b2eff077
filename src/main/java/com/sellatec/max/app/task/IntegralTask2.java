/*
 * Places an order paid with points from the caller's params and stores the returned Integral on
 * the injected UserState. call() runs orderWithPoints(), and its Integral goes through onSuccess()
 * to saveIntegral(). On an ApiException, onError() posts a NameCountState with the error code and
 * message to the bus and leaves UserState unchanged.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.state.NameCountState;
import com.sellatec.max.app.state.UserState;

import java.util.Map;

import javax.inject.Inject;

public class IntegralTask2 extends RequestTask {

    @Inject
    UserState userState;

    /**
     * Handed to api.orderWithPoints as it is; this class never reads the map itself.
     */
    private Map<String, Object> params;

    public IntegralTask2(int requestId, Map<String, Object> params) {
        super(requestId);
        this.params = params;
    }

    public Integral orderWithPoints() throws ApiException{
        return api.orderWithPoints(params);
    }

    @Override
    public void onError(ApiException ex) {
        NameCountState state = new NameCountState(ex.getErrorCode(), ex.getMessage());
        getBus().post(state);
    }

    public void saveIntegral(Integral integral){
        userState.setIntegral(integral);
    }

    @Override
    public void onSuccess(Object result) {
        saveIntegral((Integral) result);
    }

    @Override
    public Object call() throws ApiException {
        return orderWithPoints();
    }
}
