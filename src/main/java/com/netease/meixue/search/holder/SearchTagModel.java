/*
 * Describes an Epoxy item that shows a search tag's cover, name and optional description, and
 * posts a TagFilter on the navigator bus when tapped. Callers set tag, navigator and position
 * before bind. bind binds the views with ButterKnife, fills them from tag, then subscribes to
 * clicks on the item view.
 */
package com.netease.meixue.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.fragment.TagFilter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchTagModel extends EpoxyModel<View> {

    @BindView(R.id.cover)
    BeautyImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView sub;

    SearchTag tag;
    RxBus navigator;
    /**
     * Becomes the TagFilter's sort order when the item is tapped.
     */
    int position;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_search_tag;
    }

    @Override
    public void bind(final View itemView) {
        super.bind(itemView);
        ButterKnife.bind(this, itemView);
        if (tag != null) {
            cover.setImage(tag.cover);
            title.setText(tag.name == null ? "" : tag.name);
            // Both branches set visibility and text, so a reused view never keeps an earlier tag's
            // description. A null or empty desc hides the line.
            if (!TextUtils.isEmpty(tag.desc)) {
                sub.setVisibility(View.VISIBLE);
                sub.setText(tag.desc);
            } else {
                sub.setVisibility(View.GONE);
                sub.setText(null);
            }
        }
        // The handler reads navigator, tag and position at tap time, not at bind time. It does
        // nothing while navigator is null.
        com.jakewharton.rxbinding.view.RxView.clicks(itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (SearchTagModel.this.navigator != null) {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.id = SearchTagModel.this.tag.id;
                    tagInfo.name = SearchTagModel.this.tag.name;
                    SearchTagModel.this.navigator.post(new TagFilter().setTagInfo(tagInfo).setSortOrder(SearchTagModel.this.position));
                }
            }
        });
    }
}
