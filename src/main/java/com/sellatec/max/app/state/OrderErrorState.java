/*
 * Pairs a CodeState status code with an Order and the ApiException linked to it, both in public
 * final fields.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Order;

public class OrderErrorState extends CodeState {

    public final Order order;

    public final ApiException error;

    public OrderErrorState(int code, Order order, ApiException error) {
        super(code);
        this.order = order;
        this.error = error;
    }
}
