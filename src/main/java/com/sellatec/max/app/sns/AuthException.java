/*
 * Built from either a message or a cause; BaseAuth uses the message form.
 */
package com.sellatec.max.app.sns;

public class AuthException extends Exception {

	public AuthException(String message) {
		super(message);
	}

	public AuthException(Throwable cause) {
		super(cause);
	}
}
