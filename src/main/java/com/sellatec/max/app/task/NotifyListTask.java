/*
 * Loads one page of notifications of a given type and records it in IMState's MessageResult.
 * call() runs fetchNotifies() with type, page and pageSize. onSuccess() casts the result and
 * passes it to saveNotifies(), which reuses the current MessageResult or creates one if none
 * exists, fills it and stores it back.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.state.IMState;

import java.util.List;

import javax.inject.Inject;

public class NotifyListTask extends RequestTask{

    @Inject
    IMState imState;

    private int type;

    private  int page;

    private int pageSize;

    public NotifyListTask(int requestId, int type, int page, int pageSize) {
        super(requestId);
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
    }

    public List<Notify> fetchNotifies() throws ApiException{
        return api.getNotifyPage(type, page, pageSize);
    }

    public void saveNotifies(List<Notify> notifies){
        IMState.MessageResult result = imState.getMessageResult();
        if(result==null){
            result = new IMState.MessageResult();
        }
        // The request's page and pageSize are stored with the list. For example, page 2 with size
        // 20 records which slice this list holds.
        result.setResult(page, pageSize, notifies);
        imState.setMessageResult(result);
    }

    @Override
    public void onSuccess(Object result) {
        List<Notify> notifies = (List<Notify>) result;
        saveNotifies(notifies);
    }

    @Override
    public Object call() throws ApiException {
        return fetchNotifies();
    }
}
