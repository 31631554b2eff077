/*
 * Uploads the file at filePath through the api and posts the returned String as a SubtitleState
 * keyed by this task's request id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.SubtitleState;

public class CityNameTask extends RequestTask<String> {

    private String filePath;

    /**
     * Protected, with the request code fixed at 0 for every instance.
     */
    protected CityNameTask(String filePath) {
        super(0);
        this.filePath = filePath;
    }

    @Override
    public String call() throws ApiException {
        return uploadFile();
    }

    public String uploadFile() throws ApiException {
        return api.uploadFile(filePath);
    }

    @Override
    public void onSuccess(String data) {
        // The value comes from call, which returns the String from uploadFile.
        postResult(data);
    }

    public void postResult(String result){
        getBus().post(new SubtitleState(getRequestId(), result));
    }
}
