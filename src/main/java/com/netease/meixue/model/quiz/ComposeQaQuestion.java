/*
 * Question entry adding id, title and a long answer count, with identity equality.
 */
package com.netease.meixue.model.quiz;

public class ComposeQaQuestion extends ComposeQaBase {

    public String id;

    public String title;

    public long answerCount;

}
