/*
 * Plain record of a mention: its id, a user summary, content text, a related feed and a creation
 * time.
 */
package com.netease.meixue.data.model.my;

import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.Feed;

public class Mention {

    public String id;

    public UserSummary user;

    public String content;

    public Feed feed;

    public long createTime;

}
