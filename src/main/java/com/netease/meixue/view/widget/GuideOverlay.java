/*
 * Shows a guide over an activity window. show() finds the activity behind the context, builds a
 * full-window FrameLayout filled with the mask colour, places the guide view in it and adds it to
 * the window's decor view; dismiss() takes it off again. There are two placement paths: with
 * RelativeLayout params from GuideOverlayBuilder, the view is laid out by them inside a full-size
 * RelativeLayout. Otherwise it gets margins, shifted next to the anchor when one is set. Both
 * builders fill the same private fields and return the one instance, so settings made after
 * build() still apply at the next show().
 */
package com.netease.meixue.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A guide shown over the whole window: a dimming mask with a guide view placed next to an anchor
 * view (below it, or above it in mode 1), or a content view laid out over the mask. A tap on the
 * mask goes to the click listener and, when cancelable, dismisses the guide.
 */
public class GuideOverlay {

    /**
     * Mask colour as ARGB, used unless GuideOverlayBuilder sets another.
     */
    private static final int DEFAULT_MASK_COLOR = 0x99000000;

    /** Whether the guide is on screen now; read by the screens that show it. */
    public boolean isShowing;

    private final Context context;
    private View anchorView;
    private View guideView;
    private View.OnClickListener clickListener;
    private int mode;
    private int maskColor = DEFAULT_MASK_COLOR;
    private boolean cancelable = true;
    /**
     * Shrinks the anchor's box on each side, so the guide lines up with part of the anchor rather
     * than its full bounds.
     */
    private final Rect anchorInsets = new Rect();
    /**
     * Space around the guide: left and right always, top or bottom depending on where it is
     * placed.
     */
    private final Rect guideMargins = new Rect();
    private ViewGroup.LayoutParams contentLayoutParams;
    private FrameLayout overlay;

    private GuideOverlay(Context context) {
        this.context = context;
    }

    /**
     * Walks down the ContextWrapper chain until it meets an Activity, and returns null when the
     * chain ends without one.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void show() {
        Activity activity = findActivity(context);
        // With no activity there is no window to cover, so nothing happens and isShowing stays
        // false.
        if (isShowing || activity == null) {
            return;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(maskColor);
        overlay.setClickable(true);
        // The clickable mask takes every tap outside the guide view, so the screen below gets none
        // while the guide is up.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                if (cancelable) {
                    dismiss();
                }
            }
        });
        if (guideView != null) {
            // A view can have only one parent, so one still attached elsewhere must be removed
            // first or addView throws.
            if (guideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) guideView.getParent()).removeView(guideView);
            }
            FrameLayout.LayoutParams lp;
            if (contentLayoutParams != null) {
                lp = new FrameLayout.LayoutParams(contentLayoutParams.width, contentLayoutParams.height);
            } else {
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.leftMargin = guideMargins.left;
            lp.rightMargin = guideMargins.right;
            // Anchor coordinates come from getLocationInWindow, and the overlay fills the decor
            // view, so they serve directly as margins in the overlay.
            if (anchorView != null && contentLayoutParams == null) {
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                int anchorTop = location[1] + anchorInsets.top;
                int anchorBottom = location[1] + anchorView.getHeight() - anchorInsets.bottom;
                lp.leftMargin += location[0] + anchorInsets.left;
                if (mode == 1) {
                    // The height must be known before any layout pass to place the view above the
                    // anchor.
                    guideView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // Anchor at y 400 with top inset 10 gives anchorTop 410. A guide 120 high with
                    // bottom margin 20 then gets topMargin 270, and the max keeps it from starting
                    // above the window.
                    lp.topMargin = Math.max(0, anchorTop - guideView.getMeasuredHeight() - guideMargins.bottom);
                } else {
                    // Anchor at y 400, 100 high, with bottom inset 0 and top margin 16 gives
                    // topMargin 516.
                    lp.topMargin = anchorBottom + guideMargins.top;
                }
            } else {
                lp.topMargin = guideMargins.top;
            }
            if (contentLayoutParams != null) {
                RelativeLayout content = new RelativeLayout(context);
                content.addView(guideView, contentLayoutParams);
                overlay.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                overlay.addView(guideView, lp);
            }
        }
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            // Emptying the mask detaches the guide view, so a later show() can attach it again.
            overlay.removeAllViews();
        }
        overlay = null;
        isShowing = false;
    }

    public static class Builder {
        final GuideOverlay overlay;

        public Builder(Context context) {
            overlay = new GuideOverlay(context);
        }

        public Builder setAnchorView(View anchorView) {
            overlay.anchorView = anchorView;
            return this;
        }

        public Builder setGuideView(View guideView) {
            overlay.guideView = guideView;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            overlay.clickListener = listener;
            return this;
        }

        /** Kept for the callers; the overlay always covers the whole window. */
        public Builder setFlags(int flags) {
            return this;
        }

        /** 0 places the guide below the anchor, 1 above it. */
        public Builder setMode(int mode) {
            // Any value other than 1 also places the guide below the anchor.
            overlay.mode = mode;
            return this;
        }

        public Builder setAnchorInsets(int left, int top, int right, int bottom) {
            overlay.anchorInsets.set(left, top, right, bottom);
            return this;
        }

        public Builder setGuideMargins(int left, int top, int right, int bottom) {
            overlay.guideMargins.set(left, top, right, bottom);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            overlay.cancelable = cancelable;
            return this;
        }

        public GuideOverlay build() {
            return overlay;
        }
    }

    /** The builder of a guide whose content view is laid out over the mask by layout params. */
    public static class GuideOverlayBuilder {
        final GuideOverlay overlay;

        public GuideOverlayBuilder(Context context) {
            overlay = new GuideOverlay(context);
        }

        public GuideOverlayBuilder setAnchorView(View anchorView) {
            overlay.anchorView = anchorView;
            return this;
        }

        public GuideOverlayBuilder setContentView(View contentView) {
            overlay.guideView = contentView;
            return this;
        }

        public GuideOverlayBuilder setOnMaskClickListener(View.OnClickListener listener) {
            overlay.clickListener = listener;
            return this;
        }

        public GuideOverlayBuilder setMaskColor(int color) {
            overlay.maskColor = color;
            return this;
        }

        public GuideOverlayBuilder setCancelable(boolean cancelable) {
            overlay.cancelable = cancelable;
            return this;
        }

        public GuideOverlayBuilder setLayoutParams(RelativeLayout.LayoutParams params) {
            overlay.contentLayoutParams = params;
            return this;
        }

        public GuideOverlay build() {
            return overlay;
        }
    }
}
