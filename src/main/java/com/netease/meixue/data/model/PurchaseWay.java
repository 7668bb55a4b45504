/*
 * One purchase way: an id and a display name.
 */
package com.netease.meixue.data.model;

public class PurchaseWay {

    public String id;
    
    public String name;
}
