/*
 * Fetches one order by its id and posts it on the bus as an OrderState that also carries this
 * task's request id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.state.OrderState;

public class OrderTask extends RequestTask<Order> {
	private String orderId;

	public OrderTask(int requestId, String orderId) {
		super(requestId);
		this.orderId = orderId;
	}

	@Override
	public Order call() throws ApiException {
		return api.getOrderById(orderId);
	}

	@Override
	public void onSuccess(Order order) {
		postOrder(order);
	}

	public void postOrder(Order order) {
		// The bus is reached through busLazy.get() on each post.
		busLazy.get().post(new OrderState(getRequestId(), order));
	}

}
