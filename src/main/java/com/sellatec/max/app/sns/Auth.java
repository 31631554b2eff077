/*
 * Adds sign-in to Sns; a caller starts it with authorize and learns the outcome through
 * AuthCallback.
 */
package com.sellatec.max.app.sns;

import android.content.Intent;

/**
 * A network that signs the user in. isBind true links the network's account to the signed-in
 * user instead of signing in with it.
 */
public interface Auth extends Sns {

	void authorize(AuthCallback callback, boolean isBind);

	/**
	 * The activity result that ends an authorization through the network's app.
	 */
	void onAuthorizeResult(int requestCode, int resultCode, Intent data);
}
