package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TitledKeyState;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

public class TravelEventTask extends RequestTask{

    @Inject
    TravelState travelState;

    private String targetId;

    private String content;

    private String reportType;

    private String sourceTag;

    /**
     * sourceTag comes first here but is not sent to report(). Only reportType, targetId and content
     * go to the api.
     */
    public TravelEventTask(int requestId, String sourceTag, String reportType, String targetId, String content) {
        super(requestId);
        this.reportType = reportType;
        this.targetId = targetId;
        this.content = content;
        this.sourceTag = sourceTag;
    }

    public Boolean report() throws ApiException{
        return api.report(reportType, targetId, content);
    }

    /**
     * TitledKeyState pairs sourceTag with reportType; neither comes from the api result.
     */
    public void postEvent(Boolean result){
        if (Boolean.TRUE.equals(result)) {
            getBus().post(new TitledKeyState(sourceTag, reportType));
        }
    }

    @Override
    public void onSuccess(Object result) {
        postEvent((Boolean)result);
    }

    @Override
    public Object call() throws ApiException {
        return report();
    }
}
