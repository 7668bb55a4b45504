/*
 * When the large-image view reports it is ready, fits the image's width to the view if fitWidth
 * was set before then; every other image event is ignored.
 */
package com.netease.meixue.view.widget.photo;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Image events of a large-image viewer. With fitWidth, once the image is ready it is scaled so its
 * width fills the view and shown from its top.
 */
public class SubsamplingEventListener implements SubsamplingScaleImageView.OnImageEventListener {

    private final SubsamplingScaleImageView imageView;
    private boolean fitWidth;

    public SubsamplingEventListener(SubsamplingScaleImageView imageView) {
        this.imageView = imageView;
    }

    public void setFitWidth(boolean fitWidth) {
        this.fitWidth = fitWidth;
    }

    @Override
    public void onReady() {
        int sWidth = imageView.getSWidth();
        if (!fitWidth || sWidth <= 0 || imageView.getWidth() <= 0) {
            return;
        }
        // Example: a view 1080 wide and a source 540 wide give scale 2; if max scale is below 2 it
        // becomes 4, so zooming past the fit stays possible.
        float scale = imageView.getWidth() / (float) sWidth;
        if (scale > imageView.getMaxScale()) {
            imageView.setMaxScale(scale * 2);
        }
        imageView.setMinScale(Math.min(scale, imageView.getMinScale()));
        // The limits are widened first so the requested scale is not clamped; the centre requested
        // is the middle of the source's top edge.
        imageView.setScaleAndCenter(scale, new PointF(sWidth / 2f, 0));
    }

    @Override
    public void onImageLoaded() {
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onImageLoadError(Exception e) {
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
