/*
 * A transparent touch surface that reports where along its width each touch event falls, as a
 * fraction from 0 to 1, and signals when a touch is lifted. It consumes every event and stops its
 * parent from intercepting, so the whole gesture stays with this view.
 */
package com.netease.meixue.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HitDelegateView extends View {
    private HitListener hitListener;
    private TouchUpListener touchUpListener;

    public HitDelegateView(Context context) {
        super(context);
    }

    public HitDelegateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitDelegateView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HitDelegateView(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hitListener != null || touchUpListener != null) {
            // The ratio stays 0 while the view has no width yet, which avoids dividing by zero.
            // For example, with a width of 200 and x of 50, the ratio is 0.25. A drag past the
            // edges can give values outside 0 to 1.
            float ratio = 0.0f;
            if (getWidth() != 0) {
                ratio = event.getX() / (float) getWidth();
            }
            if (hitListener != null) {
                // Fires for every event in the gesture (down, move and up), not only taps.
                hitListener.onHit(ratio);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && touchUpListener != null) {
                touchUpListener.onTouchUp();
            }
        }

        // Runs whether or not a listener is set. Together with returning true, this keeps the
        // parent from taking over the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        return true;
    }

    public void setOnHitListener(HitListener hitListener) {
        this.hitListener = hitListener;
    }

    public void setOnDaHitListener(TouchUpListener touchUpListener) {
        this.touchUpListener = touchUpListener;
    }

    public interface HitListener {
        abstract void onHit(float ratio);
    }

    public interface TouchUpListener {
        abstract void onTouchUp();
    }
}
