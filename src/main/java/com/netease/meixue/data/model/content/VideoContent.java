/*
 * Video card that adds a name, an int mode and ImageAttributes to ResourceContent.
 */
package com.netease.meixue.data.model.content;

import com.netease.meixue.data.model.ImageAttributes;

public class VideoContent extends ResourceContent {

    public String name;

    public int mode;

    public ImageAttributes imageContent;
}
