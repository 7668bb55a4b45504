/*
 * Defines what each sharing platform provides: login with an auth callback, sharing media of a
 * given type to result callbacks, reporting whether its app is installed, taking forwarded
 * activity results, and releasing held state.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.Intent;

import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;

import java.util.List;

public interface ShareHandler {

    void login(Activity activity, ShareAuthCallback authCallback);

    void share(Activity activity, int shareType, ShareMediaData shareMediaData,
            List<ShareResultCallback> callbacks);

    boolean isAppInstalled();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void release();
}
