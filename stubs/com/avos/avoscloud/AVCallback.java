package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's AVCallback: the base of the callbacks, called on the main looper.
 */
public abstract class AVCallback<T> {

    protected abstract void internalDone0(T result, AVException e);
}
