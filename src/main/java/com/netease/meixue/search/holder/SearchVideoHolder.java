/*
 * Holds a RecyclerView row for one video search result: cover, title, duration, and the author's
 * avatar, name, vip badge and source icon. The constructor inflates the row and binds its views
 * with ButterKnife. bind then fills the views from a VideoSimpleEntity and subscribes to clicks,
 * which report the entity to an OnVideoClickListener.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchVideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vh_video_item_cover_horizontal)
    BeautyImageView mCoverHorizontalView;

    @BindView(R.id.vh_video_item_title)
    TextView mTitleTextView;

    @BindView(R.id.vh_video_item_author_avatar)
    BeautyImageView mAuthorAvatarImageView;
    @BindView(R.id.vh_video_item_author_vip)
    View mAuthorVipView;
    @BindView(R.id.vh_video_item_author_name)
    TextView mAuthorNameTextView;
    @BindView(R.id.vh_video_item_duration)
    TextView mDurationTextView;
    @BindView(R.id.video_source)
    BeautyImageView sourceIcon;


    public SearchVideoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_video, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * A null or empty coverUrl falls back to the local video_cover_default drawable.
     */
    private void loadCover(VideoSimpleEntity entity, BeautyImageView cover) {
        if (!TextUtils.isEmpty(entity.coverUrl)) {
            cover.setImage(entity.coverUrl);
        } else {
            cover.setImage(R.drawable.video_cover_default);
        }
    }

    public void bind(final VideoSimpleEntity entity, final OnVideoClickListener listener, final int position, boolean isHorizontal) {
        // Clearing first removes the image a recycled row showed for an earlier video, before the
        // new cover loads.
        mCoverHorizontalView.clearImage();
        loadCover(entity, mCoverHorizontalView);

        mTitleTextView.setText(entity.title);

        // Each view gets a value in both branches, so a recycled row never keeps an earlier
        // author's avatar, name, badge or source icon. With no author, all of them are cleared or
        // hidden.
        if (entity.author != null) {
            mAuthorAvatarImageView.setImage(entity.author.avatarUrl);
            mAuthorNameTextView.setText(entity.author.nickname);
            if (entity.author.source != null) {
                sourceIcon.setVisibility(View.VISIBLE);
                sourceIcon.setResizeType(2);
                sourceIcon.setImage(entity.author.source.icon);
            } else {
                sourceIcon.setImage("");
                sourceIcon.setVisibility(View.GONE);
            }

            if (entity.author.vip) {
                mAuthorVipView.setVisibility(View.VISIBLE);
            } else {
                mAuthorVipView.setVisibility(View.GONE);
            }
        } else {
            mAuthorAvatarImageView.clearImage();
            mAuthorVipView.setVisibility(View.GONE);
            mAuthorNameTextView.setText(null);
            sourceIcon.setImage("");
            sourceIcon.setVisibility(View.GONE);
        }

        mDurationTextView.setText(StringUtils.formatDurationText(entity.duration));

        // Each bind adds another subscription. The listener gets the row's adapter position at tap
        // time, so a row that moved since binding reports where it is now.
        com.jakewharton.rxbinding.view.RxView.clicks(this.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onClick(entity, SearchVideoHolder.this.getAdapterPosition());
            }
        });
    }

    /**
     * Receives the tapped entity, together with the adapter position read at the moment of the
     * tap.
     */
    public interface OnVideoClickListener {
        void onClick(VideoSimpleEntity entity, int position);
    }
}
