/*
 * Renders one repo card in a brand content list and turns taps into RepoClickEvent posts. bindRepo
 * first blanks the cover, title, author and view count, so a reused holder shows nothing stale. It
 * then fills them from a RepoItem, along with tags and the essence badge. Each private helper
 * accepts either a richer model or the RepoItem form, but bindRepo passes null for the first, so
 * only the RepoItem branches run from here.
 */
package com.netease.meixue.brand.holder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.SimpleAuthor;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.BaseInfoHolder;
import com.netease.meixue.epoxy.event.RepoClickEvent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import rx.functions.Action1;

import java.util.List;

public class BrandContentRepoHolder extends BaseInfoHolder {

    @BindView(R.id.vh_repo_image)
    BeautyImageView mImage;

    @BindView(R.id.vh_repo_title)
    TextView mTitle;

    @BindView(R.id.vh_repo_tags)
    @Nullable
    TextView mTags;

    @BindView(R.id.vh_repo_author_avatar)
    @Nullable
    BeautyImageView mAuthorAvatar;

    @BindView(R.id.vh_repo_author_name)
    @Nullable
    TextView mAuthorName;

    @BindView(R.id.vh_repo_view_count)
    @Nullable
    TextView mViewCount;

    @BindView(R.id.vh_repo_view_count_container)
    @Nullable
    View mViewCountContainer;

    @BindView(R.id.vh_repo_image_label)
    @Nullable
    ImageView mImageLabel;

    @BindView(R.id.vh_repo_product_count)
    @Nullable
    TextView mProductCount;

    @BindView(R.id.vh_repo_praise_count)
    @Nullable
    TextView mPraiseCount;

    @BindView(R.id.vh_repo_praise_count_container)
    @Nullable
    View mPraiseCountContainer;

    @BindView(R.id.vh_repo_private_text_tag)
    @Nullable
    View mPrivateTextTag;

    @BindView(R.id.vh_repo_author_avatar_vip)
    @Nullable
    View mVipTag;

    @BindView(R.id.iv_essence)
    @Nullable
    ImageView essenceIcon;

    public BrandContentRepoHolder() {
    }

    /**
     * Runs before every bind, including when item is null, so an empty card keeps no data from its
     * previous position.
     */
    private void clearContent() {
        mImage.setImage("");
        mTitle.setText("");
        mAuthorAvatar.setImage("");
        mAuthorName.setText("");
        mViewCount.setText("");
    }

    public void bindRepo(final RepoItem item, final int position, final EventBus eventBus) {
        clearContent();
        if (item != null) {
            mImage.setImage(item.imageUrl);
            // The scale type is chosen from the cover image source by DraweeViewUtils.
            DraweeViewUtils.applyScaleType(mImage, item.coverImageSource);
            mTitle.setText(item.title);
            // A null summary sends updateImageLabel to its RepoItem branch, which hides the label.
            updateImageLabel(null, item);
            bindTags(null, item.tags);
            bindAuthor(null, item.author);
            bindViewCount(item.readCount.intValue());

            // The badge shows only when EssenceChecker accepts essenceStatus; otherwise it is
            // hidden, and both branches skip a layout without the icon.
            if (EssenceChecker.isEssence(item.essenceStatus) && essenceIcon != null){
                essenceIcon.setVisibility(View.VISIBLE);
            } else if (essenceIcon != null){
                essenceIcon.setVisibility(View.GONE);
            }

            RxView.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (eventBus != null) {
                        // The event carries the repo id, the adapter position captured at bind
                        // time and the item view, and the full item is attached through setItem.
                        RepoClickEvent event = new RepoClickEvent(item.id, position, itemView);
                        event.setItem(item);
                        eventBus.post(event);
                    }
                }
            });
        }
    }

    private void updateImageLabel(RepoSummary repoSummary, RepoItem item) {
        if (repoSummary != null) {
            // Type 1 is checked first, so a type-1 summary that is also private shows the grass
            // label and not the private one.
            if (repoSummary.getType() == 1) {
                mImageLabel.setVisibility(View.VISIBLE);
                mImageLabel.setImageResource(R.drawable.repo_label_grass);
            } else if (repoSummary.isPrivate()) {    // 私密状态
                mImageLabel.setVisibility(View.VISIBLE);
                mImageLabel.setImageResource(R.drawable.repo_label_private);
            } else {    // 不显示标签
                mImageLabel.setVisibility(View.GONE);
            }
        }else if (item != null){
            mImageLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Writes at most the first two tags as "#name" pairs separated by spaces, taking them from
     * whichever list is non-null, Tag first. For example, names [a, b, c] become "#a #b", with the
     * trailing space removed by trim.
     */
    private void bindTags(List<Tag> tags, List<RepoItem.Tag> tags2) {
        if (tags != null) {
            StringBuilder builder = new StringBuilder();
            for (Tag tag : tags) {
                // The position comes from the list index, not from a count of written tags, so an
                // empty name still uses up one of the two slots: names ["", b, c] give "#b".
                if (tags.indexOf(tag) < 2 && !TextUtils.isEmpty(tag.getName())) {
                    builder.append("#").append(tag.getName()).append(" ");
                }
            }
            String tagsString = builder.toString().trim();
            mTags.setText(tagsString);
        }else if (tags2 != null){
            StringBuilder builder = new StringBuilder();
            for (RepoItem.Tag tag : tags2) {
                if (tags2.indexOf(tag) < 2 && !TextUtils.isEmpty(tag.name)) {
                    builder.append("#").append(tag.name).append(" ");
                }
            }
            String tagsString = builder.toString().trim();
            mTags.setText(tagsString);
        }else{
            // With neither list given, the tag text is cleared.
            mTags.setText(null);
        }
    }

    /**
     * User supplies name while SimpleAuthor supplies nickname. In every branch the VIP marker is
     * shown only when AuthType.isVip accepts the auth type, and it is skipped when the layout has
     * no marker.
     */
    private void bindAuthor(User author, SimpleAuthor author2) {
        if (author != null) {
            mAuthorAvatar.setImage(author.avatarUrl);
            mAuthorName.setText(author.name);
            if (mVipTag != null) {
                mVipTag.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
            }
        }else if (author2 != null){
            mAuthorAvatar.setImage(author2.avatarUrl);
            mAuthorName.setText(author2.nickname);
            if (mVipTag != null) {
                mVipTag.setVisibility(AuthType.isVip(author2.authType) ? View.VISIBLE : View.GONE);
            }
        }else{
            // With no author, the avatar is cleared through clearImage rather than set to an empty
            // URL.
            mAuthorAvatar.clearImage();
            mAuthorName.setText(null);
            if (mVipTag != null) {
                mVipTag.setVisibility(View.GONE);
            }
        }

    }

    private void bindViewCount(int readCount) {
        // The read count is turned into display text by StringUtils.formatCount10k, using the item
        // view's context.
        mViewCount.setText(StringUtils.formatCount10k(itemView.getContext(), readCount));
    }
}
