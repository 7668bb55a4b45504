/*
 * Event class with no fields, so an instance carries meaning only through its type.
 */
package com.netease.meixue.goods.event;

public class GoodsEvent {

    public GoodsEvent() {

    }
}
