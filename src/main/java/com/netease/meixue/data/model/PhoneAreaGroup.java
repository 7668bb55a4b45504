/*
 * Groups phone area items under one index string.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class PhoneAreaGroup {

    public String index;

    public List<PhoneAreaItem> list;
}
