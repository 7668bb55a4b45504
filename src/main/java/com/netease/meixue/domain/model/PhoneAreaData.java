/*
 * Root of the phone area data: a list of groups, each of which holds items.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class PhoneAreaData {
    public List<PhoneAreaGroup> list;
}
