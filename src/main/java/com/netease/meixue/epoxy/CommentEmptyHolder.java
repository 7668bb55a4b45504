/*
 * Holds the row shown when a list has no comments. bindView stores the item view and binds the
 * empty-comment text view, and bindTopMargin needs both of them, so it must be called after
 * bindView. A click anywhere on the row posts a ShowTrigger to the given bus, and the text view's
 * top margin is set from the given value.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class CommentEmptyHolder extends EpoxyHolder {
    private View rootView;
    @BindView(R.id.comment_empty) TextView mTvEmptyComment;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        rootView = itemView;
    }

    /**
     * setMargins takes pixels, so topMarginDp is applied exactly as passed: a value of 16 gives a
     * 16-pixel top margin and zero on the other three sides.
     */
    public void bindTopMargin(int topMarginDp, final RxBus bus) {
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null bus makes the click do nothing instead of throwing.
                if (bus != null) {
                    bus.post(new ShowTrigger());
                }
            }
        });

        // The margin is changed only when the layout params are MarginLayoutParams; with any other
        // kind, the text keeps its current position.
        if (mTvEmptyComment.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvEmptyComment.getLayoutParams();
            layoutParams.setMargins(0, topMarginDp, 0, 0);
            mTvEmptyComment.setLayoutParams(layoutParams);
        }
    }
}
