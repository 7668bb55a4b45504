/*
 * Holds the row that invites the user to comment. bindView stores the item view and binds the
 * avatar and hint views. bindComment then fills those views and makes a click anywhere on the row
 * post a ShowTrigger.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class CommentEntryHolder extends EpoxyHolder {
    private View rootView;

    @BindView(R.id.avatar) BeautyImageView avatar;
    @BindView(R.id.comment_hint) TextView commentHint;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        rootView = itemView;
    }

    /**
     * This needs bindView to have run first. bus must be non-null, because the click handler calls
     * post on it without a check.
     */
    public void bindComment(String avatarUrl, String enterHint, final RxBus bus) {
        avatar.setImage(avatarUrl);
        commentHint.setText(enterHint);

        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new ShowTrigger());
            }
        });
    }
}
