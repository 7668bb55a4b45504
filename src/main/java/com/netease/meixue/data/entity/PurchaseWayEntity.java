/*
 * Id and name of a purchase way, which NoteEntity references.
 */
package com.netease.meixue.data.entity;

public class PurchaseWayEntity {
    public String id;
    public String name;
}
