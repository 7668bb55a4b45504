/*
 * One phone area group: a string index and its list of items.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class PhoneAreaGroup {
    public String index;
    public List<PhoneAreaItem> list;
}
