/*
 * Row holder that shows a text label with a divider under it. It reports taps by pushing the row's
 * position into a subject the caller supplies.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class OperationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label)
    TextView mText;

    @BindView(R.id.divider)
    View mDivider;

    OperationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindLabel(String labelRes, boolean last) {
        mText.setText(labelRes);

        // GONE rather than INVISIBLE, so the last row keeps no space for a divider.
        mDivider.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    /**
     * position is fixed when observeClick is called, so each tap emits that same value even if the
     * row later moves.
     */
    public void observeClick(final rx.subjects.PublishSubject<Integer> subject, final int position) {
        com.jakewharton.rxbinding.view.RxView.clicks(itemView)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        subject.onNext(position);
                    }
                });
    }
}
