/*
 * Binds the empty state shown when a product has no notes. It sets fixed padding and a title, and
 * posts a Marker on the bus when the row is tapped.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.model2.Marker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.concurrent.TimeUnit;

public class DetailsProductNoteEmptyHolder extends EpoxyHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this,view);
        rootView = view;
    }

    public void bindEmptyState(final RxBus rxBus) {
        // The padding is 16 dp at the top and 36 dp at the bottom, converted to pixels for the
        // current screen density; left and right are 0.
        rootView.setPadding(0,
                DeviceUtils.dpToPx(AndroidApplication.me, 16.0F),
                0,
                DeviceUtils.dpToPx(AndroidApplication.me, 36.0F));
        mTvTitle.setText(AndroidApplication.me.getString(R.string.product_note_empty_title));
        com.jakewharton.rxbinding.view.RxView.clicks(rootView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != rxBus) {
                            rxBus.post(new Marker());
                        }
                    }
                });
    }

}
