package com.netease.meixue.view.widget.click;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.netease.meixue.R;

/**
 * The like (praise) icon: shows the praised or plain image, with a short pop when it is set
 * praised with animation. While the pop runs {@link #isAnimating()} is true.
 */
public class PraiseView extends AppCompatImageView {

    private static final long POP_MS = 300;
    private boolean praised;
    private boolean animating;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.activities_praise_off);
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setPraised(boolean praised) {
        setPraised(praised, false);
    }

    public void setPraised(boolean praised, boolean animate) {
        this.praised = praised;
        setSelected(praised);
        setImageResource(praised ? R.drawable.activities_praise_on : R.drawable.activities_praise_off);
        if (animate && praised) {
            animating = true;
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(POP_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    animating = false;
                }
            }).start();
        }
    }
}
