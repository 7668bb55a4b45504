/*
 * Shared public fields for composed question-and-answer entries: an int type, pvid and abtest.
 */
package com.netease.meixue.model.quiz;

public abstract class ComposeQaBase {

    public int type;

    public String pvid;

    public String abtest;
}
