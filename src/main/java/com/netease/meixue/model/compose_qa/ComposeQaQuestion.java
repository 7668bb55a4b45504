/*
 * Question entry with an id, title and answer count; without an equals override, instances compare
 * by identity.
 */
package com.netease.meixue.model.compose_qa;

public class ComposeQaQuestion extends ComposeQaBase {

    public String id;
    public String title;
    public long answerCount;
}
