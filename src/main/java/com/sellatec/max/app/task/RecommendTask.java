/*
 * Fetches the recommend list from the api and, on success, posts it on the bus from getBus as a
 * RecommendListState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Recommend;
import com.sellatec.max.app.state.RecommendListState;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

public class RecommendTask extends RequestTask<List<Recommend>> {

	@Inject
	UserState userState;

	public RecommendTask(int requestId) {
		super(requestId);
	}

	@Override
	public List<Recommend> call() throws ApiException {
		return api.getRecommends();
	}

	public void postRecommend(List<Recommend> recommends) {
		// A new RecommendListState wraps each list that is fetched.
		getBus().post(new RecommendListState(recommends));
	}
	@Override
	public void onSuccess(List<Recommend> recommends) {
		postRecommend(recommends);
	}
}
