package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TitledKeyState;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

public class TravelEventTask extends RequestTask{

    @Inject
    TravelState travelState;

    private String tripCity;

    private String tripDate;

    private String tripName;

    private String tripCode;

    /**
     * tripCode comes first here but is not sent to checkTrip. Only name, city and date go to the
     * api.
     */
    public TravelEventTask(int requestId, String tripCode, String tripName, String tripCity, String tripDate) {
        super(requestId);
        this.tripName = tripName;
        this.tripCity = tripCity;
        this.tripDate = tripDate;
        this.tripCode = tripCode;
    }

    public Boolean checkTrip() throws ApiException{
        return api.report(tripName, tripCity, tripDate);
    }

    /**
     * TitledKeyState pairs tripCode with tripName; neither comes from the api result.
     */
    public void postEvent(Boolean result){
        if (Boolean.TRUE.equals(result)) {
            getBus().post(new TitledKeyState(tripCode, tripName));
        }
    }

    @Override
    public void onSuccess(Object result) {
        postEvent((Boolean)result);
    }

    @Override
    public Object call() throws ApiException {
        return checkTrip();
    }
}
