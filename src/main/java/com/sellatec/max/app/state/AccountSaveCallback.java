/*
 * Reacts to the end of a cloud save of an Account: when the save fails, the account's city is
 * reset to an empty string.
 */
package com.sellatec.max.app.state;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.sellatec.max.app.account.Account;

class AccountSaveCallback extends SaveCallback {

    final Account account;

    AccountSaveCallback(AppStateStore appStateStore, Account account) {
        this.account = account;
    }

    @Override
    public void done(AVException e) {
        // A non-null exception means the save failed; a successful save leaves the account
        // untouched.
        if (e != null) {
            account.setCity("");
        }
    }
}
