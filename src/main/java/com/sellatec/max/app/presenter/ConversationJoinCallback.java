/*
 * Passes the outcome of joining a conversation into IMPresenter's shared imState. Success reports
 * the conversation as changed. Failure records the error under the requestCode given at
 * construction, which ties it to the request that caused it.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;

class ConversationJoinCallback implements ApiCallback<AVIMConversation> {
    final IMPresenter presenter;
    final int requestCode;

    ConversationJoinCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(AVIMConversation avimConversation) {
        presenter.imState.onConversationChanged(avimConversation);
    }

    @Override
    public void onError(Throwable error) {
        // The error is cast to ApiException, so callers must only report that type here.
        presenter.imState.setError(requestCode, (ApiException) error);
    }
}
