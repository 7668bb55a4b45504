/*
 * A LinearLayout holding a title TextView and a BeautyImageView, whose fields
 * HomeTagSingleView_ViewBinding fills from their layout ids.
 */
package com.netease.meixue.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeTagSingleView extends LinearLayout {
    @BindView(R.id.view_home_tag_single_title)
    TextView mTitleText;
    @BindView(R.id.view_home_tag_single_image)
    BeautyImageView mImageView;

    protected HomeTagSingleView() {
        super(null);
    }
}
