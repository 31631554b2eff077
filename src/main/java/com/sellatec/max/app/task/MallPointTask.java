package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.MallAvailablePoint;
import com.sellatec.max.app.state.AvailablePointState;

/**
 * Fetches the mall points available for a goods item and posts them with this task's request id
 * inside an AvailablePointState.
 */
public class MallPointTask extends RequestTask<MallAvailablePoint> {

	private String goodsId;

	public MallPointTask(int reqId, String goodsId) {
		super(reqId);
		this.goodsId = goodsId;
	}

	@Override
	public MallAvailablePoint call() throws ApiException {
		return api.getAvailablePoint(goodsId);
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
