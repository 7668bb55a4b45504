/*
 * Receives each share's outcome for a platform and share type; QQShareHandler and ShareHelper pass
 * null as resultInfo in every call they make.
 */
package com.netease.meixue.social.lib.callback;

public interface ShareResultCallback {

    void onComplete(String platform, int shareType);

    void onComplete(String resultInfo, String platform, int shareType);

    void onCancel(String resultInfo, String platform, int shareType);

    void onError(String resultInfo, String platform, int shareType, String msg);

}
