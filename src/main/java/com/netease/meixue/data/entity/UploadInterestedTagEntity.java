/*
 * A TagEntity with an added type string and followed flag, built from an id and name.
 */
package com.netease.meixue.data.entity;

public class UploadInterestedTagEntity extends TagEntity {
    public String type;
    public boolean followed;

    public UploadInterestedTagEntity(String id, String name){
        super(id,name);
    }

}
