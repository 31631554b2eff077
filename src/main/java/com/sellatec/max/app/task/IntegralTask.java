/*
 * Fetches one page of point logs for a pointKey from the api. It merges that page into the key's
 * UserPointResult in UserState and stores the whole Integral under the task type, which is also
 * the request id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.state.BaseState.UserPointResult;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

public class IntegralTask extends RequestTask<Integral> {

    @Inject
    UserState userState;

    private int type;
    private String pointKey;
    private int page;
    private int pageSize;

    public IntegralTask(int type, String pointKey, int page, int pageSize) {
        super(type);
        this.type = type;
        this.pointKey = pointKey;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Integral call() throws ApiException {
        return api.getIntegralPage(pointKey, page, pageSize);
    }

    public void saveIntegral(Integral integral) {
        // Results are kept per pointKey; a key with no stored result starts with a new
        // UserPointResult.
        UserPointResult result = userState.getPointResult(pointKey);
        if (result == null) {
            result = new UserPointResult();
        }

        // A null point log skips the merge, but both writes below still happen. The integral
        // itself must not be null, since getPointLog is called on it.
        if(integral.getPointLog() != null){
            result.setResult(page, pageSize, integral.getPointLog());
        }

        userState.setPointResult(pointKey, result);
        // The full Integral is stored by type, apart from the paged log kept by pointKey.
        userState.setIntegralFor(type, integral);
    }

    @Override
    public void onSuccess(Integral integral) {
        saveIntegral(integral);
    }
}
