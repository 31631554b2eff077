/*
 * The no-argument constructor leaves the code 0 and the message null, so such a response reads as
 * a success.
 */
package com.sellatec.max.app.sns;

/**
 * Outcome of a share: error code 0 is success, any other code comes with its message.
 */
public class ShareResponse {

	private int errorCode;
	private String errorMessage;

	public ShareResponse() {
	}

	public ShareResponse(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public boolean isSuccess() {
		// Any non-zero code, negative ones included, counts as a failure.
		return errorCode == 0;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return "ShareResponse{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
	}
}
