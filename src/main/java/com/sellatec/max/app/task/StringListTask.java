/*
 * Fetches the list of topic names and passes it, with the request code, to the shared
 * SocialContentView. The request takes no parameters. requestCode is handed to the base as the
 * request id, which is used in error events, and is also kept here for showTopicNames.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取字符串列表任务
 */
public class StringListTask extends RequestTask<List<String>> {
    @Inject
    SocialContentView state;

    private int requestCode;

    public StringListTask(int requestCode) {
        super(requestCode);
        this.requestCode = requestCode;
    }

    public List<String> fetchItems() throws ApiException {
        return api.getTopicNames();
    }

    @Override
    public void onSuccess(List<String> items) {
        saveItems(items);
    }

    public void saveItems(List<String> items) {
        state.showTopicNames(requestCode, items);
    }

    @Override
    public List<String> call() throws ApiException {
        return fetchItems();
    }
}
