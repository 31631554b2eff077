package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's AVMobilePhoneVerifyCallback: done(null) on success, else done(error).
 */
public abstract class AVMobilePhoneVerifyCallback extends DoneCallback {
}
