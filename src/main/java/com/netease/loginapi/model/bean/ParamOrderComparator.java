/*
 * Orders request pairs by the position of their key in the given array. With
 * {"product","pinfo","params"}, comparing pinfo (1) with product (0) gives 1, which places product
 * first.
 */
package com.netease.loginapi.model.bean;

import com.netease.http.request.Pair;
import com.netease.loginapi.util.ValueUtil;

import java.util.Comparator;

class ParamOrderComparator implements Comparator<Pair> {
    final SdkInitRequest owner;
    final String[] order;

    ParamOrderComparator(SdkInitRequest owner, String[] order) {
        this.owner = owner;
        this.order = order;
    }

    public int compareByOrder(Pair o1, Pair o2) {
        return ValueUtil.indexOf(order, o1.getKey()) - ValueUtil.indexOf(order, o2.getKey());
    }

    @Override
    public int compare(Pair o, Pair t1) {
        return compareByOrder(o, t1);
    }
}
