/*
 * Flat video summary holding title, cover, duration, read count, author and the abtest and pvid
 * strings.
 */
package com.netease.meixue.data.entity.product;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.entity.UserEntity;

public class VideoSimpleEntity {

    public String id;
    public String title;
    /**
     * Gson fills this field from either a coverUrl or a coverImg key.
     */
    @SerializedName(value = "coverUrl", alternate = "coverImg")
    public String coverUrl;
    public long duration;
    public int readCount;

    public UserEntity author;

    public String abtest;
    public String pvid;

    public VideoSimpleEntity() {
    }
}
