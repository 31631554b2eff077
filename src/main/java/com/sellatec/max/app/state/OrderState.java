/*
 * Pairs a CodeState status code with an Order in a public final field.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.Order;

public class OrderState extends CodeState {

    public final Order order;

    public OrderState(int code, Order order) {
        super(code);
        this.order = order;
    }
}
