/*
 * Overlay that holds placeholder views keyed by int id and shows a chosen one over a screen's
 * content. The constructor registers a loading state (99001), a full-screen error state (99003)
 * and a full-screen empty state (99004), then hides itself. showState makes the overlay visible
 * and opaque, shows and starts the chosen state, and stops and hides the rest; animateHide fades
 * the overlay out and stops every state at the end. showError, showEmpty and handleError route
 * failures and empty data into the built-in states, and the short methods at the end forward to
 * these calls.
 */
package com.netease.meixue.view.widget.state;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.netease.meixue.AppAttrs;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.view.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

public class StateView extends FrameLayout {

    @SuppressLint("UseSparseArrays")
    private Map<Integer, ViewState> states = new HashMap<>();

    /**
     * The current fade-out, if any; showState cancels it so a late hide cannot fade out a state
     * that was just shown.
     */
    private ValueAnimator mAnimator;

    /**
     * Kept typed so showError can set the error code without a cast.
     */
    private DefaultErrorState errorState;

    public StateView(Context context) {
        super(context);
        initViews();
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 of the styleable is read, as the background colour, with white as the
        // default.
        final TypedArray ta = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.StateView);
        setBackgroundColor(ta.getColor(0, Color.WHITE));
        ta.recycle();

        initViews();
    }

    public void addState(int stateId, ViewState state, FrameLayout.LayoutParams layoutParams) {
        // Replacing a state stops the old one's animation and removes its view before the new view
        // is added, so an old animation does not keep running off screen.
        if (states.containsKey(stateId)) {
            ViewState oldState = states.get(stateId);
            if (oldState != null) {
                oldState.stopAnimation();
                removeView(states.get(stateId).getView());
            }
        }
        // Layout params are set before addView, so the child is measured with them from its first
        // pass.
        state.getView().setLayoutParams(layoutParams);
        addView(state.getView());
        states.put(stateId, state);
    }

    public void addState(int stateId, ViewState state) {
        // Default placement is wrap-content and centred, which the loading state uses; error and
        // empty go through addFullScreenState instead.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addState(stateId, state, params);
    }

    /**
     * fullscreen
     */
    public void addFullScreenState(int stateId, ViewState state) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addState(stateId, state, params);
    }

    public void showState(int stateId) {
        // Animator.cancel also delivers onAnimationEnd, whose listener stops every state and sets
        // this view GONE, so the cancel must come before visibility and alpha are restored below.
        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.cancel();
        }

        setVisibility(View.VISIBLE);
        // Alpha is reset because a cancelled fade leaves it at whatever value it had reached.
        setAlpha(1f);
        // Every registered state is visited: the chosen one is shown and started, all others
        // stopped and hidden. An id with no entry hides them all while the overlay itself stays
        // visible.
        for (int key : states.keySet()) {
            ViewState viewState = states.get(key);
            if (key == stateId) {
                viewState.getView().setVisibility(VISIBLE);
                viewState.startAnimation();
            } else {
                viewState.stopAnimation();
                viewState.getView().setVisibility(GONE);
            }
        }
    }

    public void showError(Throwable e) {

        // -1 is the fallback when e is null or neither branch below matches, for example any
        // non-API error while the network is up.
        errorState.setErrorCode(-1);
        if (e != null) {
            if (e instanceof ApiException) {
                // An ApiException supplies its own code; otherwise 0 is shown only when the device
                // reports no network.
                errorState.setErrorCode(((ApiException) e).code);
            } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
                errorState.setErrorCode(0);
            }
        }
        // 99003 is the error state registered in initViews.
        showState(99003);
    }

    public void hide() {
        hideAnimated();
    }

    public void hideAnimated() {
        // The default hide waits 200 ms, then fades over 500 ms.
        animateHide(500, 200);
    }

    public void animateHide(long duration, long startDelay) {
        // A GONE overlay is left as it is, so repeated hides do not start another fade.
        if (getVisibility() != GONE) {
            if (mAnimator != null) {
                try {
                    mAnimator.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The animated value runs linearly from 1 to 0 over duration, after startDelay; the
            // update listener below turns it into alpha.
            mAnimator = ValueAnimator.ofFloat(1.f, 0.f);
            mAnimator.setDuration(duration);
            mAnimator.setStartDelay(startDelay);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // stays opaque until the last quarter of the animation, then fades out
                    if (animation.getCurrentPlayTime() > duration / 4f) {
                        // The value is multiplied by 4: with duration 500, at 400 ms of play time
                        // the value is 0.2 and alpha becomes 0.8.
                        float fraction = (float) animation.getAnimatedValue() / (1 / 4f);
                        setAlpha(fraction);
                    }
                }
            });
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end every state is stopped and the overlay made GONE; this also runs
                    // when the fade is cancelled.
                    for (int key : states.keySet()) {
                        ViewState viewState = states.get(key);
                        viewState.stopAnimation();
                    }
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            mAnimator.start();
        }
    }

    public void setClickListener(int stateId, int viewId, OnClickListener listener) {
        // Unknown state ids are ignored.
        ViewState viewState = states.get(stateId);
        if (viewState != null) {
            viewState.setClickListener(viewId, listener);
        }
    }

    /**
     * Applies the same view id and listener to each listed state, skipping ids that are not
     * registered.
     */
    public void setClickListenerForStates(int viewId, OnClickListener listener, int... stateIds) {
        for (int stateId : stateIds) {
            ViewState viewState = states.get(stateId);
            if (viewState != null) {
                viewState.setClickListener(viewId, listener);
            }
        }
    }

    public void showEmpty(int drawableId, String desc) {
        // Type 0 with top -1 gives image above text, centred. This only fills the empty state; a
        // caller still needs showState(99004) to make it visible.
        setEmptyState(drawableId, desc, 0, -1);
    }

    public void setEmptyState(int drawableId, String desc, int emptyType, int top) {
        // The entry under 99004 is cast to DefaultEmptyState, so a replacement added through
        // addState must be that type.
        ViewState viewState = states.get(99004);
        if (viewState != null) {
            ((DefaultEmptyState) viewState).setEmptyState(drawableId, desc, emptyType, top);
        }
    }

    /**
     * With useToast, the text is toasted only when both toast and context are non-null, and the
     * overlay is left unchanged; otherwise the error state is shown and the text is not used.
     */
    public void handleToast(Context context, boolean useToast, String toast) {
        if (useToast) {
            if (toast != null && context != null) {
                ToastManager.getInstance().show(toast);
            }
        } else {
            showState(99003);
        }
    }

    /**
     * Returns true only when the error went to the overlay through ErrorHandler rather than to a
     * toast; a toast appears only when e, its message and context are all non-null.
     */
    public boolean handleError(Context context, boolean useToast, Throwable e) {
        boolean errorShown = false;
        if (useToast) {
            if (e != null && e.getMessage() != null && context != null) {
                ToastManager.getInstance().show(e.getMessage());
            }
        } else {
            ErrorHandler.showError(e, this);
            errorShown = true;
        }

        return errorShown;
    }

    private void initViews() {
        // The three built-in ids, 99001, 99003 and 99004, are the ones that showLoading, showError
        // and the empty-state calls rely on.
        addState(99001, new DefaultLoadingState(getContext()));

        errorState = new DefaultErrorState(getContext());
        addFullScreenState(99003, errorState);

        addFullScreenState(99004, new DefaultEmptyState(getContext()));

        // Each new state is stopped and the overlay starts GONE, so nothing shows until showState
        // is called.
        for (int key : states.keySet()) {
            ViewState viewState = states.get(key);
            viewState.stopAnimation();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // On detach the fade is cancelled and dropped and every state is stopped, so no animation
        // keeps running against a detached view.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = null;
        for (int key : states.keySet()) {
            ViewState viewState = states.get(key);
            viewState.stopAnimation();
        }
    }

    // Earlier names of the calls above, still used by many screens.

    public void setState(int stateId) {
        showState(stateId);
    }

    public void show(int stateId) {
        showState(stateId);
    }

    public void showLoading() {
        showState(99001);
    }

    public void showContent() {
        hide();
    }

    public void showContent(long duration, long startDelay) {
        animateHide(duration, startDelay);
    }

    public void hideState() {
        hide();
    }

    public void hideState(long duration, long startDelay) {
        animateHide(duration, startDelay);
    }

    public void dismiss(long duration, long startDelay) {
        animateHide(duration, startDelay);
    }

    /**
     * With zero duration and delay, the overlay is hidden through the same animator and end
     * listener, but without a visible fade.
     */
    public void reset() {
        animateHide(0L, 0L);
    }

    public void setStateClickListener(int stateId, int viewId, OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }

    public void setOnStateClickListener(int stateId, int viewId, OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }

    public void setStateAction(int stateId, int viewId, OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }

    public void setAction(int stateId, int viewId, OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }

    public void setEmptyView(int drawableId, String desc, int emptyType, int top) {
        setEmptyState(drawableId, desc, emptyType, top);
    }

    public void dismissLoading(long duration, long startDelay) {
        animateHide(duration, startDelay);
    }

    public void setStateListener(int stateId, int viewId, OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }

    public void setRetryListener(int stateId, int viewId, OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }
}
