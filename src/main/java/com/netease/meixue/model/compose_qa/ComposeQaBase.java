package com.netease.meixue.model.compose_qa;

/**
 * Common models for both ComposeQuestion and ComposeAnswer
 */
public abstract class ComposeQaBase {
    /**
     * Subclass equals and hashCode ignore type, abtest and pvid.
     */
    public int type;
    public String abtest;
    public String pvid;
}
