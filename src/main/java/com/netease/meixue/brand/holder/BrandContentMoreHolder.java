/*
 * Binds a section row in a brand content list that shows a title and posts a BrandMoreEvent when
 * tapped. bindTitleAndClick sets the text and subscribes to clicks on the whole item view. A click
 * does nothing when no EventBus was given.
 */
package com.netease.meixue.brand.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.brand.event.BrandMoreEvent;
import com.netease.meixue.epoxy.BaseInfoHolder;
import com.netease.meixue.utils.EventBus;
import rx.functions.Action1;

public class BrandContentMoreHolder extends BaseInfoHolder {

    @BindView(R.id.tv_section_name)
    TextView title;

    public void bindTitleAndClick(String titleStr, final EventBus eventBus) {
        title.setText(titleStr);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (eventBus != null) {
                    eventBus.post(new BrandMoreEvent());
                }
            }
        });
    }
}
