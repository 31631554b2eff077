package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * Fetches one page of users for userKey and keeps the pages in TravelState under that key.
 */
public class UserListTask extends RequestTask<List<User>> {

	@Inject
	TravelState travelState;

	private String userKey;
	private int page;
	private int pageSize;

	public UserListTask(int requestId, String userKey, int page, int pageSize) {
		super(requestId);
		this.userKey = userKey;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public List<User> call() throws ApiException {
		return api.getActivityLikerPage(userKey, page, pageSize);
	}

	@Override
	public void onSuccess(List<User> users) {
		saveUserList(users);
	}

	public void saveUserList(List<User> users) {
		// A missing result for this key starts a new one.
		UserResult result = travelState.getFollowers(userKey);
		if (result == null) {
			result = new UserResult();
		}

		// There is no empty check, so an empty or null page still goes to setResult before it is
		// stored.
		result.setResult(page, pageSize, users);
		travelState.setFollowers(userKey, result);
	}

}
