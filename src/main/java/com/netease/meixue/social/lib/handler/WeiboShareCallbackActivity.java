/*
 * Hosts a Weibo share in a short-lived activity and relays its outcome to the shared WeiboHandler.
 * start registers the result callbacks on the handler looked up as "weibo" and passes only the
 * media data in the intent, and onCreate shares it with type 6. When the share returns,
 * onNewIntent hands the intent, with this activity as the WbShareCallback, to the handler and then
 * finishes. The three WbShareCallback methods pass each outcome to the handler unchanged.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.List;

public class WeiboShareCallbackActivity extends Activity implements WbShareCallback {
    protected WeiboHandler shareHandler;

    public static void start(Context context, ShareMediaData shareMediaData,
            List<ShareResultCallback> callbacks) {
        WeiboHandler shareHandler = (WeiboHandler) ShareManager.getInstance(context).getPlatform("weibo");
        Intent i = new Intent(context, WeiboShareCallbackActivity.class);
        i.putExtra("extra_share_media_data", shareMediaData);
        if (callbacks != null && !callbacks.isEmpty()) {
            for (ShareResultCallback callback : callbacks) {
                shareHandler.addShareCallback(callback);
            }
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareHandler = (WeiboHandler) ShareManager.getInstance(this).getPlatform("weibo");
        // Only a fresh start shares, so an activity recreated with saved state does not share
        // again.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                ShareMediaData mediaData = getIntent().getParcelableExtra("extra_share_media_data");
                shareHandler.share(this, 6, mediaData, null);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        shareHandler.handleIntent(intent, this);
        finish();
    }


    @Override
    public void onWbShareSuccess() {
        shareHandler.onWbShareSuccess();
    }

    @Override
    public void onWbShareCancel() {
        shareHandler.onWbShareCancel();
    }

    @Override
    public void onWbShareFail() {
        shareHandler.onWbShareFail();
    }
}
