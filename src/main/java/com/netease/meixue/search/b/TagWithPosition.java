/*
 * Pairs a TagItem with an int position in one mutable object; the constructor only stores both.
 */
package com.netease.meixue.search.b;

import com.netease.meixue.data.model.goods.TagItem;

public class TagWithPosition {

    public TagItem tag;
    public int position;

    public TagWithPosition(TagItem tag, int position) {
        this.tag = tag;
        this.position = position;
    }
}
