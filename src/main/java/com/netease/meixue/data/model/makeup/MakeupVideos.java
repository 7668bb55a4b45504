/*
 * Holds a list of composed videos, a list of users and a hasNext flag as plain public fields.
 */
package com.netease.meixue.data.model.makeup;

import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.User;

import java.util.List;

public class MakeupVideos {

    public List<ComposeVideo> list;

    public List<User> bloggers;

    public boolean hasNext;

}
