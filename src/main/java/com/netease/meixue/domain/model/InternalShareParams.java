/*
 * Holds share data: an integer type, a resource id and content text.
 */
package com.netease.meixue.domain.model;

public class InternalShareParams {
    public int type;
    public String resId;
    public String content;
}
