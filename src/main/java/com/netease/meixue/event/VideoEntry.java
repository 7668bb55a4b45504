/*
 * List item wrapping a VideoSimple; its public position starts at 0, and the inherited type is
 * unchanged.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.VideoSimple;

public class VideoEntry extends ListItemBase {
    public VideoSimple video;
    public int position;

    public VideoEntry(VideoSimple video) {
        this.video = video;
    }
}
