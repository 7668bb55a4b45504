/*
 * Praise button that inflates view_bar_praise into itself and switches between a static icon and a
 * Lottie animation. When praised, the icon hides and the animation shows, either replaying or
 * jumping to its last frame. When not praised, only the icon shows. setSelected goes through
 * updatePraiseState with animation on, so selecting the view as praised replays the animation.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.R;

public class BarPraisedView extends FrameLayout {
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.icon_praise_animate)
    LottieAnimationView lottieAnimationView;

    public BarPraisedView(Context context) {
        this(context, null);
    }
    public BarPraisedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_bar_praise, this);
        // Binding has to come after inflate, because the bound fields are looked up among the
        // inflated children.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updatePraiseState(selected, true);
    }

    public void updatePraiseState(boolean praised, boolean needAnimate) {
        ivPraise.setVisibility(praised ? GONE : VISIBLE);
        lottieAnimationView.setVisibility(praised ? VISIBLE : GONE);
        if (praised) {
            if (needAnimate) {
                // Cancels any pass in progress before starting a new one.
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.playAnimation();
            } else {
                // Progress 1.0 shows the finished state with no motion, for restoring a praise
                // already made.
                lottieAnimationView.setProgress(1.0f);
            }
        }
    }

    public boolean isPraiseAnimating() {
        // A hidden animation counts as not animating, whatever its own state is.
        return lottieAnimationView.getVisibility() == VISIBLE && lottieAnimationView.isAnimating();
    }
}
