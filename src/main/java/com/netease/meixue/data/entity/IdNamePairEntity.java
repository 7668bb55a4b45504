/*
 * Plain pair of a string id and a name.
 */
package com.netease.meixue.data.entity;

public class IdNamePairEntity {

    public String id;

    public String name;
}
