/*
 * Wraps a list of UserDynamicEntity items in a single field.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class UserDynamicListEntity {
    public List<UserDynamicEntity> list;
}
