/*
 * An image view that switches between the grassed and plain icons. setGrassed() is the one entry
 * point, and the two other setters pass straight through to it.
 */
package com.netease.meixue.view.widget.click;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.netease.meixue.R;

/**
 * The "grow grass" (want-it) icon: shows the grassed or plain image, with a short pop when the
 * state is set with animation. While the pop runs {@link #isAnimating()} is true.
 */
public class GrowGrassView extends AppCompatImageView {

    private static final long POP_MS = 300;
    /**
     * The state last set, which isGrassed() returns.
     */
    private boolean grassed;
    private boolean animating;

    public GrowGrassView(Context context) {
        this(context, null);
    }

    public GrowGrassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.activities_grass_off);
    }

    public boolean isGrassed() {
        return grassed;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setGrassed(boolean grassed, boolean animate) {
        this.grassed = grassed;
        // Selected mirrors the state, so selector backgrounds or tints follow it.
        setSelected(grassed);
        setImageResource(grassed ? R.drawable.activities_grass_on : R.drawable.activities_grass_off);
        // Only switching to grassed pops. Clearing the state, or setting it without animation,
        // just swaps the image.
        if (animate && grassed) {
            animating = true;
            setScaleX(0.6f);
            setScaleY(0.6f);
            // Scales from 60% back to full size over 300 ms; animating turns false when the
            // animation ends.
            animate().scaleX(1f).scaleY(1f).setDuration(POP_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    animating = false;
                }
            }).start();
        }
    }

    public void setGrassState(boolean grassed, boolean animate) {
        setGrassed(grassed, animate);
    }

    public void setGrassStatus(boolean grassed, boolean animate) {
        setGrassed(grassed, animate);
    }
}
