package com.avos.avoscloud;

import java.util.List;

/**
 * Stand-in for the cloud SDK's FindCallback: the objects a query found, or the error.
 */
public abstract class FindCallback<T extends AVObject> extends AVCallback<List<T>> {

    public abstract void done(List<T> objects, AVException e);

    @Override
    protected final void internalDone0(List<T> objects, AVException e) {
        done(objects, e);
    }
}
