/*
 * A FrameLayout inflated from R.layout.layout_home_negative_feedback, with a not-interested text
 * and a tappable background. Tapping tvNegative calls FeedbackClickListener.onFeedbackClick and,
 * if an RxBus is set, posts a PositionHolder(1) updated with feedbackId and feedbackText; tapping
 * rl_negative only calls onDismiss. Callers size it to a card with setLayout and can play a short
 * fade-and-slide entry animation.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.event.PositionHolder;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

public class HomeNegativeFeedbackView extends FrameLayout {
    @BindView(R.id.tv_negative)
    TextView tvNegative;

    private FeedbackClickListener menuClickListener;
    private RxBus rxBus;
    private int feedbackId;
    private String feedbackText;

    public HomeNegativeFeedbackView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_negative_feedback, this, true);
        // Binding must come after the inflate, because tvNegative and both click targets live in
        // the inflated layout.
        ButterKnife.bind(this, this);
    }

    @OnClick({R.id.tv_negative})
    public void clicks(View view) {
        if (menuClickListener != null) {
            menuClickListener.onFeedbackClick();
        }
        if (rxBus != null) {
            switch (view.getId()) {
                case R.id.tv_negative: {
                    PositionHolder mixFeedIdHolder = new PositionHolder(1);
                    mixFeedIdHolder.update(feedbackId, feedbackText);
                    rxBus.post(mixFeedIdHolder);
                    break;
                }
            }
        }
    }

    public void playEntryAnimation() {
        // Both animations run at once for 200 ms: the whole view fades from transparent to opaque
        // while tvNegative slides up from 50dp below its place.
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(200);
        startAnimation(aa);
        TranslateAnimation ta = new TranslateAnimation(0, 0, DeviceUtils.dpToPx(getContext(), 50), 0);
        ta.setDuration(200);
        tvNegative.startAnimation(ta);
    }

    @OnClick({R.id.rl_negative})
    public void dismiss() {
        if (menuClickListener != null) {
            menuClickListener.onDismiss();
        }
    }

    public void setRxBus(RxBus bus) {
        this.rxBus = bus;
    }

    public void setLayout(View cardView) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Copies the card's current size, which is 0 if the card has not been laid out yet; a new
        // params object is made only when none is attached.
        lp.height = cardView.getHeight();
        lp.width = cardView.getWidth();
        setLayoutParams(lp);
    }

    public void setMenuClickListener(FeedbackClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface FeedbackClickListener {
        void onFeedbackClick();

        void onDismiss();
    }
}
