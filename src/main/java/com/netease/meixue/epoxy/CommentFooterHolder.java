/*
 * Binds the total-comments layout of a footer row. bindListener then makes a click on that layout
 * post a ClickTrigger.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.ClickTrigger;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class CommentFooterHolder extends EpoxyHolder {

    @BindView(R.id.total_comment_layout) View mTotalLayout;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * This must follow bindView, because mTotalLayout is set there. Only mTotalLayout reacts to
     * the click, not the whole row, and bus must be non-null because post is called without a
     * check.
     */
    public void bindListener(final RxBus bus) {
        RxView.clicks(mTotalLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        bus.post(new ClickTrigger());
                    }
                });
    }
}
