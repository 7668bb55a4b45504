/*
 * Holds one hide flag for each item of the share dialog; every item is visible by default except
 * the long image, and instances can only be made through ShareOptionsBuilder. The builder changes
 * a single instance and returns it from build, so builder calls made after build still change that
 * object. The presets set fixed combinations of flags, while setVisibleItems hides everything and
 * then shows only the listed item codes.
 */
package com.netease.meixue.social;

import java.io.Serializable;

public class ShareOptions implements Serializable {


    public boolean hideCopyLink;
    public boolean hideQQZone;
    public boolean hideQQFriends;
    public boolean hideInternal;
    public boolean hideWeChatFriends;
    public boolean hideWeChatTimeLine;
    public boolean hideWeiBo;
    /**
     * True by default, so the long image stays hidden unless setShowLongImage(true) clears it.
     */
    public boolean hideLongImage = true;

    private ShareOptions() {
    }

    public static class ShareOptionsBuilder {
        private ShareOptions options;

        public ShareOptionsBuilder() {
            options = new ShareOptions();
        }

        public ShareOptions build() {
            return options;
        }

        public ShareOptionsBuilder setDefaults() {
            options.hideCopyLink = false;
            options.hideQQZone = false;
            options.hideQQFriends = false;
            options.hideInternal = false;
            options.hideWeChatFriends = false;
            options.hideWeChatTimeLine = false;
            options.hideWeiBo = false;
            options.hideLongImage = true;
            return this;
        }

        /**
         * Like hideInternalOnly but also hides copy link; neither preset touches hideLongImage.
         */
        public ShareOptionsBuilder hideCopyLinkAndInternal() {
            options.hideCopyLink = true;
            options.hideQQZone = false;
            options.hideQQFriends = false;
            options.hideInternal = true;
            options.hideWeChatFriends = false;
            options.hideWeChatTimeLine = false;
            options.hideWeiBo = false;
            return this;
        }

        public ShareOptionsBuilder hideInternalOnly() {
            options.hideCopyLink = false;
            options.hideQQZone = false;
            options.hideQQFriends = false;
            options.hideInternal = true;
            options.hideWeChatFriends = false;
            options.hideWeChatTimeLine = false;
            options.hideWeiBo = false;
            return this;
        }

        /**
         * Private and called only from setVisibleItems, where it serves as a clean starting point;
         * it also hides the long image.
         */
        private ShareOptionsBuilder hideAll() {
            options.hideCopyLink = true;
            options.hideQQZone = true;
            options.hideQQFriends = true;
            options.hideInternal = true;
            options.hideWeChatFriends = true;
            options.hideWeChatTimeLine = true;
            options.hideWeiBo = true;
            options.hideLongImage = true;
            return this;
        }

        public ShareOptionsBuilder setShowLongImage(boolean val) {
            options.hideLongImage = !val;
            return this;
        }

        public ShareOptionsBuilder setShowQqZone(boolean val) {
            options.hideQQZone = !val;
            return this;
        }

        /**
         * Example: items {1, 6} leaves only WeChat friends and Weibo visible, with the long image
         * hidden. A null or empty array changes nothing, and unknown codes are ignored. Codes 1 to
         * 4 and 6 match the platform codes used by ShareManager.dispatchShare.
         */
        public ShareOptionsBuilder setVisibleItems(int[] items) {
            if (items == null || items.length == 0) {
                return this;
            }
            hideAll();
            for (int item : items) {
                switch (item) {
                    case 1:
                        options.hideWeChatFriends = false;
                        break;
                    case 2:
                        options.hideWeChatTimeLine = false;
                        break;
                    case 3:
                        options.hideQQFriends = false;
                        break;
                    case 4:
                        options.hideQQZone = false;
                        break;
                    case 5:
                        options.hideInternal = false;
                        break;
                    case 6:
                        options.hideWeiBo = false;
                        break;
                    case 7:
                        options.hideCopyLink = false;
                        break;
                }
            }
            return this;
        }
    }
}
