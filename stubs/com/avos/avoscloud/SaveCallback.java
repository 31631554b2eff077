package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's SaveCallback: done(null) on success, else done(error).
 */
public abstract class SaveCallback extends DoneCallback {
}
