/*
 * Binds one entrance tile showing a short title and a cover image. When the tile is tapped it
 * posts a KnowledgeEntranceClickEvent with the item's id and its list position. bindView must run
 * before bindInfo, because ButterKnife fills tvTitle and ivImage and rootView is captured there.
 */
package com.netease.meixue.epoxy.knowledge;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.tag.KnowledgeInfo;
import com.netease.meixue.event.KnowledgeEntranceClickEvent;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.view.widget.BeautyImageView;

public class KnowledgeEntranceHolder extends EpoxyHolder {
    private View rootView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_image)
    BeautyImageView ivImage;

    private final EventBus eventBus;

    public KnowledgeEntranceHolder(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindInfo(final int position, final KnowledgeInfo info) {
        // setFilters replaces the view's whole filter array, so each bind installs exactly one
        // filter, built by InputFilters.maxLengthFilter with 12.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = InputFilters.maxLengthFilter(12, null);
        tvTitle.setFilters(filters);
        // A null info skips the title, the image and the click setup alike.
        if (info != null) {
            if (info.title != null) {
                // Titles longer than six characters are cut to their first four plus three dots,
                // so a seven-character title shows four characters and the dots. A title of six
                // characters or fewer is shown whole.
                if (info.title.length() > 6) {
                    tvTitle.setText(info.title.substring(0, 4) + "...");
                } else {
                    tvTitle.setText(info.title);
                }
            }
            if (!TextUtils.isEmpty(info.coverImg)) {
                ivImage.setImage(info.coverImg);
            }

            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // info and position are the values captured when this bind ran.
                    eventBus.post(new KnowledgeEntranceClickEvent(info.id, position));
                }
            });
        }
    }
}
