/*
 * Flat summary of one item with its cover, title, read count and author.
 */
package com.netease.meixue.data.entity.product;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.entity.UserEntity;

public class RepoSimpleEntity {

    public String id;
    /**
     * Gson fills this field from either a coverUrl or an imageUrl key.
     */
    @SerializedName(value = "coverUrl", alternate = "imageUrl")
    public String coverUrl;
    public String title;
    public int readCount;
    public UserEntity author;
    public int coverImageSource;
}
