/*
 * One phone area entry: a string index and its list of strings.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class PhoneAreaItem {
    public String index;
    public List<String> item;
}
