/*
 * A DrawerLayout that lets the drawer intercept a gesture only when it starts in the left third of
 * the screen or moves mostly sideways. It always asks the base class first, so the base class sees
 * every event, and then returns the base answer only under those conditions.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class InsensitiveDrawerLayout extends DrawerLayout {

    private static final String TAG = InsensitiveDrawerLayout.class.getSimpleName();

    private float downX;
    private float downY;

    public InsensitiveDrawerLayout(Context context) {
        super(context);
    }

    public InsensitiveDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsensitiveDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean doDefault = false;
        final int action = android.support.v4.view.MotionEventCompat.getActionMasked(ev);
        // Called for every event even when its answer is discarded, so the base class tracks the
        // full gesture from its down event.
        boolean intercept = super.onInterceptTouchEvent(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getRawX();
                downY = ev.getRawY();
                // only a touch starting in the left third of the screen may open the drawer
                if (downX < getContext().getResources().getDisplayMetrics().widthPixels / 3) {
                    doDefault = intercept;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(ev.getRawX() - downX);
                float offsetY = Math.abs(ev.getRawY() - downY);

                // A move counts as sideways when horizontal travel exceeds twice the vertical
                // travel, e.g. 30 px vs 10 px gives 3. Zero vertical travel is excluded to avoid
                // dividing by zero. Any other action returns false.
                if (offsetY != 0 && offsetX / offsetY > 2) {
                    Log.d(TAG, String.format("pass through... %1$f %2$f", offsetX, offsetY));
                    doDefault = intercept;
                }
                break;
        }

        return doDefault;
    }
}
