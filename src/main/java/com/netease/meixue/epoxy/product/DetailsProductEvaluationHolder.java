/*
 * Shows one evaluation as a title and an image. A tap on the row posts an EvaluationEvent carrying
 * that evaluation and its list position.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.product.Evaluation;
import com.netease.meixue.event.product.EvaluationEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsProductEvaluationHolder extends EpoxyHolder {
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.iv_logo)
    BeautyImageView mIvLogo;

    private View rootView;

    @Override
    protected void bindView(View view) {
        // The root view is kept because the click stream in bindEvaluation listens on the whole
        // row, not on one child view.
        ButterKnife.bind(this,view);
        rootView = view;
    }

    /**
     * The evaluation must not be null, since its title and image are read without a check.
     */
    public void bindEvaluation(final Evaluation evaluation, final RxBus rxBus, final int position){
        mTvTag.setText(evaluation.title);
        mIvLogo.setImage(evaluation.image);
        com.jakewharton.rxbinding.view.RxView.clicks(rootView)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null) {
                            // The event uses the position passed to this bind, not the adapter's
                            // current position.
                            rxBus.post(new EvaluationEvent(evaluation,position));
                        }
                    }
                });
    }
}
