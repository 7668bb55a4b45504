/*
 * Immutable pair of a HomeHotActivity and its position; the constructor takes position first, then
 * activity.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.HomeHotActivity;

public class HotActivityItem {
    public final int position;
    public final HomeHotActivity activity;

    public HotActivityItem(int position, HomeHotActivity activity) {
        this.position = position;
        this.activity = activity;
    }
}
