/*
 * RecyclerView that slides a separate reveal view in and out by animating that view's top margin
 * between 0 (fully shown) and minus revealHeight (fully hidden). A fast downward fling expands it
 * and a fast upward fling collapses it, but only while the first visible item lies within the
 * range from setRevealRange. onScrolled updates the cached positions and hides the view once the
 * list scrolls outside that range. At most one of the show and hide animators runs, because
 * starting one cancels the other.
 */
package com.netease.meixue.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class TopViewRevealRecyclerView extends RecyclerView {

    /**
     * Created lazily on a touch event and recycled on up or cancel, so each gesture measures
     * velocity with a fresh tracker.
     */
    private VelocityTracker velocityTracker;
    private int activePointerId;
    /**
     * Inclusive range of first-visible positions in which flings may move the reveal view; the
     * defaults cover every position.
     */
    private int rangeStart = 0;
    private int rangeEnd = Integer.MAX_VALUE;

    /**
     * Non-null only while an expand animation runs; its end listener, collapseReveal and
     * cancelAnimations clear it.
     */
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private View revealView;
    private ViewGroup.MarginLayoutParams revealParams;
    private int revealHeight;
    private boolean revealOnTop = false;
    private boolean revealOnBottom = false;
    /**
     * These cached positions are refreshed in onScrolled and read by the touch, expand and collapse
     * checks. With no LinearLayoutManager they keep these defaults.
     */
    private int firstVisiblePosition = 0;
    private int lastVisiblePosition = Integer.MAX_VALUE;


    public TopViewRevealRecyclerView(Context context) {
        super(context);
    }

    public TopViewRevealRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(e);

        // getAction is not masked, so a second finger's pointer-down and pointer-up events fall to
        // the default branch.
        final int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = e.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (firstVisiblePosition < rangeStart || firstVisiblePosition > rangeEnd) {
                    // don't show the reveal view
                    break;
                }

                // A unit of 1000 gives velocity in pixels per second; a positive Y velocity means
                // the finger is moving down.
                velocityTracker.computeCurrentVelocity(1000 /* 1000 px/second */);
                float velocityY = velocityTracker.getYVelocity(activePointerId);

                // Expanding needs more than 1500 px/s downward, but collapsing needs more than
                // 5500 px/s upward, so collapsing takes a much harder fling. The margin checks
                // skip the call when the view is already at that end.
                if (velocityY > 1500) {
                    if (revealParams.topMargin != 0) {
                        expandReveal();
                    }
                } else if (velocityY < -5500) {
                    if (revealParams.topMargin != -revealHeight) {
                        collapseReveal();
                    }

                }

                break;
            }
            default: {
                break;
            }
        }

        // Every event still goes to RecyclerView, so the reveal logic never consumes touches.
        return super.onTouchEvent(e);
    }


    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws. This must be called
     * before any move event, onScrolled or setRevealed, since those read revealParams. revealHeight also
     * divides the animation durations, so it must be nonzero.
     */
    public void setRevealView(View revealView, int revealHeight) {
        this.revealView = revealView;
        this.revealParams = (ViewGroup.MarginLayoutParams) revealView.getLayoutParams();
        this.revealHeight = revealHeight;
        this.revealView.setLayoutParams(revealParams);
    }


    /**
     * Positions are compared with the first visible item, inclusive at both ends. Each flag, when
     * true, makes scrolling above the start or past the end hide the view instantly rather than
     * with an animation.
     */
    public void setRevealRange(int startPosition, boolean revealOnTop, int endPosition, boolean revealOnBottom) {
        rangeStart = startPosition;
        this.revealOnTop = revealOnTop;
        rangeEnd = endPosition;
        this.revealOnBottom = revealOnBottom;
    }


    /**
     * Applies the margin at once, without animation, and only within the range. Unlike the fling
     * paths, it does not check whether the rangeStart item is on screen.
     */
    public void setRevealed(boolean revealed) {

        if (firstVisiblePosition < rangeStart || firstVisiblePosition > rangeEnd) {
            // don't show the reveal view
            return;
        }

        int topMargin = revealed ? 0 : -revealHeight;
        revealParams.setMargins(revealParams.leftMargin, topMargin,
                revealParams.rightMargin, revealParams.bottomMargin);
        revealView.setLayoutParams(revealParams);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Only a LinearLayoutManager updates the cached positions and triggers out-of-range
        // hiding.
        if (getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

            // Each branch runs only while the view is not fully hidden. The animated collapse can
            // still be refused by its own guard: rangeStart 3 with items 1 to 6 visible leaves the
            // view where it is.
            if (firstVisiblePosition < rangeStart && revealParams.topMargin != -revealHeight) {
                if (revealOnTop) {
                    revealParams.setMargins(revealParams.leftMargin, -revealHeight,
                            revealParams.rightMargin, revealParams.bottomMargin);
                    revealView.setLayoutParams(revealParams);
                } else {
                    collapseReveal();
                }
            } else if (firstVisiblePosition > rangeEnd && revealParams.topMargin != -revealHeight) {
                if (revealOnBottom) {
                    revealParams.setMargins(revealParams.leftMargin, -revealHeight,
                            revealParams.rightMargin, revealParams.bottomMargin);
                    revealView.setLayoutParams(revealParams);
                } else {
                    collapseReveal();
                }
            }
        }
    }


    private void expandReveal() {


        // Blocks while the rangeStart item is on screen. Move events reach here only when the
        // first visible position is at least rangeStart, so with start 2, items 2 to 7 visible are
        // refused and items 3 to 8 are allowed.
        if (firstVisiblePosition <= rangeStart && lastVisiblePosition >= rangeStart) {
            // don't show the reveal view
            return;
        }


        // Listeners are removed before cancel because cancelling still fires onAnimationEnd, which
        // would snap the margin to fully hidden.
        if (hideAnimator != null) {
            hideAnimator.removeAllListeners();
            hideAnimator.cancel();
            hideAnimator = null;
        }

        if (showAnimator == null) {

            // The duration scales with the distance left, 200 ms for the full height: revealHeight
            // 120 and topMargin -60 give 100 ms.
            showAnimator = ValueAnimator.ofInt(revealParams.topMargin, 0)
                    .setDuration((long) (200.0F /
                            revealHeight * Math.abs(revealParams.topMargin)));

            showAnimator.setInterpolator(new DecelerateInterpolator());

            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    revealParams.setMargins(revealParams.leftMargin, value,
                            revealParams.rightMargin, revealParams.bottomMargin);
                    revealView.setLayoutParams(revealParams);
                }
            });

            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    revealParams.setMargins(revealParams.leftMargin, 0,
                            revealParams.rightMargin, revealParams.bottomMargin);
                    revealView.setLayoutParams(revealParams);
                    showAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            showAnimator.start();
        }
    }


    private void collapseReveal() {

        if (firstVisiblePosition <= rangeStart && lastVisiblePosition >= rangeStart) {
            // don't hide the reveal view
            return;
        }


        // Removing the listeners first keeps the cancelled expand's end handler from jumping the
        // margin to 0.
        if (showAnimator != null) {
            showAnimator.removeAllListeners();
            showAnimator.cancel();
            showAnimator = null;
        }

        final int hidePosition = -revealHeight;

        if (hideAnimator == null) {
            // Starts from the current margin, so a partly shown view covers only the rest:
            // revealHeight 120 and topMargin -30 give 200/120*90 = 150 ms.
            hideAnimator = ValueAnimator.ofInt(revealParams.topMargin, hidePosition)
                    .setDuration((long) (200.0F /
                            revealHeight * Math.abs(hidePosition - revealParams.topMargin)));
            hideAnimator.setInterpolator(new DecelerateInterpolator());


            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    revealParams.setMargins(revealParams.leftMargin, value,
                            revealParams.rightMargin, revealParams.bottomMargin);
                    revealView.setLayoutParams(revealParams);
                }
            });

            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    revealParams.setMargins(revealParams.leftMargin, -revealHeight,
                            revealParams.rightMargin, revealParams.bottomMargin);
                    revealView.setLayoutParams(revealParams);
                    hideAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            hideAnimator.start();
        }
    }


    /**
     * Listeners stay attached here, so a cancelled animator's end handler still applies its final
     * margin before the field is nulled.
     */
    private void cancelAnimations() {
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        cancelAnimations();
        super.onDetachedFromWindow();
    }
}
