/*
 * Binds a video card. The cover's height is set once per view exactly as for repo cards. Each bind
 * then sets the name and loads the cover, clearing it when there is no image. An animated load
 * gets a one-time fallback to the static image if it fails. The fallbackApplied flag is shared
 * between bindContent and the load callback and is reset at the start of every bind.
 */
package com.netease.meixue.epoxy.content;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.data.model.content.VideoContent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ResourceImageUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

class VideoContentHolder extends BaseContentHolder<VideoContent> {

    /**
     * Makes the failure callback load the static image at most once per bind.
     */
    private boolean fallbackApplied;

    @Override
    protected void bindView(final View itemView) {
        super.bindView(itemView);

        // resize ivCover
        float width = (DeviceUtils.getScreenWidth(AndroidApplication.me) -
                DeviceUtils.dpToPx(AndroidApplication.me, 15 * 3.0F)) / 2;
        // Same as the repo card: a 1080 px screen at density 3 gives a width of 472.5 and a height
        // of 315.
        int height = (int)(width * 2f / 3f);
        ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            ivCover.setLayoutParams(lp);
        }
    }

    @Override
    void bindContent(VideoContent content, final int position, RxBus rxBus, boolean gifAutoPlay) {
        // Reset first so that a recycled holder that fell back before can fall back again for its
        // new item.
        fallbackApplied = false;
        tvTitle.setText(content.name);
        final ResourceContentImage image = ResourceImageUtils.buildResourceImage(content,
                gifAutoPlay);
        if (image != null) {
            // The animated path needs both the caller's gifAutoPlay and the image's own autoPlay.
            // It loads serverUrl, while every other path loads originUr.
            if (gifAutoPlay && image.autoPlay) {
                ivCover.loadUri(Uri.parse(image.serverUrl), image.width, image.height,
                        true, 0, new BeautyImageView.ImageLoadListener() {
                            // A successful animated load needs no further work.
                            @Override
                            public void onSuccess(final com.facebook.imagepipeline.image.ImageInfo imageInfo) {
                            }

                            @Override
                            public void onFailure() {
                                // fall back to the static image once if the animated one fails
                                if (!fallbackApplied) {
                                    fallbackApplied = true;
                                    // Detaches the failed animated request before the static load
                                    // starts.
                                    ivCover.setController(null);
                                    ivCover.loadResizedUrl(image.originUr, image.width,
                                            image.height);
                                }
                            }
                        });
            } else {
                ivCover.loadResizedUrl(image.originUr, image.width, image.height);
            }
        } else {
            // Clears the cover when no image is built, so a recycled view shows no stale picture.
            ivCover.clearImage();
        }
    }
}
