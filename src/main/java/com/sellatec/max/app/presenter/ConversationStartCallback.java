/*
 * Passes the outcome of starting a conversation into IMPresenter's imState. Success makes it the
 * current conversation through setCurrentConversation, rather than reporting a change as the join
 * callback does. Failure stores the ApiException under the requestCode.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;

class ConversationStartCallback implements ApiCallback<AVIMConversation> {
    final IMPresenter presenter;
    final int requestCode;

    ConversationStartCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(AVIMConversation avimConversation) {
        presenter.imState.setCurrentConversation(avimConversation);
    }

    @Override
    public void onError(Throwable error) {
        presenter.imState.setError(requestCode, (ApiException) error);
    }
}
