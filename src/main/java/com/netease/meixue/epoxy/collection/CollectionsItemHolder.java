/*
 * Shows one collection row (cover images, title, product count and divider) and relays taps and
 * long taps on the row as the bound Collections through the two PublishSubjects. holderType is
 * fixed at construction and picks the cover size and title placement once, in bindView. bindData
 * refreshes the content on each bind. The click handlers read the collections field, so they emit
 * only after bindData has stored a non-null collection.
 */
package com.netease.meixue.epoxy.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.CombinedCoverImageView;

public class CollectionsItemHolder extends EpoxyHolder {

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.iv_cover)
    CombinedCoverImageView coverImageView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_productCount)
    TextView tvCount;

    Collections collections;
    private rx.subjects.PublishSubject<Collections> clickPublisher;
    private rx.subjects.PublishSubject<Collections> longClickPublisher;
    private String holderType;

    public CollectionsItemHolder(rx.subjects.PublishSubject<Collections> clickPublisher,
                                 rx.subjects.PublishSubject<Collections> longClickPublisher, String holderType) {
        this.clickPublisher = clickPublisher;
        this.longClickPublisher = longClickPublisher;
        this.holderType = holderType;
    }

    @Override
    protected void bindView(View itemView) {
        // Views must be injected before the listeners and layout changes below use them.
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps before any bindData with non-null data emit nothing, because collections is
                // still null.
                if (collections != null) {
                    clickPublisher.onNext(collections);
                }
            }
        });
        RxView.longClicks(itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (collections != null) {
                    longClickPublisher.onNext(collections);
                }
            }
        });

        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) coverImageView.getLayoutParams();
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();

        if (coverParams != null) {
            // Main-list rows get a 90x60 dp cover, a top-aligned title and a visible count. Dialog
            // rows get a 60x40 dp cover, a vertically centred title and no count. Any other
            // holderType keeps the layout's own values.
            if ("type_main_my_collections".equals(holderType)) {
                coverParams.width = DeviceUtils.dpToPx(coverImageView.getContext(), 90.0f);
                coverParams.height = DeviceUtils.dpToPx(coverImageView.getContext(), 60.0f);
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                tvCount.setVisibility(View.VISIBLE);
            } else if ("type_add_to_collections_dialog".equals(holderType)) {
                coverParams.width = DeviceUtils.dpToPx(coverImageView.getContext(), 60.0f);
                coverParams.height = DeviceUtils.dpToPx(coverImageView.getContext(), 40.0f);
                titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tvCount.setVisibility(View.GONE);
            }
        }
    }

    public void bindData(Collections data, boolean hasNext) {
        if (data == null) {
            // Null data returns early, so the views and the collections field keep the previous
            // row's values and clicks still emit that row.
            return;
        }
        collections = data;
        // Names are trimmed, so "  Lips " shows as "Lips"; a name made only of spaces passes
        // isEmpty and then shows as empty.
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name.trim());
        } else {
            tvTitle.setText("");
        }
        // A null url list is passed on as null rather than as an empty array.
        coverImageView.setImages(data.imageUrls == null ? null : data.imageUrls.toArray(new String[0]));
        divider.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        tvCount.setText(tvCount.getContext()
                .getString(R.string.collections_product_count, data.total));

        // Only type 1 shows the label, and true is passed only for the add-to-collections dialog
        // holderType. Every other type hides the label, which clears one left by an earlier row.
        if (data.type == 1) {
            coverImageView
                    .showLabel("type_add_to_collections_dialog".equals(holderType));
        } else {
            coverImageView.hideLabel();
        }
    }
}
