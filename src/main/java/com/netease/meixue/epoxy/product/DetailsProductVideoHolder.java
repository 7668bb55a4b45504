/*
 * Holder for the video row. bindVideo fills the cover, title, author block and view count from a
 * VideoSimple, and subscribes to root clicks, which post a CountedText with the VIDEO type and the
 * video id to the bus. bindAuthor either fills the avatar, name and VIP badge or clears all of
 * them, so a recycled holder never keeps showing an earlier author.
 */
package com.netease.meixue.epoxy.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.model2.CountedText;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsProductVideoHolder extends EpoxyHolder {

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_author_avatar_vip)
    ImageView mIvAuthorVip;
    @BindView(R.id.biv_author_avatar)
    BeautyImageView mBivAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_view_count)
    TextView mTvViewCount;

    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // The root is kept for its context when formatting the view count and as the click target.
        rootView = itemView;
    }

    public void bindVideo(final VideoSimple video, final RxBus bus) {
        mBivCover.setImage(video.coverUrl);
        mBivCover.setResizeType(3);
        mTvTitle.setText(video.title);
        bindAuthor(video.author);
        // The view count is formatted using the root view's context, so bindView must have run
        // before this method.
        mTvViewCount.setText(StringUtils.formatLikeCount10k(rootView.getContext(), video.readCount));

        // The click handler uses the video and bus captured from this call, so each click posts
        // the id of the video bound here.
        com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(new CountedText(ResourceType.VIDEO, video.id));
                }
            }
        });
    }

    private void bindAuthor(User author) {
        if (author != null) {
            // The avatar is requested at 100 by 100.
            mBivAuthorAvatar.loadResizedUrl(author.avatarUrl, 100, 100);
            mTvAuthorName.setText(author.name);
            if (mIvAuthorVip != null) {
                // The badge shows only when AuthType.isVip accepts the author's authType, and is
                // hidden otherwise.
                mIvAuthorVip.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
            }
        } else {
            // With no author, each author view is reset rather than left as it was, which keeps a
            // reused row from showing the last author's avatar or name.
            mBivAuthorAvatar.clearImage();
            mTvAuthorName.setText(null);
            if (mIvAuthorVip != null) {
                mIvAuthorVip.setVisibility(View.GONE);
            }
        }
    }
}
