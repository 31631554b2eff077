/*
 * Fetches the find-follow result from the api and, on success, wraps it in a FollowResultState
 * posted on the bus from getBus.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.FindFollowResult;
import com.sellatec.max.app.state.FollowResultState;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

public class FollowTask extends RequestTask<FindFollowResult> {

	@Inject
	SocialContentView statusState;

	public FollowTask(int requestId) {
		super(requestId);
	}

	@Override
	public FindFollowResult call() throws ApiException {
		return api.getFindFollowResult();
	}

	public void postFollowResult(FindFollowResult result) {
		// A new FollowResultState is built for each result.
		getBus().post(new FollowResultState(result));
	}
	@Override
	public void onSuccess(FindFollowResult findFollowResult) {
		postFollowResult(findFollowResult);
	}
}
