/*
 * Goods subtype with no members of its own; Entity.toString lists no fields for it.
 */
package com.sellatec.max.app.entity;

public class LokerGoods extends Goods {
}
