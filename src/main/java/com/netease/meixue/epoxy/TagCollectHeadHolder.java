/*
 * Header of a tag page in a staggered grid that shows the cover, name, optional description and a
 * follow button. Clicking follow posts a SelectionState with the tag id and the opposite of the
 * followed flag captured at bind time. The button text changes only when updateFollowText is
 * called with updated info.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.selection.model.SelectionState;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class TagCollectHeadHolder extends EpoxyHolder {

    @BindView(R.id.tag_info_cover) BeautyImageView cover;
    @BindView(R.id.tag_name) TextView tagName;
    @BindView(R.id.follow) TextView follow;
    @BindView(R.id.tag_des) TextView tagDesc;

    @Override
    protected void bindView(View itemView) {

        // Copies any existing params into staggered-grid params, or falls back to match-parent
        // width and wrap-content height, and then sets full span so that the header crosses every
        // column.
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        if (itemView.getLayoutParams() != null) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(itemView.getLayoutParams());
        } else {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        // Binding runs after the params are replaced; the two steps do not depend on each other's
        // result.
        ButterKnife.bind(this, itemView);
    }

    public void bindHead(final TagDataInfo info, final RxBus eventBus) {

        // An empty background url leaves the cover as it was.
        if (!TextUtils.isEmpty(info.backgroundUrl)) {
            cover.setImage(info.backgroundUrl);
        }

        tagName.setText(info.name);

        // The description is hidden when empty and shown again otherwise, because a reused holder
        // may have hidden it.
        if (TextUtils.isEmpty(info.text)) {
            tagDesc.setVisibility(View.GONE);
        } else {
            tagDesc.setText(info.text);
            tagDesc.setVisibility(View.VISIBLE);
        }

        follow.setText(info.followed ? "已关注" : "＋ 关注");
        RxView.clicks(follow).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SelectionState state = new SelectionState();
                state.label = info.id;
                // Asks for the opposite of the followed value seen at bind time; throttleFirst
                // drops repeated taps within 300 ms.
                state.selected = !info.followed;
                eventBus.post(state);
            }
        });
    }

    public void updateFollowText(TagDataInfo tagInfo) {
        follow.setText(tagInfo.followed ? "已关注" : "＋ 关注");
    }

}
