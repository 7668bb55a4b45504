/*
 * Shows a product's note tags as tappable chips in a flow layout, with the selected tag
 * highlighted. bindTags rebuilds every chip each time it runs: it keeps tags with a positive
 * count, skips the whole row unless a tag with id 0 has at least 5 notes, sorts skin tags by
 * count, and subscribes a click handler on each chip. A tap on an unselected chip posts a
 * TagClickEvent on the RxBus and calls bindTags again with that tag selected. hasPopularTag is
 * shared state that the filter sets during each rebuild.
 */
package com.netease.meixue.epoxy.product;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.product.ProductNoteTag;
import com.netease.meixue.model2.TagClickEvent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.FlowLayout;

import rx.functions.Action1;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailsProductNoteTagHolder extends EpoxyHolder {
    @BindView(R.id.fl_details_product_note_tag)
    FlowLayout mRlContainer;
    /**
     * Reset at the start of every bindTags call and set by the filter predicate, so it only
     * describes the current tag list.
     */
    boolean hasPopularTag = false;
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindTags(final List<ProductNoteTag> tags, int selectedId, final RxBus rxBus) {
        // Old chips are removed first, so an empty or rejected tag list leaves the container
        // empty.
        mRlContainer.removeAllViews();
        hasPopularTag = false;
        if (!StringUtils2.isNotEmpty(tags)) {
            return;
        }
        // Iterables.filter is lazy; copying it into a list is what runs the predicate and sets
        // hasPopularTag before the check below.
        final List<ProductNoteTag> validTags = Lists.newArrayList(Iterables.filter(tags, new Predicate<ProductNoteTag>() {
            @Override
            public boolean apply(ProductNoteTag productNoteTag) {
                // A tag with id 0 and count 5 or more allows the row to show; with count 4 and no
                // other such tag, nothing is drawn.
                if (productNoteTag.count >= 5 && productNoteTag.id == 0) {
                    hasPopularTag = true;
                }
                return productNoteTag.count > 0;
            }
        }));
        if (!StringUtils2.isNotEmpty(validTags) || !hasPopularTag) {
            return;
        }
        // Padding is applied only after the list passes both checks.
        mRlContainer.setPadding(DeviceUtils.dpToPx(rootView.getContext(), 12.5f), DeviceUtils.dpToPx(
                rootView.getContext(), 5), DeviceUtils.dpToPx(rootView.getContext(), 2), 0);

// 排序规则
// 皮肤标签：按热度降序（数字降序）
        Collections.sort(validTags, new Comparator<ProductNoteTag>() {
            // For two skin tags with counts 8 and 3, compare returns 3 - 8 = -5, so the tag with 8
            // goes first.
            public int compare(ProductNoteTag tag1, ProductNoteTag tag2) {
                if (!tag2.skinType) {
                    return 1;
                } else if (!tag1.skinType) {
                    return -1;
                }
                return tag2.count - tag1.count;
            }
        });
        for (final ProductNoteTag tag : validTags) {
            final View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_details_product_note_tag, mRlContainer, false);
            ((TextView) view).setText(tag.name + ' ' + tag.count);
            // The chip whose id equals selectedId is marked selected and given the selected
            // colour; every other chip gets the unselected colour.
            boolean selected = selectedId == tag.id;
            view.setSelected(selected);
            ((TextView) view).setTextColor(rootView.getContext().getResources().getColor(selected ? R.color.product_details_note_tag_selected : R.color.product_details_note_tag_unselected));
            RxView.clicks(view)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Tapping the chip that is already selected does nothing.
                            if (view.isSelected()) {
                                return;
                            }
                            if (rxBus != null) {
                                // The index is the tag's position in the filtered and sorted list,
                                // which is the order the chips are drawn in.
                                rxBus.post(new TagClickEvent(tag.id, validTags.indexOf(tag)));
                                // Rebuilds all chips with the tapped tag selected; this only
                                // happens when rxBus is non-null.
                                bindTags(tags, tag.id, rxBus);
                            }
                        }
                    });
            mRlContainer.addView(view);
        }
    }
}
