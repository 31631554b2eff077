/*
 * Deletes a trip activity by tripKey on the server, then removes it from TravelState's lists with
 * removeActivityFromLists(tripId, tripKey). The Boolean api result reaches saveToState, which does
 * not read it.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

public class TravelTask extends RequestTask{

    @Inject
    TravelState travelState;

    private int tripId;

    /**
     * The same key is sent to deleteActivity and then used to locate the activity in the local
     * lists.
     */
    private String tripKey;

    public TravelTask(int requestId, String tripKey) {
        super(requestId);
        // tripId always equals the request id, so removeActivityFromLists gets the same id that identifies this
        // request.
        this.tripId = requestId;
        this.tripKey = tripKey;
    }

    public Boolean deleteActivity() throws ApiException{
        return api.deleteActivity(tripKey);
    }

    public void saveToState(Boolean result){
        travelState.removeActivityFromLists(tripId, tripKey);
    }

    @Override
    public void onSuccess(Object result) {
        saveToState((Boolean) result);
    }

    @Override
    public Object call() throws ApiException {
        return deleteActivity();
    }
}
