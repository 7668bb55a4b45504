/*
 * Puts a StateView over an existing content view and gives callers a guarded handle to it. attach
 * inflates the overlay and adds it straight to containers that can stack children, or to a
 * CoordinatorLayout with a scrolling behaviour; any other view is wrapped in a new FrameLayout
 * that takes the target's place in its parent. An attached flag lets attach run once until detach,
 * and every state call is ignored while not attached. The short methods at the end forward to the
 * guarded ones.
 */
package com.netease.meixue.view.widget.state;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.netease.meixue.R;

public class StateViewAttacher {
    private StateView stateView;
    /**
     * True between a successful attach and detach; it gates every forwarding call, so those calls
     * do nothing before attach.
     */
    private boolean attached;

    /**
     * Instances are made only through create.
     */
    private StateViewAttacher() {
    }

    public static StateViewAttacher create() {
        return new StateViewAttacher();
    }

    /**
     * Adds the state view to the target, wrapping the target in a FrameLayout when it
     * cannot hold an overlaying child; returns the view that now stands in the target's place.
     */
    private View wrapView(View target, int index) {

        // Inflated with no parent, so each branch below supplies its own match-parent params.
        stateView = (StateView) LayoutInflater.from(target.getContext()).inflate(R.layout.view_stateview, null);
        View root = target;
        // Linear, Relative and plain Frame layouts take the overlay as a direct child; the scroll
        // views are excluded even though they extend FrameLayout, because they may hold only one
        // direct child.
        if (target instanceof LinearLayout || target instanceof RelativeLayout || (target instanceof FrameLayout
                && !(target instanceof ScrollView) && !(target instanceof HorizontalScrollView)
                && !(target instanceof NestedScrollView))) {
            ((ViewGroup) target).addView(stateView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (target instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
            // ScrollingViewBehavior positions the overlay below an AppBarLayout, as it would
            // scrolling content.
            lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            ((CoordinatorLayout) target).addView(stateView, index, lp);
        } else {
            // Any other view, including the scroll views and views that are not groups, is
            // wrapped: the frame takes the target's index and layout params in its parent, and the
            // target moves into the frame.
            FrameLayout frame = new FrameLayout(target.getContext());
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent != null) {
                ViewGroup.LayoutParams paramsOld = target.getLayoutParams();
                // Index and params are read before removal, since both are lost once the target
                // leaves its parent.
                int targetIndex = parent.indexOfChild(target);
                ((ViewGroup) target.getParent()).removeView(target);
                parent.addView(frame, targetIndex, paramsOld);
            } else {
                // With no parent, the frame takes the target's params, or match-parent when there
                // are none, and the caller must place the returned frame.
                ViewGroup.LayoutParams params = target.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                frame.setLayoutParams(params);
            }
            frame.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With the default index -1 the overlay is appended after the target, so the frame
            // draws it on top.
            frame.addView(stateView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root = frame;
        }
        // Callers get the target itself when the overlay went inside it, or the new frame when the
        // target was wrapped.
        return root;
    }

    /**
     * Null until the first attach; after detach it still returns the removed overlay.
     */
    public StateView getStateView() {
        return stateView;
    }

    public View attach(View source) {
        return attach(source, -1);
    }

    public View attach(View source, int index) {
        if (!attached) {
            attached = true;
            return wrapView(source, index);
        }
        // A second attach without detach returns null and leaves the overlay where it is.
        return null;
    }

    public void detach() {
        // Only the overlay is removed; a wrapping frame from attach stays in the hierarchy with
        // the target inside it, and a later attach inflates a fresh StateView.
        attached = false;
        if (stateView != null && stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
    }

    public void showState(final int stateId) {
        if (attached) {
            stateView.showState(stateId);
        }
    }

    public void hideState() {
        if (attached) {
            stateView.hide();
        }
    }

    public void hideAnimated(long duration, long delay) {
        if (attached) {
            stateView.animateHide(duration, delay);
        }
    }

    public void showEmpty(int drawableRes, String desc) {
        if (attached) {
            stateView.showEmpty(drawableRes, desc);
        }
    }

    public void handleError(Context context, boolean toast, Throwable e) {
        if (attached) {
            // The boolean result of StateView.handleError is not passed back to the caller.
            stateView.handleError(context, toast, e);
        }
    }

    public void setClickListener(int stateId, int viewId, View.OnClickListener listener) {
        if (attached) {
            stateView.setClickListener(stateId, viewId, listener);
        }
    }

    // Earlier names of showState, hideState, hideAnimated and setClickListener.

    public void setState(int stateId) {
        showState(stateId);
    }

    public void showContent() {
        hideState();
    }

    public void animateHide(long duration, long delay) {
        hideAnimated(duration, delay);
    }

    public void setStateClickListener(int stateId, int viewId, View.OnClickListener listener) {
        setClickListener(stateId, viewId, listener);
    }
}
