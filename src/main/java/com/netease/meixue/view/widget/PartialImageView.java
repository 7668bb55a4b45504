/*
 * A SimpleDraweeView that shows one region of a remote image by building a crop URL with
 * ImageUtils.getCenterCropUrl from the source URL, the image and view sizes, and offsetY. The size
 * and offset setters only store values, so they must all be set before setImage, which triggers
 * the load. Loading must run on the main thread, otherwise it throws. It is skipped when any size
 * is 0, when no URL can be built, or when the URL equals the one already loaded.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.meixue.data.image.ImageUtils;

/**
 * show part of an image in a fixed size view.
 * <p/>
 * this view accepts an image source url
 */
public class PartialImageView extends SimpleDraweeView {
    private static final String TAG = PartialImageView.class.getSimpleName();

    private String sourceUrl;
    private int imageWidth;
    private int imageHeight;
    private int viewWidth;
    private int viewHeight;
    private int offsetY;
    /**
     * Last URL given to setImageURI; compared so that repeat calls with unchanged inputs do not
     * reload.
     */
    private String loadedUrl;

    public PartialImageView(Context context) {
        super(context);
    }

    public PartialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartialImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PartialImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setImage(String sourceUrl) {
        this.sourceUrl = sourceUrl;
        loadImage();
    }

    private void loadImage() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e(TAG, "call loadImage on UI thread please.");
            throw new RuntimeException("called from non-ui thread.");
        }
        // Unset sizes end the load with a log line instead of building a URL.
        if (imageWidth == 0 || imageHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            Log.e(TAG, String.format("show %1$dx%2$d at %3$dx%4$d", imageWidth, imageHeight, viewWidth, viewHeight));
            return;
        }
        String currentUrl = ImageUtils.getCenterCropUrl(sourceUrl, imageWidth, imageHeight, viewWidth, viewHeight, offsetY);
        if (currentUrl == null) {
            Log.e(TAG, "failed to create image url.");
            return;
        }
        // Inputs that yield the same URL as the last load return without touching the view.
        if (currentUrl.equals(loadedUrl)) {
            return;
        }
        loadedUrl = currentUrl;
        setImageURI(loadedUrl);
    }
}
