/*
 * A framed cover that shows either one image or a three-image collage, with a label badge at the
 * top left. setImages chooses the layout from the array length, and setImage always shows a single
 * image. Both remove the previous content view before adding a new one, so only one content view
 * is attached at a time. The XML or setScaleType scale type applies only to the collage; a single
 * image always uses FIT_CENTER. The label is added during init, and showLabel brings it to the
 * front because content views added later draw above it.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AppAttrs;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class CombinedCoverImageView extends FrameLayout {

    private View contentView;
    private ImageView labelView;

    /**
     * Read only when a collage is built, so setScaleType affects the next setImages call and
     * leaves the current images unchanged.
     */
    private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;

    /**
     * This constructor skips init, so a view built from code alone gets no background, padding or
     * label. With labelView null, showLabel and hideLabel then do nothing.
     */
    public CombinedCoverImageView(Context context) {
        super(context);
    }

    public CombinedCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(R.drawable.repo_image_background);

        // One pixel of padding on each side insets the images, so the edge of the background stays
        // visible around them.
        setPadding(1, 1, 1, 1);

        addLabelView();

        // With no attributes, the CENTER_CROP default is kept.
        if (context  == null || attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.CombinedCoverImageView);
        // The first styleable attribute is read as an ImageView.ScaleType ordinal, defaulting to
        // CENTER_CROP, and mapped to the image library's type.
        scaleType = convertScaleType(ImageView.ScaleType.values()[a.getInt(0, ImageView.ScaleType.CENTER_CROP.ordinal())]);

        a.recycle();
    }

    public void setImages(String[] images) {
        removeContentView();

        // A null or empty array shows a single view with a null URL. One or two URLs show only the
        // first. Three or more show the first three and ignore the rest. For example, ["a","b"]
        // shows only "a".
        if (images != null && images.length != 0) {
            if (images.length < 3) {
                showSingleImage(images[0]);
            } else {
                showThreeImages(images);
            }
        } else {
            showSingleImage((String)null);
        }
    }

    public void setImage(String url) {
        removeContentView();

        showSingleImage(url);
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    private void removeContentView() {
        if (contentView != null) {
            removeView(contentView);
        }
    }

    /**
     * Fills the whole frame and is centred, always with FIT_CENTER whatever scaleType holds.
     */
    private void showSingleImage(String url) {

        BeautyImageView v = new BeautyImageView(getContext());
        contentView = v;

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(contentView, layoutParams);

        v.setResizeType(1);
        v.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        v.setImage(url);
    }

    private void showThreeImages(String[] images) {

        if (contentView != null) {
            removeView(contentView);
        }
        // Inflated without a parent and then added with match-parent params. The layout must
        // contain iv_cover_big, iv_cover_small1 and iv_cover_small2 as BeautyImageView views, or
        // the casts below fail.
        contentView = inflate(getContext(), R.layout.view_combined_cover, null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentView, layoutParams);

        BeautyImageView big = (BeautyImageView) contentView.findViewById(R.id.iv_cover_big);
        big.setResizeType(1);
        big.getHierarchy().setActualImageScaleType(scaleType);

        BeautyImageView bottom1 = (BeautyImageView) contentView.findViewById(R.id.iv_cover_small1);
        bottom1.setResizeType(1);
        bottom1.getHierarchy().setActualImageScaleType(scaleType);

        BeautyImageView bottom2 = (BeautyImageView) contentView.findViewById(R.id.iv_cover_small2);
        bottom2.setResizeType(1);
        bottom2.getHierarchy().setActualImageScaleType(scaleType);

        // The array needs at least three entries here; setImages guarantees that.
        big.setImage(images[0]);
        bottom1.setImage(images[1]);
        bottom2.setImage(images[2]);
    }


    /**
     * The label is created once at the full size. If it already exists and has a parent, it is
     * detached first, because addView throws for a child that already has a parent.
     */
    private void addLabelView() {
        if (labelView == null) {
            int labelWidth = DeviceUtils.dpToPx(getContext(), 17f);
            int labelHeight = DeviceUtils.dpToPx(getContext(), 21.4f);
            int labelLeftMargin = DeviceUtils.dpToPx(getContext(), 6f);

            labelView = new ImageView(getContext());
            labelView.setImageResource(R.drawable.repo_label_grass);
            LayoutParams labelLp = new LayoutParams(labelWidth, labelHeight);
            labelLp.gravity = Gravity.LEFT;
            // A top margin of -1 moves the label up one pixel onto the one-pixel top padding, so
            // it sits flush with the frame's top edge.
            labelLp.setMargins(labelLeftMargin, -1, 0, 0);
            labelView.setLayoutParams(labelLp);
        } else if (labelView.getParent() != null) {
            ((ViewGroup) labelView.getParent()).removeView(labelView);
        }

        addView(labelView);
    }

    /**
     * small picks the smaller size and icon. bringToFront is needed because content views added
     * after the label draw above it; it also requests the layout that applies the new size.
     */
    public void showLabel(boolean small) {
        if (labelView != null) {
            setLableViewSize(small);
            labelView.setVisibility(View.VISIBLE);
            labelView.bringToFront();
        }
    }

    /**
     * Changes the label's existing params object in place. The full size here matches the size
     * used in addLabelView.
     */
    private void setLableViewSize(boolean small) {
        ViewGroup.LayoutParams labelLp = labelView.getLayoutParams();
        if (small) {
            labelLp.width = DeviceUtils.dpToPx(getContext(), 12.5f);
            labelLp.height = DeviceUtils.dpToPx(getContext(), 15.5f);
            labelView.setImageResource(R.drawable.ic_grow_grass_small);
        } else {
            labelLp.width = DeviceUtils.dpToPx(getContext(), 17f);
            labelLp.height = DeviceUtils.dpToPx(getContext(), 21.4f);
            labelView.setImageResource(R.drawable.repo_label_grass);
        }
    }

    public void hideLabel() {
        if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * The five ImageView types listed map to the same-named type. Any other value, such as
     * FIT_START, FIT_END or MATRIX, falls back to CENTER_CROP.
     */
    private ScalingUtils.ScaleType convertScaleType(ImageView.ScaleType scaleType) {
        ScalingUtils.ScaleType ret = ScalingUtils.ScaleType.CENTER_CROP;

        switch (scaleType) {
            case CENTER_CROP:
                ret = ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case CENTER_INSIDE:
                ret = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case CENTER:
                ret = ScalingUtils.ScaleType.CENTER;
                break;
            case FIT_XY:
                ret = ScalingUtils.ScaleType.FIT_XY;
                break;
            case FIT_CENTER:
                ret = ScalingUtils.ScaleType.FIT_CENTER;
                break;
        }

        return ret;
    }
}
