/*
 * Shows one repo entry of a product page in an Epoxy list: a cover image, title, read count and an
 * author row with avatar, name and VIP badge. bindView attaches the views and keeps the root.
 * bindRepo then fills them from a RepoSimple and subscribes to clicks. A tap on the row posts a
 * NamedCount with the repo id and position, and a tap on the avatar or author name posts a
 * UserEntry.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.event.NamedCount;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ProductRepoListHolder extends EpoxyHolder {
    private View rootView;

    //author
    @BindView(R.id.product_repo_list_author_name)
    TextView mAuthorName;

    @BindView(R.id.product_repo_list_avatar)
    BeautyImageView mAvatar;

    @BindView(R.id.product_repo_list_image)
    BeautyImageView mImage;

    @BindView(R.id.product_repo_list_read_count)
    TextView mReadCountText;

    @BindView(R.id.product_repo_list_title)
    TextView mTitleText;

    @BindView(R.id.product_repo_list_vip)
    View mVipIcon;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindRepo(final RepoSimple repo, final RxBus bus, final int position) {
        mImage.setImage(repo.coverUrl);
        DraweeViewUtils.applyScaleTypeWithBackground(mImage, repo.coverImageSource, false);

        // A missing author hides the name and VIP badge and clears the avatar, so a recycled row
        // shows none of the previous item's author.
        if (repo.author != null) {
            mAvatar.setImage(repo.author.avatarUrl);

            mVipIcon.setVisibility(AuthType.isVip(repo.author.authType) ? View.VISIBLE : View.GONE);
            mAuthorName.setVisibility(View.VISIBLE);
            mAuthorName.setText(repo.author.name);
        } else {
            mAvatar.clearImage();

            mVipIcon.setVisibility(View.GONE);
            mAuthorName.setVisibility(View.GONE);
        }

        mTitleText.setText(repo.title);
        mReadCountText.setText(StringUtils.formatCountWithUnit(repo.readCount, AndroidApplication.me));

        // The subscription is made on each bindRepo call, and a row tap carries repo.id and the
        // position passed in by the caller.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new NamedCount(repo.id, position));
            }
        });
        // A single action serves both the avatar and the name; it checks repo.author again at tap
        // time and posts nothing when there is no author.
        Action1<Void> startProfile = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (repo.author != null) {
                    bus.post(new UserEntry(repo.author));
                }
            }
        };
        RxView.clicks(mAvatar).subscribe(startProfile);
        RxView.clicks(mAuthorName).subscribe(startProfile);
    }
}
