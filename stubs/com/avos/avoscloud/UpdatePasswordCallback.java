package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's UpdatePasswordCallback: done(null) on success, else done(error).
 */
public abstract class UpdatePasswordCallback extends DoneCallback {
}
