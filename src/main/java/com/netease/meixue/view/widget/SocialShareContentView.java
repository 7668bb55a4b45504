/*
 * A FrameLayout whose RecyclerView field is filled by its binding from the
 * social_share_content_recyclerView id.
 */
package com.netease.meixue.view.widget;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

public class SocialShareContentView extends FrameLayout {

    @BindView(R.id.social_share_content_recyclerView)
    RecyclerView mRecyclerView;

    protected SocialShareContentView() {
        super(null);
    }

}
