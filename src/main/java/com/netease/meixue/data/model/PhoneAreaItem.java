/*
 * One phone area entry: an index string and its list of item strings.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class PhoneAreaItem {

    public String index;

    public List<String> item;
}
