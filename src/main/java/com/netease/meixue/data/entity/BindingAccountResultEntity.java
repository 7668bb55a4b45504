/*
 * Wrapper whose list field holds BindingAccountEntity items.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class BindingAccountResultEntity {

    public List<BindingAccountEntity> list;
}
