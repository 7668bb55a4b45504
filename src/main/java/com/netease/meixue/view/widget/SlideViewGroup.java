/*
 * A horizontal container whose first child can be dragged left over the last child. It intercepts
 * touches only for leftward, mostly horizontal scrolls, and only while drag is enabled.
 * ViewDragHelper then tracks the drag, which is applied as a negative left margin on the first
 * child. Past settleOffset it reports onPastThreshold and halves further movement. On release,
 * onSettled reports whether the threshold was passed, and the margin then animates back to 0
 * through the "L" property.
 */
package com.netease.meixue.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.utils.DeviceUtils;

public class SlideViewGroup extends LinearLayout {

    private ViewDragHelper dragHelper;
    GestureDetector.SimpleOnGestureListener gestureListener;
    private GestureDetectorCompat gestureDetector;
    SlideCallback callback;
    /**
     * Starts false, so no drag is intercepted until setDragEnable(true) is called.
     */
    private boolean dragEnabled = false;

    private View frontView;
    private View backView;

    /**
     * Both are negative left margins derived from the screen width. For example, a 1080 px screen
     * gives settleOffset -378 and maxOffset -810.
     */
    private int settleOffset;
    private int maxOffset;

    private ObjectAnimator animator = null;


    public SlideViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SlideViewGroup(Context context) {
        this(context, null);
    }

    public SlideViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCallBack(SlideCallback callBack) {
        this.callback = callBack;
    }

    public void setDragEnable(boolean enabled) {
        this.dragEnabled = enabled;
        if (enabled){
            dragHelper.abort();
        }
    }

    private void init() {
        setOrientation(HORIZONTAL);
        settleOffset = (int) (DeviceUtils.getScreenWidth(getContext()) * -0.35f);
        maxOffset = (int) (DeviceUtils.getScreenWidth(getContext()) * -0.75f);

        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a positive value means the
                // finger moved left. The scroll must also be more horizontal than vertical.
                return Math.abs(distanceX) > Math.abs(distanceY) && distanceX > 0 && dragEnabled;
            }
        };
        gestureDetector = new GestureDetectorCompat(AndroidApplication.me, gestureListener);
        dragHelper = ViewDragHelper.create(this, 100f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Stops a running return animation, so a new drag starts from wherever the margin
                // stopped. Only frontView can be captured.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                    animator = null;
                }
                return child == frontView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int leftMargin, int dx) {
                // Movement is dropped when the proposed position lies outside the range 0 to
                // maxOffset. Between settleOffset and maxOffset, every move calls onPastThreshold
                // and is halved, so dx -10 becomes -5.
                if (leftMargin > 0 || leftMargin < maxOffset) {
                    dx = 0;
                } else if (leftMargin < settleOffset) {
                    if (callback != null) {
                        callback.onPastThreshold();
                    }
                    dx = dx / 2;
                }
                return dx;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                LayoutParams frontViewParams = (LayoutParams) frontView.getLayoutParams();
                // The child's new left is added to its current margin, and the sum is kept no
                // lower than maxOffset.
                if (dx != 0) {
                    frontViewParams.leftMargin = frontViewParams.leftMargin + left;
                    frontViewParams.leftMargin = Math.max(frontViewParams.leftMargin, maxOffset);
                    frontView.setLayoutParams(frontViewParams);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int toX = 0;
                LayoutParams layoutParams = (LayoutParams) frontView.getLayoutParams();
                int currentLeft = layoutParams == null ? 0 : layoutParams.leftMargin;
                // Both branches return the margin to 0; only the reported result differs, true
                // when the release came past settleOffset.
                if (currentLeft < settleOffset) {
                    toX = 0;
                    if (callback != null) {
                        callback.onSettled(true);
                    }
                } else {
                    toX = 0;
                    if (callback != null) {
                        callback.onSettled(false);
                    }
                }
                // Animates the "L" property through setL, from the current margin to 0 over 200
                // ms.
                animator = ObjectAnimator.ofInt(SlideViewGroup.this, "L",  currentLeft, -toX);
                animator.setDuration(200);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets ViewDragHelper treat horizontal moves on the child as
                // drags.
                return Math.abs(maxOffset);
            }

        });
        dragHelper.abort();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (dragHelper != null) {
            dragHelper.abort();
        }
        super.onDetachedFromWindow();
    }

    // Setter and getter for the "L" property animated after a release
    public void setL(int value) {
        // Reads and writes frontView's leftMargin, so onFinishInflate must have run first.
        LayoutParams frontViewParams = (LayoutParams) frontView.getLayoutParams();
        frontViewParams.leftMargin = value;
        frontView.setLayoutParams(frontViewParams);
    }

    public int getL() {
        LayoutParams frontViewParams = (LayoutParams) frontView.getLayoutParams();
        return frontViewParams.leftMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children declared MATCH_PARENT wide get this view's measured size as a fixed pixel width
        // and height. After that their params no longer equal MATCH_PARENT, so this happens once
        // per child.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            if (params.width == LayoutParams.MATCH_PARENT) {
                params.width = getMeasuredWidth();
                params.height = getMeasuredHeight();
                getChildAt(i).setLayoutParams(params);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At least two children are required. The front view is the first child and the back view
        // is the last, so any children in between are neither.
        if (getChildCount() < 2) {
            throw new IllegalStateException("You need two childrens in your content");
        }
        frontView = getChildAt(0);
        backView = getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canHorizontalScroll = gestureDetector.onTouchEvent(ev);
        // The parent is asked not to intercept only while both the gesture check and
        // ViewDragHelper agree.
        boolean interceptTouchEvent = dragHelper.shouldInterceptTouchEvent(ev) & canHorizontalScroll;
        getParent().requestDisallowInterceptTouchEvent(interceptTouchEvent);
        return canHorizontalScroll & dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
        }
        // Returns true to keep receiving the rest of the gesture. Exceptions from ViewDragHelper
        // are dropped.
        return true;
    }

    /**
     * onPastThreshold can fire on many moves within a single drag, while onSettled fires once per
     * release.
     */
    public interface SlideCallback {

        void onPastThreshold();

        void onSettled(boolean result);
    }
}
