/*
 * Wraps one FindFollowResult, without a status code, and returns it unchanged from its getter.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.FindFollowResult;

public class FollowResultState  {

	private FindFollowResult result;

	public FollowResultState(FindFollowResult result) {
		this.result = result;
	}

	public FindFollowResult getResult() {
		return result;
	}
	
}
