/*
 * Reports over an optional RxBus whether an enclosing container may intercept touches: while a
 * gesture goes down or moves here it posts a ParentInterceptEvent with false and asks the parent
 * view not to intercept, and on release or cancel it posts one with true. Without a bus set
 * through setBus it behaves as a plain RecyclerView.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.netease.meixue.utils.RxBus;
import com.netease.meixue.event.ParentInterceptEvent;

public class SensitiveRecyclerView extends RecyclerView {

    private RxBus eventBus;


    public SensitiveRecyclerView(Context context) {
        super(context);
    }

    public SensitiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensitiveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBus(RxBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        // The superclass result is taken first and returned unchanged; the bus posts only add side
        // effects.
        boolean res = super.onInterceptTouchEvent(e);
        if (eventBus != null) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    eventBus.post(new ParentInterceptEvent(false));
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    eventBus.post(new ParentInterceptEvent(true));
                    break;
            }
        }
        return res;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        if (eventBus != null) {
            // Release is posted here too because, once this view takes over the gesture, later
            // events arrive in onTouchEvent rather than onInterceptTouchEvent.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                eventBus.post(new ParentInterceptEvent(true));
            }
        }
        return super.onTouchEvent(ev);
    }

}
