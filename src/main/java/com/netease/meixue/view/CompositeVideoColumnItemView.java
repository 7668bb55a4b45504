/*
 * Row view that shows a Tag's background image and name, and on a tap posts a ShareTarget with the
 * tag id and the caller's type onto the given RxBus. The constructor inflates the layout and binds
 * icon and title, so bindData can be called right after construction.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.event.ShareTarget;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class CompositeVideoColumnItemView extends LinearLayout {

    @BindView(R.id.video_column_item_icon)
    BeautyImageView icon;

    @BindView(R.id.video_column_item_title)
    TextView title;


    public CompositeVideoColumnItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // attachToRoot true makes the inflated views children of this LinearLayout, which
        // ButterKnife.bind then searches for the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.view_composite_video_column, this, true);
        ButterKnife.bind(this, this);
    }

    public void bindData(final Tag tag, final RxBus rxBus, final int type) {
        icon.setImage(tag.getBackgroundUrl());
        title.setText(tag.getName());
        com.jakewharton.rxbinding.view.RxView.clicks(this).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // tag, rxBus and type are captured from this bindData call, so the event carries
                // the values passed in that call.
                ShareTarget shareTarget = new ShareTarget(tag.getId());
                shareTarget.type = type;
                rxBus.post(shareTarget);
            }
        });

    }

}
