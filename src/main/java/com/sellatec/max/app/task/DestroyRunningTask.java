/*
 * Asks the server to delete one Running by its id, then removes the local row and reports the
 * outcome through LokerState. call() runs destroyRunning(), and its String result goes through
 * onSuccess() to deleteLocal(). An ApiException goes to onError(), which sets FAILURE under
 * taskId.
 */
package com.sellatec.max.app.task;

import com.avoscloud.leanchatlib.db.RunningTable;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.LokerState;

import javax.inject.Inject;

/**
 * 出行信息删除同步任务, 用于将本地已删除的出行信息同步到网端
 */
public class DestroyRunningTask extends RequestTask{

    @Inject
    LokerState lokerState;

    private String runningId;

    private int taskId;

    public DestroyRunningTask(int taskId, String runningId) {
        super(taskId);
        this.taskId = taskId;
        this.runningId = runningId;
    }

    public String destroyRunning() throws  ApiException{
        return api.deleteRunning(runningId);
    }

    @Override
    public void onError(ApiException ex){
        lokerState.setDestroyState(taskId, LokerState.RunningDestroyEvent.DestroyState.FAILURE);
    }

    @Override
    public void onSuccess(Object result) {
        deleteLocal((String)result);
    }

    /**
     * The row deleted here is keyed by the string the server returned, not by the runningId field.
     * It is removed before SUCCESS is set, so a listener that rereads the table no longer finds
     * it.
     */
    public void deleteLocal(String localId){
        RunningTable.getCurrentUserInstance().deleteRunning(localId);
        lokerState.setDestroyState(taskId, LokerState.RunningDestroyEvent.DestroyState.SUCCESS);
    }

    @Override
    public Object call() throws ApiException {
        return destroyRunning();
    }
}
