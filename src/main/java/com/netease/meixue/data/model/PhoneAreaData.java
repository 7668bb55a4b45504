/*
 * Top-level list of phone area groups.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class PhoneAreaData {
    public List<PhoneAreaGroup> list;
}
