/*
 * On success, stores the fetched list of user id strings in imState through setUserIds, passing
 * the list on as received. On failure, stores the ApiException under the requestCode.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;

import java.util.List;

class StringListCallback implements ApiCallback<List<String>> {
    final IMPresenter presenter;
    final int requestCode;

    StringListCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable error) {
        presenter.imState.setError(requestCode, (ApiException) error);
    }

    @Override
    public void onSuccess(List<String> userIds) {
        presenter.imState.setUserIds(userIds);
    }
}
