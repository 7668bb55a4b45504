/*
 * Binds a header made of a title string resource and a tap area; a tap posts a PageCount built
 * from the same resource id on the RxBus. bindView only runs ButterKnife, so it must run before
 * bind.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.PageCount;
import com.netease.meixue.utils.RxBus;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CreateEntryHeaderHolder extends EpoxyHolder {


    @BindView(R.id.vh_create_entry_title)
    TextView mTitleText;

    @BindView(R.id.vh_create_entry_click_responder)
    View mClickResponder;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bind(final int titleRes, final RxBus rxBus) {
        mTitleText.setText(titleRes);
        // The first tap passes and taps in the following 200 ms are dropped, so a double tap posts
        // one PageCount.
        RxView.clicks(mClickResponder)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With a null bus the header still shows its title but posts nothing on
                        // tap.
                        if(rxBus != null) {
                            rxBus.post(new PageCount(titleRes));
                        }
                    }
                });
    }
}
