/*
 * Menu content with two sort options, hot and time. A click on either option first calls the
 * listener's onSelected. It then posts a ValueLabel on the RxBus, built with 1 for hot or 2 for
 * time and carrying the matching label string. Both setRxBus and setClickListener are optional,
 * and whichever is missing is skipped. The values 1 and 2 are the same cases that
 * QuestionSortView.setSortType handles.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.event.ValueLabel;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailOrderMenuView extends FrameLayout{

    private RxBus rxBus;
    private OrderClickListener clickListener;

    public QuestionDetailOrderMenuView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_question_detail_order_menu, this, true);
        ButterKnife.bind(this, this);
    }

    public void setRxBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public void setClickListener(OrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Reached from the binding for both option views. The listener runs before the post, so the
     * host popup is dismissed even when no RxBus has been set.
     */
    @OnClick
    public void clicks(View view) {

        if (clickListener != null) {
            clickListener.onSelected();
        }

        switch (view.getId()) {
            case R.id.question_detail_order_hot:
                if (rxBus != null) {
                    ValueLabel valueLabel = new ValueLabel(1);
                    valueLabel.setText(AndroidApplication.me.getString(R.string.question_sort_hot));
                    rxBus.post(valueLabel);
                }
                break;
            case R.id.question_detail_order_time:
                if (rxBus != null) {
                    ValueLabel valueLabel = new ValueLabel(2);
                    valueLabel.setText(AndroidApplication.me.getString(R.string.question_sort_time));
                    rxBus.post(valueLabel);
                }
                break;
        }
    }

    /**
     * Fired on every option click, before any bus event is posted.
     */
    public interface OrderClickListener {
        void onSelected();
    }
}
