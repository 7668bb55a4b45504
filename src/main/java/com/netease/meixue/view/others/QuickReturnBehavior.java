/*
 * CoordinatorLayout behavior that slides its child off the bottom on a downward nested scroll and
 * back on an upward one. It does this by animating the child's bottom margin between 0 and minus
 * its height. onNestedPreScroll adds up dy for as long as the direction stays the same, and a sum
 * beyond 5 pixels triggers hide or show. hide and show each cancel the other's animator before
 * starting, so a reversal starts from the current margin.
 */
package com.netease.meixue.view.others;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class QuickReturnBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * lastDy is the previous event's sign source, and accumulatedDy is the sum since the last
     * direction change.
     */
    private int lastDy;
    private int accumulatedDy;
    private boolean visible = true;

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    public QuickReturnBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls, so horizontal ones never reach onNestedPreScroll.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // Resets the sum when the direction flips. For example, after +4, a -3 event starts a
        // fresh sum of -3 instead of leaving +1.
        if ((lastDy > 0 && dy < 0) || (lastDy < 0 && dy > 0)) {
            accumulatedDy = 0;
        }
        lastDy = dy;
        accumulatedDy += dy;

        // The visibility checks stop repeated events from restarting an animation. A hiding view
        // stays VISIBLE until its animator ends, and the isRunning check in hide covers that span.
        if (accumulatedDy > 5 && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (accumulatedDy < -5 && child.getVisibility() == View.GONE) {
            show(child);
        }
    }

    private void hide(final View view) {
        if (hideAnimator == null || !hideAnimator.isRunning()) {
            if (showAnimator != null) {
                showAnimator.cancel();
            }
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Animates from the current hidden distance (-bottomMargin) to the full height. Each
            // update writes the negated value back as the bottom margin.
            hideAnimator = ValueAnimator.ofInt(-params.bottomMargin, view.getHeight());
            // Scales 333 ms to the distance left to travel. A 100 px view with margin 0 takes 333
            // ms, and with margin -50 it takes 333 / 100 * 50 ≈ 166 ms.
            hideAnimator.setDuration((long) (333f / view.getHeight() * Math.abs(view.getHeight() + params.bottomMargin)));
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.setMargins(0, 0, 0, -((Integer)animation.getAnimatedValue()).intValue());
                    view.setLayoutParams(params);
                }
            });
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Setting VISIBLE on start is needed because cancelling the hide animator from
                    // show still runs hide's end listener, which sets GONE.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    visible = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });

            hideAnimator.start();
        }
    }

    private void show(final View view) {
        if (showAnimator == null || !showAnimator.isRunning()) {
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Animates the hidden distance back to 0. The duration is proportional to it: a margin
            // of -100 on a 100 px view gives 333 ms.
            showAnimator = ValueAnimator.ofInt(-params.bottomMargin, 0);
            showAnimator.setDuration((long) (333f / view.getHeight() * Math.abs(params.bottomMargin)));
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.setMargins(0, 0, 0, -((Integer)animation.getAnimatedValue()).intValue());
                    view.setLayoutParams(params);
                }
            });
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    visible = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            showAnimator.start();
        }
    }
}
