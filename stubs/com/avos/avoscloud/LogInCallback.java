package com.avos.avoscloud;

/**
 * Stand-in for the cloud SDK's LogInCallback: the user logged in, or the error.
 */
public abstract class LogInCallback<T extends AVUser> extends GetCallback<T> {
}
