/*
 * Pairs a ChannelLink with the int position passed in; both fields are final and reachable only
 * through getters, so neither the link reference nor the position can change after construction.
 */
package com.netease.meixue.model2;

import com.netease.meixue.data.model.ChannelLink;

public class ChannelLinkItem {

    private final ChannelLink link;
    private final int position;

    public ChannelLinkItem(ChannelLink link, int position) {
        this.link = link;
        this.position = position;
    }

    public ChannelLink getLink() {
        return link;
    }

    public int getPosition() {
        return position;
    }
}
