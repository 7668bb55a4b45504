package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.c.a.b.c_2;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.model2.CountedText;
import com.netease.meixue.utils.ContentTypeLabels;
import com.netease.meixue.utils.RxBus;

import h.c.b_2;

/**
 * Section header for one content type. It shows a label with an optional count and an optional
 * score, plus a more link that posts CountedText(type, null).
 */
public class DetailsProductResourceTitleHolder extends EpoxyHolder {

    @BindView
    TextView mIvTitle;

    @BindView
    TextView mIvInfo;

    @BindView
    TextView mTvMore;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bind(final int type, int count, float score, final RxBus rxBus) {
        // A count of 0 or less shows the bare type label. A count of 5 puts the label and 5 into
        // product_res_count.
        if (count > 0) {
            mIvTitle.setText(AndroidApplication.me.getString(
                    R.string.product_res_count, ContentTypeLabels.getTypeLabel(type, AndroidApplication.me), count));
        } else {
            mIvTitle.setText(ContentTypeLabels.getTypeLabel(type, AndroidApplication.me));
        }

        // The more link shows only when count is greater than 1.
        mTvMore.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        // Score text appears only for type 2 with a score above 0. Otherwise it is emptied so a
        // reused view loses an old score.
        if(type == 2 && score > 0){
            mIvInfo.setText(AndroidApplication.me.getString(R.string.product_title_score, score));
        } else {
            mIvInfo.setText("");
        }

        c_2.a(mTvMore).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                if (rxBus != null) {
                    CountedText countedText = new CountedText(type, null);
                    rxBus.post(countedText);
                }
            }
        });
    }
}
