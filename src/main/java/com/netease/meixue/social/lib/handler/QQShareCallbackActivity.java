/*
 * Hosts a QQ or Qzone share in a short-lived activity, so the Tencent SDK has an activity whose
 * onActivityResult reaches the shared QQShareHandler. start registers the result callbacks
 * directly on the handler, because only the share type and the parcelable media data travel in the
 * intent, and then launches the activity. onCreate runs the share, and the activity finishes once
 * a result or a new intent comes back.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;

import java.util.List;

public class QQShareCallbackActivity extends Activity {
    protected QQShareHandler shareHandler;

    public static void start(Context context, int shareType, ShareMediaData shareMediaData,
            List<ShareResultCallback> callbacks) {
        // This is the ShareManager's "qq" platform instance, the same one onCreate looks up, which
        // is how the callbacks registered here reach the share.
        QQShareHandler shareHandler = (QQShareHandler) ShareManager.getInstance(context).getPlatform("qq");
        Intent i = new Intent(context, QQShareCallbackActivity.class);
        i.putExtra("extra_share_type", shareType);
        i.putExtra("extra_share_media_data", shareMediaData);
        if (callbacks != null && !callbacks.isEmpty()) {
            for (ShareResultCallback callback : callbacks) {
                shareHandler.addCallback(callback);
            }
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareHandler = (QQShareHandler) ShareManager.getInstance(this).getPlatform("qq");
        // Sharing only on a fresh start keeps a recreated activity from sending the share a second
        // time.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                // A missing extra falls back to type 3, which is the QQ branch of
                // QQShareHandler.share.
                int shareType = getIntent().getIntExtra("extra_share_type", 3);
                ShareMediaData mediaData = getIntent().getParcelableExtra("extra_share_media_data");
                shareHandler.share(this, shareType, mediaData, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before finish so the handler's listener reports the outcome while this
        // activity still exists.
        shareHandler.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        finish();
    }
}
