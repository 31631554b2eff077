/*
 * On success, stores the fetched list of User entities in imState through setUsers. On failure,
 * stores the ApiException under the requestCode, in the same way as the other IMPresenter
 * callbacks that share imState.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;

import java.util.List;

class UserListCallback implements ApiCallback<List<User>> {
    final IMPresenter presenter;
    final int requestCode;

    UserListCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable error) {
        presenter.imState.setError(requestCode, (ApiException) error);
    }

    @Override
    public void onSuccess(List<User> userList) {
        presenter.imState.setUsers(userList);
    }
}
