/*
 * Carries one action code through the tag manager's RxBus to TagFollowFragment, which switches on
 * it.
 */
package com.netease.meixue.tag.normal;

public class TagActionEvent {
    public int action = -1;

    public TagActionEvent(int action) {
        this.action = action;
    }
}
