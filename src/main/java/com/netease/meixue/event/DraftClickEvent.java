package com.netease.meixue.event;

/**
 * A tap on the drafts entry of a content list.
 */
public class DraftClickEvent {
}
