/*
 * Receives the outcome of a platform login: a token and profile map, a cancel, or an error
 * message.
 */
package com.netease.meixue.social.lib.callback;

import java.util.Map;

public interface ShareAuthCallback {
    void onComplete(String platform, Map<String, String> accessToken);

    void onCancel(String platform);

    void onError(String platform, String message);
}
