/*
 * Loading state that is not itself a view: it inflates a layout holding an AnimationView, an
 * optional description text and a container whose background can be recoloured, and hands the
 * inflated root to StateView through getView. Playback starts 100 ms after startAnimation through
 * an RxJava timer on the main thread. stopAnimation stops playback and cancels any pending start.
 */
package com.netease.meixue.view.widget.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.AnimationView;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class TransparentLoadingState implements ViewState {

    /**
     * Used only to resolve the colour resource in applyTranslucentBackground.
     */
    private Context context;

    private View view;

    private Subscription loadingSubscription;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.state_loading_default_anim_view)
    AnimationView mAnimationView;

    @BindView(R.id.tv_loading_desc)
    TextView tvDesc;

    public TransparentLoadingState(Context context) {
        this.context = context;
        // Inflated with no parent; StateView.addState sets the layout params when the view is
        // added.
        view = View.inflate(context, R.layout.view_loading_animate, null);
        // Fields are bound against the inflated view, not this object, since this class is not a
        // view.
        ButterKnife.bind(this, view);
    }

    @Override
    public void startAnimation() {
        // starts the animation 100 ms later on the main thread
        if (loadingSubscription != null) {
            // Drops a start still pending from an earlier call.
            loadingSubscription.unsubscribe();
        }
        // empty completes without items, so after the 100 ms delay only onCompleted acts, and it
        // runs on the main thread.
        loadingSubscription = Observable.empty().delay(100L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
                mAnimationView.playAnimation(32);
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
        mAnimationView.stopAnimation();
        if (loadingSubscription != null) {
            loadingSubscription.unsubscribe();
            // Nulled after unsubscribing, so later stops skip this branch.
            loadingSubscription = null;
        }
    }

    @Override
    public void setClickListener(int viewId, View.OnClickListener listener) {

    }

    @Override
    public View getView() {
        return view;
    }

    public void setDesc(String desc) {
        if (tvDesc != null) {
            // An empty or null description hides the text view entirely instead of leaving a blank
            // line.
            tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            tvDesc.setText(desc);
        }
    }

    /**
     * Colours the container behind the animation; nothing happens if the field was not bound.
     */
    public void setContainerColor(int color) {
        if (flContainer != null) {
            flContainer.setBackgroundColor(color);
        }
    }

    public void applyTranslucentBackground() {
        setContainerColor(context.getResources().getColor(R.color.color_translucent));
    }
}
