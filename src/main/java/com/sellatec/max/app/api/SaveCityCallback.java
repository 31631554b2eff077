/*
 * Handles the background save of the account's city: on failure it clears the city on the local
 * Account object to an empty string, and both outcomes are logged through LogUtils.logError.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.util.LogUtils;

class SaveCityCallback extends SaveCallback {

    final CloudApiImpl api;
    final Account account;

    SaveCityCallback(CloudApiImpl api, Account account) {
        this.api = api;
        this.account = account;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            // Only the local copy changes; nothing here saves it again.
            account.setCity("");
            LogUtils.logError("saveUserCityWhenNull error:" + e.getMessage());
        } else {
            LogUtils.logError("saveUserCityWhenNull success:");
        }
    }
}
