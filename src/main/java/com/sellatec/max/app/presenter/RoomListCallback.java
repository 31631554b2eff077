/*
 * On success, hands the fetched list of leanchatlib Room models to imState.setRooms. On failure,
 * records the ApiException under the requestCode. This Room is the leanchatlib model, not the
 * entity.db.Room used by RoomCreateCallback.
 */
package com.sellatec.max.app.presenter;

import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;

import java.util.List;

class RoomListCallback implements ApiCallback<List<Room>> {
    final IMPresenter presenter;
    final int requestCode;

    RoomListCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable error) {
        presenter.imState.setError(requestCode, (ApiException) error);
    }

    @Override
    public void onSuccess(List<Room> objectList) {
        presenter.imState.setRooms(objectList);
    }
}
