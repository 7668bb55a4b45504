/*
 * Plain data holder linking a user to a note, a product and a SKU key.
 */
package com.netease.meixue.data.entity;

public class UserResContextEntity {
    public String userId;
    public String noteId;
    public long noteUpdateTime;
    public String productId;
    public String skuKey;
    public long noteScore;
}
