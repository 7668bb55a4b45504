/*
 * Plain data holder for one makeup card's ids, text and image URLs.
 */
package com.netease.meixue.data.model.makeup;

import java.util.List;

public class MakeupCard {

    public String id;

    public String name;

    public String tagId;

    public String desc;

    public String backgroundUrl;

    public List<String> avatarUrls;
}
