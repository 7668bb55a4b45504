package com.netease.meixue.social;

import android.app.Activity;

import com.netease.meixue.social.lib.callback.ShareResultCallback;

import java.util.List;

/**
 * What the share dialog hands a picked channel to: ShareManager runs the share and reports the
 * user the share is tracked for.
 */
public interface ShareHandler {

    void dispatchShare(int platform, Activity activity, ShareData data, List<ShareResultCallback> callbacks,
            boolean isSilent);

    String getUserId();
}
