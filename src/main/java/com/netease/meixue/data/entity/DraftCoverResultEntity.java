/*
 * Gson-mapped holder for a draft's cover: the source type code and the cover image URL.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class DraftCoverResultEntity {

    @SerializedName(value = "coverImageSourceType")
    public int sourceType;

    @SerializedName(value = "coverUrl")
    public String url;
}
