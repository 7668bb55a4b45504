/*
 * Shows one image of a repo's details page, sized to the content width between the side paddings.
 * bindView caches that width and a density scale factor. bindMedia then loads the image in one of
 * three ways: from a local file, as a GIF with a static thumbnail, or as a resized image. It sizes
 * the view through onContentSize, attaches the tags and posts an ImageClickEvent with the image
 * index on each click. onContentSize reads contentWidth and density, so bindView must run before
 * bindMedia.
 */
package com.netease.meixue.epoxy;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;
import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.GifLoadImageView;

import java.io.File;

import rx.functions.Action1;

class DetailsRepoImageContentHolder extends EpoxyHolder implements GifLoadImageView.ImageSizeListener {

    @BindView(R.id.iv_image)
    GifLoadImageView mImage;

    /**
     * Screen width minus twice the detail content padding, in pixels, set in bindView.
     */
    private int contentWidth;
    private float density;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();
        contentWidth = DeviceUtils.getScreenWidth(context)
                - DeviceUtils.getDimensionPixelOffset(context, R.dimen.detail_content_padding) * 2;
        // Registers this holder as the view's ImageSizeListener; of its callbacks, only
        // onContentSize does any work here.
        mImage.setImageSizeListener(this);

        // scale factor of the screen's density bucket
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                density = 1.5f;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                density = 2f;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                density = 3f;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                density = 4f;
                break;
            default:
                density = 1f;
                break;
        }
    }

    public void bindMedia(final ImageMedia imageMedia, final RxBus bus, final int imageIndex) {
        Context context = mImage.getContext();

        String sourceUrl = imageMedia.url;
        // Sizes the view from the media's stored dimensions before any image is set on it.
        onContentSize(imageMedia.width, imageMedia.height);

        // A null noskey treats the url as a file path; otherwise the url goes through the GIF or
        // resized branches.
        if (imageMedia.noskey == null) {
            mImage.setImage(new File(sourceUrl));
        } else if (sourceUrl != null && sourceUrl.toLowerCase().endsWith(".gif")) {
            String thumbImage = ImageUtils.getStaticThumbnailUrl(sourceUrl, contentWidth, 0);
            String gifUrl = ImageUtils.buildThumbnailUrl(sourceUrl, contentWidth, 0, true);
            // The GIF loads automatically when the media's autoLoad flag is set or Wi-Fi is
            // connected; otherwise the view is passed false.
            boolean shouldAutoLoad = imageMedia.autoLoad || NetworkUtils.isWifiConnected(context);
            mImage.setGifImage(thumbImage, gifUrl, shouldAutoLoad);
        } else {
            mImage.setImageResized(sourceUrl, contentWidth, 0);
        }

        mImage.setImageTag(imageMedia.imageTags);

        RxView.clicks(mImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new ImageClickEvent(null, imageIndex));
            }
        });
    }

    @Override
    public void onCoverSize(int width, int height) {
    }

    @Override
    public void onCoverFailure(Throwable throwable) {
    }

    @Override
    public void onContentSize(int width, int height) {
        // A missing size falls back to a 4:3 box at the content width, e.g. contentWidth 1000
        // gives 1000 by 750.
        if (width == 0 || height == 0) {
            width = contentWidth;
            height = width * 3 / 4;
        }
        ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
        // images narrower than the content area keep their own height
        if (width * density < contentWidth) {
            mImage.setScaleType(CENTER_INSIDE);
            layoutParams.height = height;
        } else {
            mImage.setScaleType(CENTER_CROP);
            float ratio = (float) height / width;
            layoutParams.height = (int) (contentWidth * ratio);
        }
        mImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onContentFailure(Throwable throwable) {
    }
}
