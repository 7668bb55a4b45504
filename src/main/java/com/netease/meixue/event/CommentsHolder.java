/*
 * Holds one CommentsSource in a public field set by the constructor.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.CommentsSource;

public class CommentsHolder {

    public CommentsSource source;

    public CommentsHolder(CommentsSource source) {
        this.source = source;
    }
}
