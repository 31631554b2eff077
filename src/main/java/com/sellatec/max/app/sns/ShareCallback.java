/*
 * ShareActivity implements it to close on success or show the error.
 */
package com.sellatec.max.app.sns;

public interface ShareCallback {

	void onShareResponse(ShareResponse response);
}
