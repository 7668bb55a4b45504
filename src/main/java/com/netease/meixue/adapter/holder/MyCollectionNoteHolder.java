/*
 * Holds the views of one note card in a collection list: picture, title, content, an author avatar
 * and name inside a user container, and a star text. The constructor only passes the already
 * inflated itemView up and does not bind, so these fields stay null until a binding such as
 * MyCollectionNoteHolder_ViewBinding runs on the holder.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class MyCollectionNoteHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.my_collection_note_holder_image)
    BeautyImageView mImageView;
    @BindView(R.id.my_collection_note_holder_title)
    TextView mTitleTextView;
    @BindView(R.id.my_collection_note_holder_content)
    TextView mContentTextView;
    @BindView(R.id.my_collection_note_holder_user_container)
    ViewGroup mUserContainer;
    @BindView(R.id.my_collection_note_holder_user_avatar)
    BeautyImageView mUserAvatar;
    @BindView(R.id.my_collection_note_holder_user_name)
    TextView mUserName;
    @BindView(R.id.my_collection_note_holder_star)
    TextView mStarTextView;

    protected MyCollectionNoteHolder(View itemView) {
        super(itemView);
    }
}
