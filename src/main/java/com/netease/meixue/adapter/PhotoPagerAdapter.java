/*
 * Builds ViewPager pages that each show one image from a list of URLs or local paths.
 * instantiateItem wraps each page in a new FrameLayout, uses a zoomable Fresco drawee for GIF URLs
 * and a BigImageView for the rest, and routes every tap to the optional TapListener. The frame
 * itself is the page key, so isViewFromObject compares by identity and destroyItem just removes it
 * from the container. localFiles and fitWidth are fixed at construction, while setUrls swaps the
 * list and refreshes the pager.
 */
package com.netease.meixue.adapter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.others.RingProgressDrawable;
import com.netease.meixue.view.widget.photo.PhotoTapListener;
import com.netease.meixue.view.widget.photo.SubsamplingEventListener;
import com.netease.meixue.view.widget.photo.ViewTapListener;
import com.netease.meixue.view.widget.photo.ZoomableDraweeView;

import java.util.List;
import java.util.regex.Pattern;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * When true, every entry is loaded as a file path, even one that starts with http.
     */
    private boolean localFiles = false;
    private List<String> urls;
    /**
     * Handed to the drawee view and to the subsampling event listener.
     */
    private boolean fitWidth = false;

    private TapListener listener;

    public interface TapListener {

        void onTap();
    }

    public PhotoPagerAdapter(List<String> urls, boolean localFiles, boolean fitWidth) {
        super();
        this.localFiles = localFiles;
        this.urls = urls;
        this.fitWidth = fitWidth;
    }

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be set before the pager asks for its count; a null list throws here.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = urls.get(position);

        final FrameLayout root = new FrameLayout(container.getContext());

        // GIFs are shown by the drawee view, everything else by BigImageView
        if (url != null && Pattern.matches("(.*)?(\\.)+gif((\\?)(.*))?", url.toLowerCase())) {

            final ZoomableDraweeView photoView = new ZoomableDraweeView(container.getContext());
            // The drawee matrix stays off until the final image arrives, when onFinalImageSet
            // turns it on along with the real image size.
            photoView.setEnableDraweeMatrix(false);
            photoView.setAdjustViewBounds(true);
            photoView.setFitWidth(fitWidth);

            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(container.getContext().getResources());
            builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            GenericDraweeHierarchy hierarchy = builder.setFadeDuration(200).build();
            hierarchy.setProgressBarImage(new RingProgressDrawable(container.getContext()));
            photoView.setHierarchy(hierarchy);

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            // Animated GIFs start playing as soon as they load.
            controller.setAutoPlayAnimations(true);
            // Only remote URLs starting with http, which includes https, are parsed as given.
            // Local mode or any other string becomes a file-scheme URI built from the path.
            controller.setUri(!localFiles && url.toLowerCase().startsWith("http")
                    ? Uri.parse(url)
                    : new Uri.Builder().scheme("file").path(url).build()
            );
            // Passing the view's current controller lets Fresco reuse it instead of building one
            // from scratch.
            controller.setOldController(photoView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // imageInfo may be null, in which case zoom stays disabled.
                    if (imageInfo != null) {
                        photoView.setEnableDraweeMatrix(true);
                        photoView.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            });
            photoView.setController(controller.build());
            // Taps on the photo and taps on the surrounding view both reach the same listener.
            photoView.setOnPhotoTapListener(new PhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.onTap();
                    }
                }
            });
            photoView.setOnViewTapListener(new ViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.onTap();
                    }
                }
            });
            root.removeAllViews();
            root.addView(photoView);

        } else {
            final BigImageView bigImageView = new BigImageView(container.getContext());
            SubsamplingScaleImageView imageView = bigImageView.getSSIV();
            // The inner subsampling view may be absent, in which case no event listener or
            // fit-width handling is installed.
            if (imageView != null) {
                SubsamplingEventListener eventListener = new SubsamplingEventListener(imageView);
                eventListener.setFitWidth(fitWidth);
                imageView.setOnImageEventListener(eventListener);
            }
            final MaterialProgressBar progressBar = new MaterialProgressBar(container.getContext());
            // A 75 dp square progress bar centred in the page. The ProgressIndicator only supplies
            // this view and leaves its progress callbacks empty.
            int size = DeviceUtils.dpToPx(container.getContext(), 75f);
            progressBar.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            bigImageView.setProgressIndicator(new ProgressIndicator() {
                @Override
                public View getView(BigImageView biv) {
                    return progressBar;
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }
            });
            bigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTap();
                    }
                }
            });

            // With a null entry no image is requested, leaving an empty page that still reports
            // taps.
            if (url != null) {
                bigImageView.showImage(!localFiles && url.toLowerCase().startsWith("http")
                        ? Uri.parse(url)
                        : new Uri.Builder().scheme("file").path(url).build()
                );
            }
            root.removeAllViews();
            root.addView(bigImageView);
        }
        try {
            // -1 for width and height is MATCH_PARENT. If adding fails, the error is printed and
            // the frame is still returned as the page key.
            container.addView(root, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }
}
