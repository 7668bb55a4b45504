package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Intended to contain scrolling children. A move is intercepted only when it passes touch slop on
 * an axis that this view reports as scrollable.
 */
public class NestedParentRecyclerView extends RecyclerView {

    /**
     * -1 means no pointer is tracked yet.
     */
    private int activePointerId = -1;
    private int lastX;
    private int lastY;
    /**
     * Kept in step with setScrollingTouchSlop. Slop constants other than the two handled there
     * leave it unchanged.
     */
    private int touchSlop;

    public NestedParentRecyclerView(Context context) {
        this(context, null);
    }

    public NestedParentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        boolean canScrollScreen = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before truncating rounds to the nearest pixel for non-negative
                // coordinates, e.g. 10.6 becomes 11.
                lastX = (int) (ev.getX() + 0.5f);
                lastY = (int) (ev.getY() + 0.5f);
                // Super still sees the down event so it can record the start of the gesture.
                canScrollScreen = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                lastX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                lastY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                canScrollScreen = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (MotionEventCompat.getPointerId(ev, actionIndex) == activePointerId) {
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newIndex);
                    lastX = (int) (MotionEventCompat.getX(ev, newIndex) + 0.5f);
                    lastY = (int) (MotionEventCompat.getY(ev, newIndex) + 0.5f);
                }
                canScrollScreen = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // A negative index ends handling without intercepting.
                if (activePointerIndex < 0) {
                    break;
                }
                final int x = (int) (MotionEventCompat.getX(ev, activePointerIndex) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, activePointerIndex) + 0.5f);

                //!!if scroll state is setting or settled, super method will return true, then the parent view will receive events continuously;
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    canScrollScreen = super.onInterceptTouchEvent(ev);
                } else {
                    // lastX and lastY change only on down events and when the tracked pointer
                    // lifts, so these deltas are the total distance from where the tracked pointer started.
                    final int dx = x - lastX;
                    final int dy = y - lastY;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // if we can scroll vertically and movement x > movement y, dont' intercept it. if we can scroll horizontally and movement y > movement x, don't intercept it.
                    /**
                     * condition of shouldIntercept:
                     * 1、view can scroll horizontally and movement delta x > touch slop
                     * and
                     *      2、view can scroll vertically
                     *      or
                     *      3、movement delta x >= movement delta y
                     * or
                     * 1、view can scroll vertically and movement delta y > touch slop
                     * and
                     *      2、view can scroll horizontally
                     *      or
                     *      3、movement delta y >= movement delta x
                     */
                    final boolean shouldIntercept = (canScrollHorizontally && Math.abs(dx) > touchSlop &&
                            (Math.abs(dx) >= Math.abs(dy) || canScrollVertically))
                            || (canScrollVertically && Math.abs(dy) > touchSlop &&
                            (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally));
                    // Example with only canScrollVertically true and touchSlop 8: dy=12, dx=3 lets
                    // super decide; dy=12, dx=20 is left to the child. Even when shouldIntercept
                    // is true, super has the final say.
                    canScrollScreen = shouldIntercept ? super.onInterceptTouchEvent(ev) : false;
                }
                break;
            }
            default:
                // Up, cancel and other actions always go to super.
                canScrollScreen = super.onInterceptTouchEvent(ev);
                break;
        }
        return canScrollScreen;
    }
}
