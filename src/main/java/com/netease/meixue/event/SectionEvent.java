package com.netease.meixue.event;

/**
 * A tap on a discovery section's "more": the section type and its title.
 */
public class SectionEvent {
    public int type;
    public String title;
}
