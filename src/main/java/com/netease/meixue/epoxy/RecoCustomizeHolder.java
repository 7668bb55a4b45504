/*
 * Binds a recommend-feed card whose taps become RecoCustomizeEvent posts on the default EventBus.
 * bindView binds the title and close views, then subscribes RxBinding click streams on the whole
 * card and on the close button.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.event.RecoCustomizeEvent;
import com.netease.meixue.utils.EventBus;

public class RecoCustomizeHolder extends EpoxyHolder {

    @BindView(R.id.vh_reco_customize_1)
    TextView mTitle1;

    @BindView(R.id.vh_reco_customize_close)
    View mClose;

    /**
     * Fetched once per holder; the click handlers check it for null and skip posting when
     * getDefault gave none.
     */
    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        // The handler on the whole view posts code 2 and the one on mClose posts 1, both to the
        // app-wide bus.
        com.jakewharton.rxbinding.view.RxView.clicks(view).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (eventBus != null) {
                    eventBus.post(new RecoCustomizeEvent(2));
                }
            }
        });

        com.jakewharton.rxbinding.view.RxView.clicks(mClose).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (eventBus != null) {
                    eventBus.post(new RecoCustomizeEvent(1));
                }
            }
        });


    }

}
