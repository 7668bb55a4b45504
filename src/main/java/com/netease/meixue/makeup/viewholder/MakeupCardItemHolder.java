/*
 * Epoxy holder for a row of two makeup cards side by side. ButterKnife binds the left and right
 * containers, then each container is wrapped in a MakeupCardItem that binds its own image, title,
 * avatar group and description.
 */
package com.netease.meixue.makeup.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.makeup.widget.GroupAvatarLayout;
import com.netease.meixue.view.widget.BeautyImageView;

public class MakeupCardItemHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.layout_left)
    View itemViewLeft;

    @BindView(R.id.layout_right)
    View itemViewRight;

    private MakeupCardItem leftItem;
    private MakeupCardItem rightItem;

    @Override
    protected void bindView(View itemView) {
        // itemViewLeft and itemViewRight are read right after super.bindView, so they must be
        // bound by then.
        super.bindView(itemView);
        leftItem = new MakeupCardItem(itemViewLeft);
        rightItem = new MakeupCardItem(itemViewRight);
    }

    class MakeupCardItem {
        private View rootView;
        @BindView(R.id.iv_bg)
        BeautyImageView ivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_avatar)
        GroupAvatarLayout groupAvatarLayout;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        MakeupCardItem(View rootView) {
            // Binding runs against rootView, so the same ids in the left and right containers
            // resolve to separate views.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }

    }
}
