/*
 * call sends the three constructor values to updateAccountAttribute. onSuccess then posts the
 * saved account in an AccountIndexState tagged with this task's request id, so a listener can
 * match it to its request.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.AccountIndexState;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

/**
 * 修改当前用户属性任务. Success posts code -100 with the saved account, as the other edit tasks do.
 */
public class AccountLoginTask extends RequestTask<Account> {
    @Inject
    UserState userState;

    private String userId;
    private String attribute;
    private String value;

    public AccountLoginTask(int requestId, String userId, String attribute, String value) {
        super(requestId);
        this.userId = userId;
        this.attribute = attribute;
        this.value = value;
    }

    @Override
    public Account call() throws ApiException {
        // The API takes attribute before userId, the reverse of the constructor's order.
        return api.updateAccountAttribute(attribute, userId, value);
    }

    @Override
    public void onSuccess(Account account) {
        getBus().post(new AccountIndexState(getRequestId(), -100, account));
    }
}
