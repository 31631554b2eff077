package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * Fetches the users who joined an activity one page at a time and keeps the pages in TravelState
 * under its activityId.
 */
public class UserSearchTask extends RequestTask<List<User>> {

	@Inject
	TravelState travelState;

	private String activityId;
	private int page;
	private int pageSize;

	public UserSearchTask(int requestId, String activityId, int page, int pageSize) {
		super(requestId);
		this.activityId = activityId;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public List<User> call() throws ApiException {
		return api.getActivityJoinerPage(activityId, page, pageSize);
	}

	public void saveUserList(List<User> users) {

		// A missing result for this activity starts a new one.
		UserResult result = travelState.getJoinUserResult(activityId);
		if (result == null) {
			result = new UserResult();
		}

		// There is no empty check, so an empty or null page still goes to setResult before it is
		// stored again.
		result.setResult(page, pageSize, users);
		travelState.setJoinUserResult(activityId, result);
	}

	@Override
	public void onSuccess(List<User> users) {
		saveUserList(users);
	}
}
