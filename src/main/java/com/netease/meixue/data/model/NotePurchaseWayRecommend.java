/*
 * One page of purchase ways; hasNext tells whether another page follows.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class NotePurchaseWayRecommend {

    public List<PurchaseWay> list;

    public boolean hasNext;
}
