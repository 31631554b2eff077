package com.sellatec.max.app.entity;

/**
 * 微信预支付信息 of an order (shop.order.weixinPay): the order's payment fields appId, mchId and
 * prepayId, so it is an Order.
 */
public class WXPrePay extends Order {
}
