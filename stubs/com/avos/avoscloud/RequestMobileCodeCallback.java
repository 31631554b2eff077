package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's RequestMobileCodeCallback: done(null) on success, else done(error).
 */
public abstract class RequestMobileCodeCallback extends DoneCallback {
}
