/*
 * Shows a separate floating header view over a RecyclerView once the list's own header item has
 * scrolled past a threshold, sliding it in when the user scrolls up and sliding it out on a fast
 * fling. Each scroll callback measures how far the header item at getHeaderPosition() sits above
 * the list top and compares that with anchorOffset, which is read lazily from getHideOffset().
 * Subclasses steer this through the three protected hooks. The show, hide and scroll paths all
 * call cancelAnimations first, so at most one translation animator runs at a time. The floating
 * view starts INVISIBLE.
 */
package com.netease.meixue.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class FloatingHeaderController {
    private static final String TAG = FloatingHeaderController.class.getSimpleName();

    private final View headerView;
    private final RecyclerView recyclerView;

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    /**
     * A value of -1 means not yet read; onScrolled fetches it on the first scroll, so a subclass
     * returning -1 keeps the controller idle until it returns something else.
     */
    private int anchorOffset;

    public FloatingHeaderController(View headerView, RecyclerView recyclerView) {
        this.headerView = headerView;
        this.recyclerView = recyclerView;

        initListeners();
    }

    /**
     * The offset is how far the header item's top is above the list top, or Integer.MAX_VALUE when
     * it has no view holder; returning false keeps the floating header hidden.
     */
    protected boolean isShowAllowed(int offset) {
        return true;
    }

    protected int getHeaderPosition() {
        return 0;
    }

    protected int getHideOffset() {
        return 0;
    }

    private void initListeners() {

        anchorOffset = -1;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (anchorOffset == -1) {
                    anchorOffset = getHideOffset();
                }

                if (anchorOffset != -1) {
                    // 找到header
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(getHeaderPosition());

                    // A header item scrolled 150px above the top gives 150; once it is recycled
                    // the value is MAX_VALUE, which is treated as scrolled far past.
                    int headerOffset = holder == null ? Integer.MAX_VALUE : -holder.itemView.getTop();
                    // 隐藏header
                    if (!isShowAllowed(headerOffset)) {
                        headerView.setVisibility(View.INVISIBLE);
                    } else if (headerOffset <= anchorOffset) {
                        cancelAnimations();
                        headerView.setVisibility(View.INVISIBLE);
                    } else if (headerView.getVisibility() == View.INVISIBLE) {
                        // 展示或者隐藏header
                        if (dy < 0) {
                            // 展示
                            showHeader();
                        } else if (hideAnimator == null) {
                            headerView.setTranslationY(0.f);
                            headerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Log.d(TAG, "fling: " + velocityY);
                // A velocity of 5000 or more hides the header; returning false still lets
                // RecyclerView run its normal fling.
                if (velocityY >= 5000) {
                    hideHeader();
                }
                return false;
            }
        });

        headerView.setVisibility(View.INVISIBLE);
    }


    private void showHeader() {
        cancelAnimations();

        headerView.setVisibility(View.VISIBLE);

        // Slides from one full height above its place down to rest; the height is read now, so a
        // view not yet laid out (height 0) appears without motion.
        showAnimator = ObjectAnimator.ofFloat(headerView, "translationY", -headerView.getHeight(), 0.f);
        showAnimator.setDuration(200L);
        showAnimator.start();
    }

    private void hideHeader() {
        cancelAnimations();

        hideAnimator = ObjectAnimator.ofFloat(headerView, "translationY", 0.f, -headerView.getHeight());
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Empty
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Cancelling a running animator also reaches onAnimationEnd, which is why
                // showHeader sets VISIBLE only after cancelAnimations.
                headerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Empty
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Empty
            }
        });
        hideAnimator.setDuration(200L);
        hideAnimator.start();
    }

    private void cancelAnimations() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        // Nulling both is what lets the scroll listener's hideAnimator == null test see that no
        // hide is pending.
        showAnimator = null;
        hideAnimator = null;
    }
}
