/*
 * ViewPager that pauses and resumes an external timer through the TimerListener callbacks. The
 * timer is stopped while the view is detached or a finger is down or moving, and started when the
 * view is attached or the touch ends or is cancelled. The listener is optional, and every call
 * first checks it for null.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {
    private TimerListener timerListener;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerListener != null) {
            timerListener.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerListener != null) {
            timerListener.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Uses getAction without masking, so a second finger's pointer events fall to default and
        // do not touch the timer.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (timerListener != null) {
                    // Runs on every ACTION_MOVE, so stop is called many times during one drag.
                    timerListener.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (timerListener != null) {
                    timerListener.start();
                }
                break;
            default:
                break;
        }

        // The timer calls never consume the event; paging and scrolling are still handled by
        // ViewPager.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    public interface TimerListener {
        public void start();

        public void stop();
    }
}
