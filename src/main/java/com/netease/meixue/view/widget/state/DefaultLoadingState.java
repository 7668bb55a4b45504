/*
 * Loading placeholder that plays an AnimationView from an inflated layout. startAnimation
 * schedules playback 100 ms later on the main thread through an RxJava timer and replaces any
 * earlier pending start. stopAnimation stops playback and cancels a pending start, and detaching
 * from the window runs the same stop.
 */
package com.netease.meixue.view.widget.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.AnimationView;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class DefaultLoadingState extends FrameLayout implements ViewState {

    private AnimationView animationView;

    private Subscription loadingSubscription;

    public DefaultLoadingState(Context context) {
        super(context);
        initViews();
    }

    @Override
    public void startAnimation() {

        // starts the animation 100 ms later on the main thread
        if (loadingSubscription != null) {
            // Cancels a start still waiting from an earlier call, so two delayed starts cannot
            // stack.
            loadingSubscription.unsubscribe();
        }
        // Observable.empty emits no items and completes at once; delay shifts that completion by
        // 100 ms, so playback sits in onCompleted and runs on the main thread, where the view may
        // be touched.
        loadingSubscription = Observable.empty().delay(100L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
                animationView.playAnimation(32);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });

    }

    @Override
    public void stopAnimation() {
        // Stops playback, then cancels a pending start, so a start delayed from before cannot
        // begin playback after this call.
        animationView.stopAnimation();
        if (loadingSubscription != null) {
            loadingSubscription.unsubscribe();
        }
    }

    @Override
    public void setClickListener(int viewId, OnClickListener listener) {

    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_state_default_loading, this, true);
        animationView = (AnimationView) findViewById(R.id.state_loading_default_anim_view);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps a pending start from playing on a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
