/*
 * Holds a title text and an icon for a share row the caller supplies; both fields stay null until
 * SocialShareHolder_ViewBinding fills them.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.R;

public class SocialShareHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_social_share_title)
    TextView mTitle;
    @BindView(R.id.iv_social_share_icon)
    ImageView mIcon;

    protected SocialShareHolder(View itemView) {
        super(itemView);
    }
}
