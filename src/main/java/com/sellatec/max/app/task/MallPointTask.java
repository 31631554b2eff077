package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.MallAvailablePoint;
import com.sellatec.max.app.state.AvailablePointState;

/**
 * Fetches a user's available mall points and posts them with this task's request id inside an
 * AvailablePointState.
 */
public class MallPointTask extends RequestTask<MallAvailablePoint> {

	private String userId;

	public MallPointTask(int reqId, String userId) {
		super(reqId);
		this.userId = userId;
	}

	@Override
	public MallAvailablePoint call() throws ApiException {
		return api.getAvailablePoint(userId);
	}

	public void postPoint(MallAvailablePoint point) {
		// The point object is wrapped as fetched; no null check is made.
		busLazy.get().post(new AvailablePointState(getRequestId(), point));
	}

	@Override
	public void onSuccess(MallAvailablePoint mallAvailablePoint) {
		postPoint(mallAvailablePoint);
	}
}
