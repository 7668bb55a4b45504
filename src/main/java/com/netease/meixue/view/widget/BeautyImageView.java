/*
 * Fresco drawee view that loads resource, file and URL images and sets corner or circle rounding.
 * The resource, file and URL setImage overloads wait for the next pre-draw pass so the laid-out
 * size is known. They store that size in imageWidth and imageHeight, then call the matching load
 * method. Resource loads, file loads and loadResizedUrl go through loadUri, which builds a new
 * controller with resize options, auto-play and an optional cycle count. loadUrl first rewrites
 * the URL through ImageUtils according to resizeType. Clearing and setImageURI use a shared
 * controllerBuilder made in init, whose listener reports the final image size to the
 * ImageSizeListener.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.view.CenteredImageDrawable;

import java.io.File;

public class BeautyImageView extends SimpleDraweeView {

    public static interface ImageLoadListener {
        void onSuccess(ImageInfo imageInfo);

        void onFailure();
    }

    public static interface ImageSizeListener {
        void onSize(int width, int height);

        void onFailure();
    }

    /**
     * Built once in init and reused by setImageURI and getControllerBuilder. It stays null in edit
     * mode because init returns before creating it.
     */
    private PipelineDraweeControllerBuilder controllerBuilder;
    /**
     * Selects how loadUrl rewrites the URL: 1 uses getCropThumbnailUrl, 2 getFillThumbnailUrl, 3
     * getThumbnailUrl, and 4 leaves it unchanged. Any other value, including the default 0, uses
     * getStaticThumbnailUrl.
     */
    private int resizeType = 0;

    public BeautyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BeautyImageView(Context context) {
        this(context, null);
    }

    /**
     * Notified only for controllers built from the shared controllerBuilder, that is, setImageURI
     * calls such as clearImage.
     */
    private ImageSizeListener loadListener;

    /**
     * Laid-out view size captured by the last deferred load; it stays 0 until one of the pre-draw
     * listeners has run.
     */
    private int imageWidth;
    private int imageHeight;

    public void setOnImageLoadListener(ImageSizeListener listener) {
        this.loadListener = listener;
    }

    /**
     * Waits for the next pre-draw pass so that the load is resized to the laid-out width and
     * height; returning true lets that frame draw.
     */
    public void setImage(final int resId) {
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed before loading so the listener runs only once; each call adds
                        // its own listener, so two quick calls both load.
                        getViewTreeObserver().removeOnPreDrawListener(this);

                        imageWidth = BeautyImageView.this.getWidth();
                        imageHeight = BeautyImageView.this.getHeight();

                        loadResImage(resId, imageWidth, imageHeight);
                        return true;
                    }
                });

    }

    public void loadResImage(int resId, int width, int height) {
        // Puts the resource id in the path of a res-scheme URI for Fresco, then loads it with
        // auto-play at the measured size.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
        loadUriAnimated(uri, width, height);
    }

    /**
     * A null file clears the image at once; otherwise loading waits for pre-draw, as in the
     * resource overload.
     */
    public void setImage(final File file) {
        if (file != null) {
            getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            getViewTreeObserver().removeOnPreDrawListener(this);

                            imageWidth = BeautyImageView.this.getWidth();
                            imageHeight = BeautyImageView.this.getHeight();

                            loadFile(file, imageWidth, imageHeight);
                            return true;
                        }
                    });

        } else {
            setImageURI(Uri.EMPTY);
        }

    }

    public void loadFile(File file, int width, int height) {
        loadFile(file, width, height, true);
    }

    /**
     * autoPlay decides whether animated files start by themselves. A null file clears the image.
     */
    public void loadFile(File file, int width, int height, boolean autoPlay) {
        if (file != null) {
            Uri uri = new Uri.Builder().scheme("file").path(file.getAbsolutePath()).build();
            loadUri(uri, width, height, autoPlay);
        } else {
            setImageURI(Uri.EMPTY);
        }
    }

    public void setImage(String url) {
        loadUrl(url, null);
    }

    /**
     * A null or empty url clears the image and still calls onSuccess(null), so callers get a
     * callback either way. Otherwise the URL is rewritten using resizeType and the measured size.
     * Unlike loadUri, this path passes neither resize options nor the old controller.
     */
    public void loadUrl(final String url, final ImageLoadListener listener) {
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(this);

                        imageWidth = BeautyImageView.this.getWidth();
                        imageHeight = BeautyImageView.this.getHeight();

                        if (!TextUtils.isEmpty(url)) {
                            String strUrl = url;
                            switch (resizeType) {
                                case 1:
                                    strUrl = ImageUtils.getCropThumbnailUrl(url, imageWidth, imageHeight);
                                    break;
                                case 2:
                                    strUrl = ImageUtils.getFillThumbnailUrl(url, imageWidth, imageHeight);
                                    break;
                                case 3:
                                    strUrl = ImageUtils.getThumbnailUrl(url, imageWidth, imageHeight);
                                    break;
                                case 4:
                                    strUrl = url;
                                    break;
                                default:
                                    strUrl = ImageUtils.getStaticThumbnailUrl(url, imageWidth, imageHeight);
                                    break;
                            }

                            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                                @Override
                                public void onFinalImageSet(
                                        String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                                    if (listener != null) {
                                        listener.onSuccess(imageInfo);
                                    }
                                }

                                @Override
                                public void onFailure(
                                        String id,
                                        Throwable throwable) {
                                    if (listener != null) {
                                        listener.onFailure();
                                    }
                                }
                            };
                            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(strUrl));
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setControllerListener(controllerListener)
                                    .setImageRequest(request.build())
                                    .build();
                            setController(controller);
                        } else {
                            setImageURI(Uri.EMPTY);
                            if (listener != null) {
                                listener.onSuccess(null);
                            }
                        }
                        return true;
                    }
                });
    }

    public void loadResizedUrl(String url, int width, int height) {
        // The URL is rewritten to a static thumbnail of the given size, and the same size is used
        // for decode resizing. If the rewritten URL is empty, a null uri goes to loadUri, which
        // clears the image.
        url = ImageUtils.getStaticThumbnailUrl(url, width, height);
        Uri uri = null;
        if (!TextUtils.isEmpty(url)) {
            uri = Uri.parse(url);
        }

        loadUriAnimated(uri, width, height);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void clearImage() {
        setImageURI(Uri.EMPTY);
    }

    /** Earlier names: shows no image, so only the placeholder of the hierarchy remains. */
    public void showPlaceholder() {
        clearImage();
    }

    public void showDefaultImage() {
        clearImage();
    }

    public void loadImage(String url, int width, int height) {
        loadResizedUrl(url, width, height);
    }

    public void setCircle() {
        setIsCircle(true);
    }

    /**
     * asCircle already rounds as a circle, so the argument decides the result: false gives
     * rounding params with the circle turned off. Each rounding setter replaces the whole
     * RoundingParams, so circle and corner radii never combine.
     */
    public void setIsCircle(boolean isCircle) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setRoundingParams(RoundingParams.asCircle().setRoundAsCircle(isCircle));
        setHierarchy(hierarchy);
    }

    /**
     * Applies the same radius to all four corners and replaces any circle setting.
     */
    public void setIsRoundCorner(float roundCornerRadii) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(roundCornerRadii));
        setHierarchy(hierarchy);
    }

    public void setRoundCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft));
        setHierarchy(hierarchy);
    }

    /**
     * A null uri clears the image. Resize options apply only when both width and height are
     * positive, so an unmeasured view's size of 0, 0 loads the full image. A cycleCount below 0
     * leaves animations untouched.
     */
    public void loadUri(Uri uri, int width, int height, boolean autoPlay, final int cycleCount, final ImageLoadListener listener) {
        if (uri != null) {
            ImageRequest resizedRequest = width > 0 && height > 0 ?
                    ImageRequestBuilder.newBuilderWithSource(uri).
                            setResizeOptions(new ResizeOptions(width, height)).build()
                    : ImageRequestBuilder.newBuilderWithSource(uri).build();
            // Uses a fresh builder, so the listener set here does not stay on the shared
            // controllerBuilder and the size listener installed in init is kept.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(getController())
                    .setImageRequest(resizedRequest).setAutoPlayAnimations(autoPlay).setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            if (cycleCount >= 0) {
                                // Only an AnimatedDrawable2 gets its backend wrapped with
                                // cycleCount; any other animatable result is left as it is.
                                if (animatable instanceof AnimatedDrawable2) {
                                    AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2) animatable;
                                    animatedDrawable.setAnimationBackend(new FrameCountAnimationBackend(animatedDrawable.getAnimationBackend(), cycleCount));
                                }

                            }
                            if (listener != null) {
                                listener.onSuccess(imageInfo);
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    }).build();

            setController(controller);
        } else {
            setImageURI(Uri.EMPTY);
        }
    }

    /**
     * Passes cycleCount -1 and no listener, so no backend is wrapped and no callbacks are made.
     */
    public void loadUri(Uri uri, int width, int height, boolean autoPlay) {
        loadUri(uri, width, height, autoPlay, -1, null);
    }

    /**
     * Always auto-plays; used by resource loads and loadResizedUrl.
     */
    private void loadUriAnimated(Uri uri, int width, int height) {
        loadUri(uri, width, height, true);
    }

    private void init(Context context, AttributeSet attrs) {
        // In edit mode nothing is set up: there is no placeholder hierarchy and no
        // controllerBuilder.
        if (isInEditMode()) {
            return;
        }

        boolean needPlaceholder = true;
        // Reads the boolean at index 0 of the BeautyImageView styleable, with true as the default,
        // so views without the attribute get the placeholder hierarchy.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BeautyImageView);
        if (a != null) {
            needPlaceholder = a.getBoolean(
                    0, true);
            a.recycle();
        }

        if (needPlaceholder) {
            CenteredImageDrawable centered = new CenteredImageDrawable(getResources());
            // Placeholder and failure images share one CenteredImageDrawable. All three layers use
            // center-crop, and new images fade in over 350 ms.
            GenericDraweeHierarchy hierarchy =
                    new GenericDraweeHierarchyBuilder(getResources())
                            .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .setFadeDuration(350).setPlaceholderImage(centered)
                            .setFailureImage(centered)
                            .build();

            setHierarchy(hierarchy);
        }

        controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            ImageInfo imageInfo,
                            Animatable anim) {
                        // Reports 0, 0 when Fresco supplies no image info.
                        int width = 0, height = 0;
                        if (imageInfo != null) {
                            width = imageInfo.getWidth();
                            height = imageInfo.getHeight();
                        }
                        if (loadListener != null) {
                            loadListener.onSize(width, height);
                        }
                    }

                    @Override
                    public void onFailure(
                            String id,
                            Throwable throwable) {
                        if (loadListener != null) {
                            loadListener.onFailure();
                        }
                    }
                });
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Reuses the shared builder and overwrites its caller context and uri on each call.
        // Passing the old controller lets Fresco reuse it.
        setController(this.controllerBuilder.setCallerContext(callerContext).setUri(uri).setOldController(getController()).build());
    }

    /**
     * loadUrl reads the value inside its pre-draw listener, so a change also affects loads that
     * are already queued but have not run yet.
     */
    public void setResizeType(int resizeType) {
        this.resizeType = resizeType;
    }

    @Override
    protected SimpleDraweeControllerBuilder getControllerBuilder() {
        // Gives SimpleDraweeView this view's shared builder, so loads that the base class builds
        // itself also report to the size listener.
        return this.controllerBuilder;
    }
}
