/*
 * Plain holder with a single string field named key.
 */
package com.netease.meixue.data.entity;

public class InitAppInfoEntity {

    public String key;
}
