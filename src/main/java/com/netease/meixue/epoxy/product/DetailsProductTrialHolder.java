/*
 * Holder for the trial row. bindView injects the time label and keeps the root view. bindTrial
 * then shows the remaining time for endTime and, on each click of the root, posts a NameHolder
 * carrying the given string to the bus when a bus was passed.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.model2.NameHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.TimeUtils;

public class DetailsProductTrialHolder extends EpoxyHolder {
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // The root is kept because bindTrial needs the whole row as its click target.
        rootView = itemView;
    }

    public void bindTrial(final String name, long endTime, final RxBus bus) {
        mTvTime.setText(TimeUtils.formatRemainingTime(endTime));
        com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When no bus was passed, a click does nothing.
                if (bus != null) {
                    bus.post(new NameHolder(name));
                }
            }
        });
    }
}
