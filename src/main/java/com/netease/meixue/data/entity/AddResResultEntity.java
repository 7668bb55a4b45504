/*
 * Result holder with an id and an isDefault flag.
 */
package com.netease.meixue.data.entity;

public class AddResResultEntity {

    public boolean isDefault;

    public String id;
}
