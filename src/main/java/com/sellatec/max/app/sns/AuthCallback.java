/*
 * Receives what BaseAuth's cloud sign-in or bind returned, converted.
 */
package com.sellatec.max.app.sns;

/**
 * Outcome of an authorization: null on success, else the reason it failed.
 */
public interface AuthCallback {

	void onResult(AuthException e);
}
