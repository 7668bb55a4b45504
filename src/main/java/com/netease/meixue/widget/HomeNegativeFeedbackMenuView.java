/*
 * A FrameLayout whose not-interested click first notifies the MenuClickListener, if one is set,
 * and then, if an RxBus is set, posts a PositionHolder(1) updated with feedbackId and
 * feedbackText. The listener and the bus are checked separately, so either can be null and the
 * other still runs. HomeNegativeFeedbackMenuView_ViewBinding wires the click to clicks.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.event.PositionHolder;
import com.netease.meixue.utils.RxBus;

public class HomeNegativeFeedbackMenuView extends FrameLayout {

    private MenuClickListener menuClickListener;
    private RxBus rxBus;
    private int feedbackId;
    private String feedbackText;

    protected HomeNegativeFeedbackMenuView() {
        super(null);
    }

    public HomeNegativeFeedbackMenuView(Context context) {
        super(context);
    }

    public HomeNegativeFeedbackMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick({R.id.home_negative_feedback_not_interested})
    public void clicks(View view) {
        if (menuClickListener != null) {
            menuClickListener.onMenuClick();
        }
        if (rxBus != null) {
            // Only the not-interested id posts anything; any other view passed in posts nothing.
            switch (view.getId()) {
                case R.id.home_negative_feedback_not_interested: {
                    PositionHolder mixFeedIdHolder = new PositionHolder(1);
                    mixFeedIdHolder.update(feedbackId, feedbackText);
                    rxBus.post(mixFeedIdHolder);
                    break;
                }
            }
        }
    }

    public void setRxBus(RxBus bus) {
        this.rxBus = bus;
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface MenuClickListener {
        void onMenuClick();
    }
}
