/*
 * Builds the Weibo variant of the share observable. bind takes platform from the channelTypes
 * entry under weibo, and createObservable combines the share text, the page URL and weiboTail into
 * one summary string and attaches an image as a local file path. Unlike GenericShareTask it sets
 * no title, web page URL or thumbnail, and it queries the callback and the listener with weibo and
 * 6 rather than the bound shareType.
 */
package com.netease.meixue.social.share;

import android.text.TextUtils;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.cache.ShareImageHelper;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.lib.data.ShareMediaDataBuilder;

import javax.inject.Inject;

public class WeiboShareTask extends ShareTaskBase {


    @Inject
    public WeiboShareTask(TaskExecutor taskExecutor,
                          SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    @Override
    public void bind(int shareType, ShareData shareInfo) {
        super.bind(shareType, shareInfo);
        platform = shareInfo.channelTypes.get("weibo");
    }

    @Override
    public rx.Observable createObservable() {
        String sharePoint = null;

        // Only the callback title is checked here; if it is empty, the externShareInfo title is
        // used even though a callback exists.
        if (shareInfo.callback != null && !TextUtils.isEmpty(shareInfo.callback.getShareTitle("weibo", 6))) {
            sharePoint = shareInfo.callback.getShareTitle("weibo", 6);
        } else if (shareInfo.externShareInfo != null) {
            sharePoint = shareInfo.externShareInfo.shareTitle;
        }

        if (sharePoint == null) {
            sharePoint = "";
        }

        // Clearing weiboTail mutates the shared ShareData, so later tasks on the same object build
        // their text without it.
        if (sharePoint.endsWith(shareInfo.weiboTail)) {
            shareInfo.weiboTail = ("");
        }

        final String image;
        if (shareInfo.externShareInfo != null && !TextUtils.isEmpty(shareInfo.externShareInfo.imageUrl)) {
            image = shareInfo.externShareInfo.imageUrl;
        } else {
            image = "";
        }

        final String url;
        if (shareInfo.externShareInfo != null && !TextUtils.isEmpty(shareInfo.externShareInfo.shareUrl)) {
            url = shareInfo.externShareInfo.shareUrl;
        } else {
            url = "";
        }

        // While sharePending is set, the URL is left out of the summary.
        final String shareUrl = (shareInfo.sharePending ? "" : url);
        final String thumbImage = image;

        final ShareMediaDataBuilder builder = new ShareMediaDataBuilder()
                .setSummary(String.format("", sharePoint, shareUrl, shareInfo.weiboTail))
                .setType(platform);

        // A listener-rendered bitmap takes precedence over the image URL; either way the result is
        // a file path set on the same builder.
        if (shareInfo.eventListener != null) {
            return ShareImageHelper.saveBitmapToFile(shareInfo.eventListener.createShareBitmap("weibo", 6))
                    .map(new rx.functions.Func1<String, ShareMediaData>() {
                        @Override
                        public ShareMediaData call(String path) {
                            return builder.setImagePath(path).build();
                        }
                    });
        } else {
            return ShareImageHelper.localizeImage(thumbImage)
                    .map(new rx.functions.Func1<String, ShareMediaData>() {
                        @Override
                        public ShareMediaData call(String path) {
                            return builder.setImagePath(path).build();
                        }
                    });

        }
    }
}
