/*
 * Sends a batch of locally created Running records to the server and, on a good reply, writes the
 * returned key/value pairs back into the current user's RunningTable. call() runs
 * createRunnings(), and its map result goes through onSuccess() to saveRunnings(). An ApiException
 * goes to onError() instead. Both paths end by setting a create state in the injected LokerState
 * under the same taskId, so a listener can tell which batch finished and whether it worked.
 */
package com.sellatec.max.app.task;

import com.alibaba.fastjson.JSON;
import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.util.LogUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 出行信息创建同步任务, 用于将本地创建的出行信息同步到网端
 */
public class CreateRunningTask extends RequestTask{

    @Inject
    LokerState lokerState;

    /**
     * The whole list goes out as one request; each item is logged as JSON before the call.
     */
    private List<Running> runnings;

    /**
     * Kept alongside the id given to super so that both LokerState updates can name this batch.
     */
    private int taskId;

    public CreateRunningTask(int taskId, List<Running> runnings) {
        super(taskId);
        this.taskId = taskId;
        this.runnings = runnings;
    }

    public Map<String, String> createRunnings() throws ApiException{
        for(Running item: runnings) {
            LogUtils.logError("doBackgroundCall running = " + JSON.toJSONString(item));
        }
        return api.createRunnings(runnings);
    }

    @Override
    public void onError(ApiException ex){
        lokerState.setCreateState(taskId, LokerState.RunningCreateEvent.CreateState.FAILURE);
    }

    @Override
    public void onSuccess(Object result) {
        saveRunnings((Map<String, String>)result);
    }

    /**
     * Each pair is applied with updateRunning(key, value), and the row is then read back by the
     * value only for logging. SUCCESS is set once after the loop, and it is also set when the map
     * is empty.
     */
    public void saveRunnings(Map<String, String> map){
        for(String key: map.keySet()){
            RunningTable.getCurrentUserInstance().updateRunning(key, map.get(key));
            LogUtils.logError("running create key = " + key + " value = " + map.get(key));
            LogUtils.logError(" running = " + JSON.toJSONString(RunningTable.getCurrentUserInstance().selectRunning(map.get(key))));
        }
        lokerState.setCreateState(taskId, LokerState.RunningCreateEvent.CreateState.SUCCESS);
    }

    @Override
    public Object call() throws ApiException {
        return createRunnings();
    }
}
