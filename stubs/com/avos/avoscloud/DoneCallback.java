package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK: the shape of the callbacks that report only success or an error.
 */
abstract class DoneCallback extends AVCallback<Void> {

    public abstract void done(AVException e);

    @Override
    protected final void internalDone0(Void result, AVException e) {
        done(e);
    }
}
