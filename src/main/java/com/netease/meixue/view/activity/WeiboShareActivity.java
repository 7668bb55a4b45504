/*
 * Hands a share to the Weibo SDK and finishes once Weibo reports back. Callers start it with
 * either an image path or a flag saying a bitmap is waiting. The bitmap itself is held by the
 * injected ShareManager, not carried in the intent. onCreate performs the share, and results
 * arrive through onNewIntent and onResponse, which both forward to ShareManager. The shared bitmap
 * is cleared once used and again on destroy.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.internal.di.components.WeiboShareComponentBuilder;
import com.netease.meixue.social.ShareManager;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import javax.inject.Inject;

public class WeiboShareActivity extends BaseActivity implements IWeiboHandler.Response {

    @Inject
    ShareManager presenter;

    public static void shareWithImage(Context context, String content, String imagePath, String main_Url) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("img_path", imagePath);
        intent.putExtra("url", main_Url);
        context.startActivity(intent);
    }

    /**
     * Only a flag travels in the intent. The bitmap must already be stored with
     * ShareManager.setShareBitmap before this is called.
     */
    public static void shareWithBitmap(Context context, String content, boolean hasBitmap, String main_Url) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("bitmap", hasBitmap);
        intent.putExtra("url", main_Url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);

        // Injection must come before the first use of presenter below, which is null until then.
        WeiboShareComponentBuilder.builder().activityModule(getActivityModule()).applicationComponent(getApplicationComponent()).build().inject(this);

        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        String mainUrl = intent.getStringExtra("url");

        // The bitmap extra is checked first. If neither extra is present, nothing is shared and
        // the activity stays open.
        if (intent.hasExtra("bitmap")) {
            Bitmap bitmap = presenter.getShareBitmap();
            presenter.getWeiboSharer().share(this, content, bitmap, mainUrl);
            // Clears the held bitmap right after handing it over, so a later share can't reuse a
            // stale image.
            presenter.setShareBitmap(null);
        } else if (intent.hasExtra("img_path")) {
            String path = intent.getStringExtra("img_path");
            presenter.getWeiboSharer().share(this, content, path, mainUrl);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Passes this activity as the response handler, so the result reaches onResponse before
        // the activity finishes.
        presenter.handleWeiboIntent(intent, this);
        finish();
    }

    @Override
    public void onResponse(BaseResponse baseRequest) {
        presenter.onWeiboResponse(baseRequest);
    }

    /**
     * Finishes on any result, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter.setShareBitmap(null);
        super.onDestroy();
    }
}
