/*
 * Fetches one page of orders and merges it into the OrderListResult held by UserState. The tab
 * type is used only as the request id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.state.UserState;
import com.sellatec.max.app.state.UserState.OrderListResult;

import java.util.List;

import javax.inject.Inject;

public class OrderListTask extends RequestTask<List<Order>> {

    @Inject
    UserState userState;

    private int page;
    private int pageSize;

    public OrderListTask(int tabType, int page, int pageSize) {
        super(tabType);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public List<Order> call() throws ApiException {
        return api.getOrderPage(page, pageSize);
    }

    @Override
    public void onSuccess(List<Order> orders) {
        saveOrderList(orders);
    }

    public void saveOrderList(List<Order> orders) {
        // A null stored result is replaced with a new OrderListResult before merging.
        OrderListResult result = userState.getOrderResult();
        if (result == null) {
            result = new OrderListResult();
        }

        // Unlike the goods list tasks, no emptiness check is made, so an empty or null page is
        // passed to setResult as well.
        result.setResult(page, pageSize, orders);
        userState.setOrderResult(result);

    }

}
