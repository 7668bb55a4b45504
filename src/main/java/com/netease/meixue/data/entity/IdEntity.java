/*
 * Plain holder with a single string id field.
 */
package com.netease.meixue.data.entity;

public class IdEntity {

    public String id;
}
