/*
 * Decides on each timer run whether to refresh the friend list by comparing the current time with
 * a timestamp kept in preferences under LastGetFriendListTime. Each run reloads that timestamp and
 * reads the interval in hours from the cacheRefreshInterval config parameter. When the interval
 * has passed, it calls sendListEventFlagged on the presenter and stores the new time.
 */
package com.sellatec.max.app.presenter;

import android.text.TextUtils;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.PrefsUtils;

import java.util.Date;
import java.util.TimerTask;

class FriendListRefreshTask extends TimerTask {

    /**
     * Reloaded from preferences at the start of every run, so the value saved by an earlier run is
     * what the elapsed time is measured against.
     */
    private Date lastRefreshTime;
    final private UserPresenter friendListManager;

    FriendListRefreshTask(UserPresenter friendListManager){
        this.friendListManager = friendListManager;
    }

    private void loadLastRefreshTime(){
        String getFriendListTime =(String) PrefsUtils.getPref(AppContext.getInstance(), 
                "LastGetFriendListTime", "");

        // With no stored time, the last refresh counts as this moment (and is stored), so the
        // elapsed time comes out near zero.
        if(TextUtils.isEmpty(getFriendListTime)){
            lastRefreshTime = new Date();
            saveLastRefreshTime();
        }else{
            // The stored value is the epoch time in milliseconds, written as a decimal string by
            // saveLastRefreshTime.
            lastRefreshTime = new Date(Long.valueOf(getFriendListTime));
        }
    }

    private void saveLastRefreshTime(){
        PrefsUtils.putPref(AppContext.getInstance(), 
                "LastGetFriendListTime", String.valueOf(lastRefreshTime.getTime()));
    }

    @Override
    public void run() {

        loadLastRefreshTime();

        // refresh interval in hours, defaults to 5
        int timeOut = 5;
        Date now = new Date();
        String timoutStr = AppContext.getInstance().getConfigParam("cacheRefreshInterval");

        // Only an all-digit string replaces the default, so an empty, negative or non-numeric
        // value keeps 5 hours.
        if(!TextUtils.isEmpty(timoutStr) && TextUtils.isDigitsOnly(timoutStr)){
            timeOut = Integer.valueOf(timoutStr);
        }

        long subTime = now.getTime() - lastRefreshTime.getTime();

        LogUtils.logInfo("GetFriendListTimerTask now:"+now.getTime());
        
        // Hours convert to milliseconds here: the default 5 gives 3600*5*1000 = 18,000,000 ms, so
        // a refresh fires once at least five hours have passed since the stored time.
        if(subTime >= 3600*timeOut*1000){
            LogUtils.logInfo("GetFriendListTimerTask begin refresh friend list");
            friendListManager.sendListEventFlagged(0,null,true);
            // Storing now, captured before the refresh call, measures the next interval from when
            // this run started.
            lastRefreshTime = now;
            saveLastRefreshTime();
        }
    }
}
