/*
 * Fills a section header for one resource type. The title shows the type label, and also the count
 * when the count is positive. A score line appears only for notes with a positive score. A more
 * link posts a CountedText carrying the type and a null id on the RxBus.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.model2.CountedText;
import com.netease.meixue.utils.ContentTypeLabels;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class DetailsProductResourceTitleHolder extends EpoxyHolder {

    @BindView(R.id.tv_title)
    TextView mIvTitle;

    @BindView(R.id.tv_info)
    TextView mIvInfo;

    @BindView(R.id.tv_more)
    TextView mTvMore;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bind(final int type, int count, float score, final RxBus rxBus) {
        // For example, a count of 5 formats product_res_count with the type label and 5, while a
        // count of 0 shows the bare label.
        if (count > 0) {
            mIvTitle.setText(AndroidApplication.me.getString(
                    R.string.product_res_count, ContentTypeLabels.getTypeLabel(type, AndroidApplication.me), count));
        } else {
            mIvTitle.setText(ContentTypeLabels.getTypeLabel(type, AndroidApplication.me));
        }

        // More is shown only when count exceeds one, so a section with a single item gets no link.
        mTvMore.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        // A zero or negative score, or any type other than NOTE, leaves the info text empty rather
        // than hiding the view.
        if(type == ResourceType.NOTE && score > 0){
            mIvInfo.setText(AndroidApplication.me.getString(R.string.product_title_score, score));
        } else {
            mIvInfo.setText("");
        }

        // The more link posts the type with no id, unlike item taps that carry one. Nothing is
        // posted when rxBus is null.
        RxView.clicks(mTvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    CountedText countedText = new CountedText(type, null);
                    rxBus.post(countedText);
                }
            }
        });
    }
}
