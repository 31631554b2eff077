/*
 * Creates an order from an OrderForm and reports both outcomes on the bus as an OrderErrorState
 * tagged with the request id. On success the state carries the Order and a null exception; on
 * error it carries the exception and a null order. Because the class extends RequestTask<Order>,
 * onSuccess and call are typed and need no casts.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.OrderForm;
import com.sellatec.max.app.state.OrderErrorState;

public class OrderTask2 extends RequestTask<Order> {

    private OrderForm orderForm;

    public OrderTask2(int requestId, OrderForm orderForm) {
        super(requestId);
        this.orderForm = orderForm;
    }

    public Order createOrder() throws ApiException{
        return api.createOrder(orderForm);
    }

    @Override
    public void onError(ApiException ex) {
        OrderErrorState state = new OrderErrorState(getRequestId(), null, ex);
        busLazy.get().post(state);
    }

    public void postOrder(Order order){
        OrderErrorState state = new OrderErrorState(getRequestId(), order, null);
        busLazy.get().post(state);
    }

    @Override
    public void onSuccess(Order result) {
        postOrder(result);
    }

    @Override
    public Order call() throws ApiException {
        return createOrder();
    }
}
