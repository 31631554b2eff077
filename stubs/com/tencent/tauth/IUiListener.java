package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's IUiListener: takes the outcome of a QQ login, share or request.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
