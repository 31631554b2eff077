/*
 * Fetches one page of the users who liked an activity and merges it into that activity's
 * UserResult in TravelState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * Fetches one page of the users who liked an activity and keeps the pages in TravelState under
 * its activityId.
 */
public class UserListTask extends RequestTask<List<User>> {

	@Inject
	TravelState travelState;

	private String activityId;
	private int page;
	private int pageSize;

	public UserListTask(int requestId, String activityId, int page, int pageSize) {
		super(requestId);
		this.activityId = activityId;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public List<User> call() throws ApiException {
		return api.getActivityLikerPage(activityId, page, pageSize);
	}

	@Override
	public void onSuccess(List<User> users) {
		saveUserList(users);
	}

	public void saveUserList(List<User> users) {
		// Liker results are keyed by activityId, and an activity with no stored result starts with
		// a new UserResult.
		UserResult result = travelState.getLikeUserResult(activityId);
		if (result == null) {
			result = new UserResult();
		}

		// No emptiness check is made, so an empty page is passed to setResult too. For example,
		// page 2 with pageSize 20 merges whatever came back for that page into the activity's
		// result.
		result.setResult(page, pageSize, users);
		travelState.setLikeUserResult(activityId, result);
	}

}
