/*
 * Static helpers that configure the Fresco drawee hierarchy of a BeautyImageView. They can map an
 * integer scale-type attribute to a Fresco ScaleType, a resize type and an optional background.
 * They can install one centered drawable as both placeholder and failure image, or a rounded,
 * coloured placeholder picked from a resource array by list position. Each helper changes the
 * view's existing hierarchy in place rather than building a new one.
 */
package com.netease.meixue.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.netease.meixue.R;
import com.netease.meixue.view.CenteredImageDrawable;
import com.netease.meixue.view.RoundRectDrawable;
import com.netease.meixue.view.widget.BeautyImageView;

public class DraweeViewUtils {

    /**
     * Shorthand that always sets the background for cases 0 and 3.
     */
    public static void applyScaleType(BeautyImageView beautyImageView, int scaleType) {
        applyScaleTypeWithBackground(beautyImageView, scaleType, true);
    }

    /**
     * Set the scale type as the attr indicates.
     *
     * @param beautyImageView the view to configure
     * @param scaleType       the scale type attr value
     * @param setBackground   Whether to set a background colour for scale types 0 and 3.
     */
    public static void applyScaleTypeWithBackground(BeautyImageView beautyImageView, int scaleType, boolean setBackground) {
        // CENTER_CROP is the default, so value 1 and any value outside 0–3 keep it. For example,
        // scaleType 2 gives resize type 3, CENTER_CROP and no background change.
        com.facebook.drawee.drawable.ScalingUtils.ScaleType facebookScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;
        // Resetting first stops a reused view from keeping the resize type of an earlier call;
        // only cases 2 and 3 override it.
        beautyImageView.setResizeType(0);
        switch (scaleType) {
            case 0:
                if (setBackground) {
                    // Alpha is zero, so the background is fully transparent.
                    beautyImageView.setBackgroundColor(0x00FFFFFF);
                }
                facebookScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;
                break;
            case 1:
                break;
            case 2:
                beautyImageView.setResizeType(3);
                break;
            case 3:
                beautyImageView.setResizeType(1);
                if (setBackground) {
                    beautyImageView.setBackgroundColor(Color.WHITE);
                }
                facebookScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER;
                break;
        }
        com.facebook.drawee.generic.GenericDraweeHierarchy genericDraweeHierarchy = beautyImageView.getHierarchy();
        // Only the actual image's scale type changes; placeholder and failure images keep the
        // scale type they were set with.
        genericDraweeHierarchy.setActualImageScaleType(facebookScaleType);
    }

    public static void loadPlaceholderImage(BeautyImageView beautyImageView, int containerWidth, com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType, boolean autoScale2x) {
        if (beautyImageView != null) {
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = beautyImageView.getHierarchy();
            // One drawable instance serves as both placeholder and failure image, scaled to the
            // given container width.
            CenteredImageDrawable placeholder = new CenteredImageDrawable(beautyImageView.getResources(), containerWidth, R.drawable.empty_common, autoScale2x);
            hierarchy.setPlaceholderImage(placeholder, scaleType);
            hierarchy.setFailureImage(placeholder, scaleType);
            hierarchy.setFadeDuration(350);
        }
    }

    public static void setPlaceholderColor(BeautyImageView beautyImageView, Context context, int position, int rectStrokeDp) {
        TypedArray colourList = context.getResources().obtainTypedArray(R.array.PlaceHolderColors);
        // The position wraps around the colour array. With 5 colours, position 7 uses index 2. The
        // array must not be empty, or the modulo divides by zero. The fallback colour applies when
        // the entry holds no value.
        int colour = colourList.getInt(position % colourList.length(), ContextCompat.getColor(context, R.color.color_place_holder_1));
        // The TypedArray has to be recycled once its value has been read.
        colourList.recycle();

        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = beautyImageView.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(new RoundRectDrawable(colour, rectStrokeDp));
            hierarchy.setFadeDuration(300);
            // Sets the hierarchy it just changed back onto the view.
            beautyImageView.setHierarchy(hierarchy);
        }
    }
}
