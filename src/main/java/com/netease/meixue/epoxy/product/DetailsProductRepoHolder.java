/*
 * Shows one repo card. It sets the cover image with a resize type and a scale type taken from the
 * cover's image source, and sets the title. It fills the author's avatar, name and VIP badge, and
 * shows a read count formatted by StringUtils.formatCount10k. Tapping the card posts a CountedText
 * of type REPO with the repo's id on the RxBus. bindView must run before bind, which reads the
 * bound views and the stored root view.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.model2.CountedText;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class DetailsProductRepoHolder extends EpoxyHolder {

    @BindView(R.id.vh_repo_image)
    BeautyImageView mImage;

    @BindView(R.id.vh_repo_title)
    TextView mTitle;

    @BindView(R.id.vh_repo_author_avatar)
    BeautyImageView mAuthorAvatar;

    @BindView(R.id.vh_repo_author_name)
    TextView mAuthorName;

    @BindView(R.id.vh_repo_view_count)
    TextView mViewCount;

    @BindView(R.id.vh_repo_author_avatar_vip)
    View mVipTag;

    /**
     * Stored in bindView; bind uses it for the context of the count text and as the tap target.
     */
    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    /**
     * The repo must not be null, because its fields are read directly. The author inside it may be
     * null.
     */
    public void bind(final RepoSimple repo, final RxBus rxBus) {
        mImage.setImage(repo.coverUrl);
        mImage.setResizeType(3);
        DraweeViewUtils.applyScaleTypeWithBackground(mImage, repo.coverImageSource, false);
        mTitle.setText(repo.title);
        // Every author view is set in both the filled and the empty branch of bindAuthor, so a
        // reused card never keeps the previous author.
        bindAuthor(repo.author);
        mViewCount.setText(StringUtils.formatCount10k(rootView.getContext(), repo.readCount));

        // Only the whole card is tappable. When rxBus is null the tap is swallowed.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    CountedText countedText = new CountedText(ResourceType.REPO, repo.id);
                    rxBus.post(countedText);
                }
            }
        });
    }

    /**
     * Fills the avatar, name and VIP badge from the author, or resets all three when the author is
     * null.
     */
    private void bindAuthor(final User author) {
        if (author != null) {
            mAuthorAvatar.loadResizedUrl(author.avatarUrl, 100, 100);
            mAuthorName.setText(author.name);

            if (mVipTag != null) {
                // The badge is visible only when AuthType.isVip accepts the author's auth type.
                // Otherwise it is GONE and takes no space.
                mVipTag.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
            }
        } else {
            mAuthorAvatar.clearImage();
            mAuthorName.setText(null);

            if (mVipTag != null) {
                mVipTag.setVisibility(View.GONE);
            }
        }
    }
}
