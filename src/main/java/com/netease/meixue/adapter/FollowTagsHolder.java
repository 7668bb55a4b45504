/*
 * Row holder that inflates holder_follow_tags and shows one tag's name in a single TextView that
 * ButterKnife binds in the constructor.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.TagSummary;

public class FollowTagsHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_follow_tag_name)
    TextView mTvFollowTagName;

    public FollowTagsHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_follow_tags, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TagSummary tag) {
        // Null or empty names set empty text, so a reused row never keeps the previous tag's name.
        if (!TextUtils.isEmpty(tag.getName())){
            mTvFollowTagName.setText(tag.getName());
        }else{
            mTvFollowTagName.setText("");
        }
    }
}
