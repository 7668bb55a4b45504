/*
 * Bundles a resource id, an int type and a text content for an internal share.
 */
package com.netease.meixue.data.model;

public class InternalShareParams {
    public String resId;
    public int type;
    /**
     * 文本
     */
    public String content;
}
