/*
 * Fetches server info for a list of Running ids and brings the current user's RunningTable in line
 * with it. call() runs fetchRunningInfo(). onSuccess() applies the result, saving the valid
 * entries and deleting the invalid ones by server id. It then sets a SUCCESS destroy state in
 * LokerState under taskId.
 */
package com.sellatec.max.app.task;

import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningInfo;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.LokerState;

import java.util.List;

import javax.inject.Inject;

/**
 * 出行信息同步任务, 用于将网端已删除或新增的出行信息同步到本地
 */
public class SyncRunningTask extends RequestTask{

    @Inject
    LokerState lokerState;
    private List<String> runningIds;

    private int taskId;

    public SyncRunningTask(int taskId, List<String> runningIds) {
        super(taskId);
        this.taskId = taskId;
        this.runningIds = runningIds;
    }

    public RunningInfo fetchRunningInfo() throws ApiException{
        return api.getRunningInfo(runningIds);
    }

    public void applyRunningInfo(RunningInfo runningInfo){
        List<Running> valids = runningInfo.getValidList();
        for(Running item : valids){
            // Before saving, the server id is copied into runningId and the status is set to 1, so
            // each saved row carries the server's id.
            item.setRunningId(item.getId());
            item.setStatus(1);
            RunningTable.getCurrentUserInstance().saveRunning(item);
        }
        List<Running> invalids = runningInfo.getInvalidList();
        for(Running item: invalids){
            // Invalid entries are deleted by getId(), the id the server returned for them.
            RunningTable.getCurrentUserInstance().deleteRunning(item.getId());
        }
    }

    @Override
    public void onSuccess(Object result) {
       applyRunningInfo((RunningInfo)result);
       // 通知历史界面重新读取本地记录
       lokerState.setDestroyState(taskId, LokerState.RunningDestroyEvent.DestroyState.SUCCESS);
    }

    @Override
    public Object call() throws ApiException {
        return fetchRunningInfo();
    }
}
