/*
 * A collected item: ids, a description and the ProductEntity held in feed.
 */
package com.netease.meixue.data.entity;

public class CollectionEntity {

    public String id;

    public String collectsId;

    public String desc;

    public ProductEntity feed;
}
