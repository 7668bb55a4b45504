/*
 * Carries a resource id and an int resource type, both fixed at construction, as a
 * negative-feedback body.
 */
package com.netease.meixue.data.model;

public class NegativeFeedbackBody {
    public String resId;
    public int resType;

    public NegativeFeedbackBody(String id, int type) {
        this.resId = id;
        this.resType = type;
    }
}
