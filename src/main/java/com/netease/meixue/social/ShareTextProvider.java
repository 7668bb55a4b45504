package com.netease.meixue.social;

/**
 * Supplies the share title and subtitle for a channel name and share type; the long image takes
 * its text from provideText.
 */
public interface ShareTextProvider {

    String getShareTitle(String channel, int shareType);

    default String getShareSubTitle(String channel, int shareType) {
        return null;
    }

    default String provideText(String channel, int shareType) {
        return getShareSubTitle(channel, shareType);
    }
}
