/*
 * Fetches the friends' mark names through the API in call and, on success, stores them in
 * AccountManager.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.api.ApiException;

import java.util.Map;

/**
 * 获取好友备注名任务: the names replace AccountManager's map.
 */
public class MarkNameTask extends RequestTask<Map<String, String>> {

    public MarkNameTask(int requestId) {
        super(requestId);
    }

    @Override
    public Map<String, String> call() throws ApiException {
        return api.getMarkNames();
    }

    @Override
    public void onSuccess(Map<String, String> markNames) {
        // The static field is replaced as a whole rather than merged, so names missing from the
        // answer are gone afterwards.
        AccountManager.markNameMap = markNames;
    }
}
