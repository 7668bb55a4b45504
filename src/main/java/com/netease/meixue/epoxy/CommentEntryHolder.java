package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.c.a.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import h.c.b_2;

/**
 * Holder for the comment entry row, which shows an avatar and a hint text.
 */
public class CommentEntryHolder extends EpoxyHolder {
    private View rootView;

    @BindView(R.id.avatar) BeautyImageView avatar;
    @BindView(R.id.comment_hint) TextView commentHint;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        rootView = itemView;
    }

    public void bindComment(String avatarUrl, String enterHint, final RxBus bus) {
        avatar.setImage(avatarUrl);
        commentHint.setText(enterHint);

        // Unlike CommentEmptyHolder, this callback posts without a null check, so bus must be
        // non-null.
        c_2.a(rootView).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                bus.post(new ShowTrigger());
            }
        });
    }
}
