/*
 * Returns nothing; success or failure reaches the callback as a ShareResponse.
 */
package com.sellatec.max.app.sns;

/**
 * A network that shares: the outcome goes to the callback.
 */
public interface Share {

	void shareTo(ShareObject task, ShareCallback callback);
}
