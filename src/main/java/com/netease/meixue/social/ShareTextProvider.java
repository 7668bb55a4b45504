package com.netease.meixue.social;

/**
 * Supplies share text and title for a resource type name and id.
 */
public interface ShareTextProvider {

    String getText(String typeName, int typeId);

    String getTitle(String typeName, int shareResId);
}
