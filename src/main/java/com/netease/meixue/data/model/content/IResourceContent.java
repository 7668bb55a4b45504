package com.netease.meixue.data.model.content;

/**
 * Marker interface for resource contents.
 */
public interface IResourceContent {
}
