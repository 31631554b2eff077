package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's GetCallback: the object got or fetched, or the error.
 */
public abstract class GetCallback<T extends AVObject> extends AVCallback<T> {

    public abstract void done(T object, AVException e);

    @Override
    protected final void internalDone0(T object, AVException e) {
        done(object, e);
    }
}
