/*
 * Turns a bound ShareData into an rx.Observable that emits a ShareMediaData for one share channel.
 * bind must run before createObservable, and the injected ShareManager must already be set,
 * because both resolve the share id through it. Title and subtitle come from the callback or else
 * from externShareInfo, the image and page URLs come from externShareInfo, and every one of them
 * is coerced to an empty string when missing. When platform is empty the image is attached as JPEG
 * thumbnail bytes from a Bitmap; otherwise it is attached as a local file path.
 */
package com.netease.meixue.social.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.cache.ShareImageHelper;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.lib.data.ShareMediaDataBuilder;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class GenericShareTask extends ShareTaskBase {

    /**
     * Set by GenericShareTaskMembersInjector after the constructor returns, so it stays null
     * inside the constructor and until injection has run.
     */
    @Inject
    ShareManager shareDataSource;


    @Inject
    public GenericShareTask(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    @Override
    public rx.Observable createObservable() {
        String shareTitle = null;
        String subTitle = null;

        // The callback wins if it gives a non-empty title or a non-empty subtitle; for example an
        // empty title with subtitle Sale keeps both values from the callback and ignores
        // externShareInfo. Each getter is called again on the next lines, so the callback must
        // return the same values on repeated calls.
        if (shareInfo.callback != null && (!TextUtils.isEmpty(shareInfo.callback.getShareTitle(getShareId(), shareType)) || !TextUtils.isEmpty(shareInfo.callback.getShareSubTitle(getShareId(), shareType)))) {
            shareTitle = shareInfo.callback.getShareTitle(getShareId(), shareType);
            subTitle = shareInfo.callback.getShareSubTitle(getShareId(), shareType);
        } else if (shareInfo.externShareInfo != null) {
            shareTitle = shareInfo.externShareInfo.shareTitle;
            subTitle = shareInfo.externShareInfo.subTitle;
        }

        // From here on both strings are non-null, so endsWith and the builder setters never
        // receive a null title or summary.
        if (shareTitle == null) {
            shareTitle = "";
        }
        if (subTitle == null) {
            subTitle = "";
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

        // The page URL also serves as the video URL only when dismissOnShare is set; otherwise the
        // video URL is empty.
        final String video = shareInfo.dismissOnShare ? url : "";


        // While sharePending is set, no image URL reaches the builder, and the thumbnail or
        // localized file below is derived from an empty source.
        final String shareImage = shareInfo.sharePending ? "" : image;

        // Clearing wechatTail writes to the shared ShareData, so every later task bound to the
        // same object also sees the empty tail.
        if (shareTitle.endsWith(shareInfo.wechatTail) || shareTitle.endsWith((shareInfo.wechatTail).replaceAll("", ""))) {
            shareInfo.wechatTail = "";
        }

        final String title = shareInfo.sharePending ? shareTitle : String.format("", shareTitle, shareInfo.wechatTail);
        final String summary = subTitle;

        // The map functions below capture this builder and mutate it, so each emitted
        // ShareMediaData comes from this one instance.
        final ShareMediaDataBuilder builder = new ShareMediaDataBuilder()
                .setTitle(title)
                .setSummary(summary)
                .setType(platform)
                .setVideoUrl(video)
                .setImageUrl(shareImage)
                .setWebPageUrl(url);

        if (TextUtils.isEmpty(platform) || TextUtils.equals(platform, "")) {  // no platform type: the image goes in as a JPEG thumbnail
            rx.Observable obs;
            // The event listener renders the bitmap only when native UI is requested; otherwise
            // ShareImageHelper prepares it from shareImage.
            if (shareInfo.useNativeUi && shareInfo.eventListener != null) {
                obs = shareInfo.eventListener.createShareBitmap(getShareId(), shareType);
            } else {
                obs = ShareImageHelper.prepareShareImage(shareImage);
            }

            return obs.map(
                    new rx.functions.Func1<Bitmap, ShareMediaData>() {
                        @Override
                        public ShareMediaData call(Bitmap bitmap) {
                            // A null bitmap still produces a ShareMediaData, only without
                            // thumbnail bytes.
                            if (bitmap != null) {
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                // Quality 100 keeps the most detail, at the cost of a larger
                                // thumbnail byte array.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                builder.setThumbnail(output.toByteArray());
                            }
                            return builder.build();
                        }
                    }
            );
        } else { // otherwise the image is shared by its local path
            // With a listener, its rendered bitmap is saved to a file and that path is used, and
            // shareImage is ignored; without one, the image URL is localized to a path.
            if (shareInfo.eventListener != null) {
                return ShareImageHelper.saveBitmapToFile(shareInfo.eventListener.createShareBitmap(getShareId(), shareType))
                        .map(new rx.functions.Func1<String, ShareMediaData>() {
                            @Override
                            public ShareMediaData call(String path) {
                                return builder.setImagePath(path).build();
                            }
                        });
            } else {
                return ShareImageHelper.localizeImage(shareImage)
                        .map(new rx.functions.Func1<String, ShareMediaData>() {
                            @Override
                            public ShareMediaData call(String path) {
                                return builder.setImagePath(path).build();
                            }
                        });
            }
        }
    }

    @Override
    public void bind(int shareType, ShareData shareInfo) {
        super.bind(shareType, shareInfo);
        // platform is looked up in channelTypes under the id resolved from shareType, so
        // shareDataSource must be injected before bind is called.
        platform = shareInfo.channelTypes.get(getShareId());
    }

    /**
     * Maps the bound shareType to a platform name through ShareManager; that name is the
     * channelTypes key and the first argument to the callback and the listener.
     */
    private String getShareId() {
        return shareDataSource.platformNameOf(shareType);
    }
}
