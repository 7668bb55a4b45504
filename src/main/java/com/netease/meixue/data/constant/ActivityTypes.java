package com.netease.meixue.data.constant;

import android.net.Uri;

/**
 * Kinds of entries in the follow feed (value = ordinal + 1, as the server numbers them), and the
 * resource type an in-app link points at.
 */
public class ActivityTypes {

    public enum ActivityType {
        PUB_NOTE, SHARE_NOTE, SHARE_REPO, SHARE_PRODUCT, SHARE_SKU, SHARE_BRAND, PUB_REPO,
        PUB_VIDEO, SHARE_VIDEO, PUB_QUESTION, SHARE_QUESTION, PUB_ANSWER, SHARE_ANSWER;

        public int getValue() {
            return ordinal() + 1;
        }
    }

    /**
     * The resource type of a link by its first path segment (or host): user 1, note 2, repo 3,
     * product 4, brand 5, tag 6, video 20, question 30, answer 35; 0 for anything else.
     */
    public static int fromUrl(String url) {
        if (url == null) {
            return 0;
        }
        Uri uri = Uri.parse(url);
        String kind = uri.getPathSegments().isEmpty() ? uri.getHost() : uri.getPathSegments().get(0);
        if (kind == null) {
            return 0;
        }
        switch (kind) {
            case "user":
                return 1;
            case "note":
                return 2;
            case "repo":
                return 3;
            case "product":
                return 4;
            case "brand":
                return 5;
            case "tag":
                return 6;
            case "video":
                return 20;
            case "question":
                return 30;
            case "answer":
                return 35;
            default:
                return 0;
        }
    }
}
