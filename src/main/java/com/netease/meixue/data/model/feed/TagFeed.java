package com.netease.meixue.data.model.feed;

/**
 * Adds no fields. Only its type tells it apart from Feed.
 */
public class TagFeed extends Feed {
}
