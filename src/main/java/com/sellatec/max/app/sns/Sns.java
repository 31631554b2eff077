/*
 * Auth extends this, so every network that signs in also accepts response intents.
 */
package com.sellatec.max.app.sns;

import android.content.Intent;

/**
 * A social network the app talks to. The network's app answers by starting one of ours with an
 * intent, which is handed on here.
 */
public interface Sns {

	void handleResponse(Intent intent);
}
