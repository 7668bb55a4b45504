/*
 * Shows a tag's collections in a RecyclerView. StatusData rows kept by BaseTagAdapter become one
 * of four holder kinds, and bindItem binds each one according to its status code. Data rows use
 * RepoItemHolder, which fills the cover, title, first two tags, author and read count from a
 * RepoItem, and reports clicks as RepoTrackData when it has a click subject. The header row
 * receives injected objects before its bind runs. A row's view type and its StatusData code must
 * agree, because bindItem casts by code.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.SimpleAuthor;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.util.RepoTypeChecker;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.tag.adapter.holders.TitleItemHolder;
import com.netease.meixue.tag.collect.TagCollectHeadItemHolder;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

import javax.inject.Inject;

public class RepoCollectionAdapter extends BaseTagAdapter<RepoItem> {
    /**
     * These are injected collaborators, used under their names as they stand. bindItem hands
     * tagCollectRepository, tagDataSource, clock and imageLoader to the header holder under that
     * holder's own field names.
     */
    @Inject
    IntStringRequest tagCollectRepository;
    @Inject
    PagedCursorRequest tagDataSource;
    @Inject
    AccountManager loginHelper;
    @Inject
    RxBus imageLoader;
    @Inject
    ActivityNavigator eventBus;
    @Inject
    LoginInterceptor clock;
    /**
     * Passed to TagCollectHeadItemHolder.bind for code 4 rows. This class only reads it.
     */
    protected TagDataInfo tagInfo;

    /**
     * One collection row inflated from vh_repo_common. bind first clears the reused views, then
     * fills them from a RepoItem and optionally wires click reporting.
     */
    public static class RepoItemHolder extends RecyclerView.ViewHolder {

        /**
         * Records the layout the constructor inflated, which is vh_repo_common.
         */
        final int layoutRes;

        /**
         * When null, bind attaches no click handling. It is checked again at click time before
         * anything is emitted.
         */
        private rx.subjects.PublishSubject<RepoTrackData> clickSubject;

        @BindView(R.id.vh_repo_image)
        BeautyImageView mImage;

        @BindView(R.id.vh_repo_title)
        TextView mTitle;

        @BindView(R.id.vh_repo_tags)
        TextView mTags;

        @BindView(R.id.vh_repo_author_avatar)
        BeautyImageView mAuthorAvatar;

        @BindView(R.id.vh_repo_author_name)
        TextView mAuthorName;

        @BindView(R.id.vh_repo_view_count)
        TextView mViewCount;

        @BindView(R.id.vh_repo_view_count_container)
        View mViewCountContainer;

        @BindView(R.id.vh_repo_image_label)
        ImageView mImageLabel;

        @BindView(R.id.vh_repo_product_count)
        TextView mProductCount;

        @BindView(R.id.vh_repo_praise_count)
        TextView mPraiseCount;

        @BindView(R.id.vh_repo_praise_count_container)
        View mPraiseCountContainer;

        @BindView(R.id.vh_repo_private_text_tag)
        View mPrivateTextTag;

        @BindView(R.id.vh_repo_author_avatar_vip)
        View mVipTag;

        @BindView(R.id.iv_essence)
        ImageView essenceIcon;

        /**
         * Holds the item from the latest bind call, so code outside the holder can see what the
         * row shows.
         */
        public RepoItem repoItem;

        public RepoItemHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.vh_repo_common, parent, false));
            layoutRes = R.layout.vh_repo_common;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs first in bind because holders are reused. It resets the images and the title,
         * author name and count text that bind then refills. The tags and label are handled by
         * their own binders.
         */
        private void resetViews() {
            mImage.setImage("");
            mTitle.setText("");
            mAuthorAvatar.setImage("");
            mAuthorName.setText("");
            mViewCount.setText("");
        }

        public void bind(final RepoItem item) {
            resetViews();

            repoItem = item;

            mImage.setImage(item.imageUrl);
            // DraweeViewUtils picks the cover's scale type from coverImageSource, after the image
            // is set.
            DraweeViewUtils.applyScaleType(mImage,item.coverImageSource);
            mTitle.setText(item.title);

            // bind passes null for the summary and the user, so only the RepoItem branches of
            // these binders run. The image label is hidden, tags come from item.tags and the
            // author from item.author.
            bindLabel(null, item);
            bindTags(null, item.tags);
            bindAuthor(null, item.author);
            bindViewCount(item.readCount);

            // essenceIcon comes from an optional lookup and may be null, hence the null check in
            // both branches.
            if (EssenceChecker.isEssence(item.essenceStatus) && essenceIcon != null) {
                essenceIcon.setVisibility(View.VISIBLE);
            } else if (essenceIcon != null) {
                essenceIcon.setVisibility(View.GONE);
            }
            // Each tap builds a RepoTrackData from the item id, the row view and the position read
            // at click time through getAdapterPosition, not the position at bind time. The item is
            // attached before the data is emitted.
            if (clickSubject != null) {
                com.jakewharton.rxbinding.view.RxView.clicks(itemView)
                        .subscribe(new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (clickSubject != null) {
                                    RepoTrackData trackData = new RepoTrackData(item.id,
                                            RepoItemHolder.this.getAdapterPosition(), RepoItemHolder.this.itemView);
                                    trackData.setRepoItem(item);
                                    clickSubject.onNext(
                                            trackData
                                    );
                                }
                            }
                        });
            }
        }

        /**
         * A non-null summary takes priority. A grass-type summary shows the grass label; otherwise
         * a private summary shows the private label; otherwise the label hides. With only a
         * RepoItem the label is hidden, and with both arguments null nothing changes.
         */
        private void bindLabel(RepoSummary repoSummary, RepoItem repoItem) {
            if (repoSummary != null) {
                if (repoSummary.getType() == RepoTypeChecker.TYPE_GRASS) {
                    mImageLabel.setVisibility(View.VISIBLE);
                    mImageLabel.setImageResource(R.drawable.repo_label_grass);

                } else if (repoSummary.isPrivate()) {
                    mImageLabel.setVisibility(View.VISIBLE);
                    mImageLabel.setImageResource(R.drawable.repo_label_private);

                } else {
                    mImageLabel.setVisibility(View.GONE);
                }
            } else if (repoItem != null){
                mImageLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Appends "#name " for list positions 0 and 1 when the name is non-empty, then trims the
         * trailing space. For example, names A, empty and C give "#A", because C sits at index 2.
         * indexOf returns the first equal element, so tags that compare equal share that index.
         * With both lists null, the text is cleared.
         */
        private void bindTags(List<Tag> tags, List<RepoItem.Tag> repoItemTags) {
            if (tags != null) {
                StringBuilder builder = new StringBuilder();
                for (Tag tag : tags) {
                    if (tags.indexOf(tag) < 2 && !TextUtils.isEmpty(tag.getName())) {
                        builder.append("#").append(tag.getName()).append(" ");
                    }
                }
                String s = builder.toString().trim();
                mTags.setText(s);

            } else if (repoItemTags != null) {
                StringBuilder builder = new StringBuilder();
                for (RepoItem.Tag tag : repoItemTags) {
                    if (repoItemTags.indexOf(tag) < 2 && !TextUtils.isEmpty(tag.name)) {
                        builder.append("#").append(tag.name).append(" ");
                    }
                }
                String s = builder.toString().trim();
                mTags.setText(s);
            } else {
                mTags.setText(null);
            }
        }

        /**
         * A User takes priority over a SimpleAuthor. The VIP badge follows AuthType.isVip of
         * whichever one is used, and is only touched when mVipTag exists. With neither, the avatar
         * and name are cleared and the badge is hidden.
         */
        private void bindAuthor(User user, SimpleAuthor simpleAuthor) {
            if (user != null) {
                mAuthorAvatar.setImage(user.avatarUrl);
                mAuthorName.setText(user.name);
                if (mVipTag != null) {
                    mVipTag.setVisibility(AuthType.isVip(user.authType) ? View.VISIBLE : View.GONE);
                }

            } else if (simpleAuthor != null) {
                mAuthorAvatar.setImage(simpleAuthor.avatarUrl);
                mAuthorName.setText(simpleAuthor.nickname);
                if (mVipTag != null) {
                    mVipTag.setVisibility(AuthType.isVip(simpleAuthor.authType) ? View.VISIBLE : View.GONE);
                }

            } else {
                mAuthorAvatar.clearImage();
                mAuthorName.setText(null);
                if (mVipTag != null) {
                    mVipTag.setVisibility(View.GONE);
                }
            }
        }

        /**
         * StringUtils.formatCount10k turns the raw read count into display text using the row's
         * context.
         */
        private void bindViewCount(int count) {
            mViewCount.setText(StringUtils.formatCount10k(itemView.getContext(), count));
        }

    }

    // view types: 0 data, 1 title, 2 empty, 4 tag collect header
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null, and bindItem does nothing for a null holder.
        return viewType == 0
                ? new RepoItemHolder(parent)
                : viewType == 1
                ? new TitleItemHolder(parent)
                : viewType == 2
                ? new StateViewHolder(parent)
                : viewType == 4
                ? new TagCollectHeadItemHolder(parent) : null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, StatusData<RepoItem> repoItemStatusData, int position) {
        RepoItemHolder holder;
        if (viewHolder != null)
            switch (repoItemStatusData.code) {
                case 0:
                    // The item is read again from items by position rather than from
                    // repoItemStatusData.
                    RepoItem item = items.get(position).data;
                    holder = (RepoItemHolder) viewHolder;
                    holder.bind(item);
                    break;
                case 1:
                    TitleItemHolder titleItemHolder = (TitleItemHolder) viewHolder;
                    titleItemHolder.setTitle(items.get(position).message);
                    break;
                case 2:
                    StateViewHolder stateViewHolder = (StateViewHolder) viewHolder;
                    // Empty-state rows show this fixed message.
                    stateViewHolder.messageView.setText("\u6ca1\u6709\u76f8\u5173\u5408\u8f91");
                    break;
                case 4:
                    TagCollectHeadItemHolder collectHeadItemHolder = (TagCollectHeadItemHolder) viewHolder;
                    // These assignments come before bind, so the header already has all four
                    // objects when it binds tagInfo.
                    collectHeadItemHolder.unfollowRepository = tagCollectRepository;
                    collectHeadItemHolder.followRepository = tagDataSource;
                    collectHeadItemHolder.loginChecker = clock;
                    collectHeadItemHolder.eventPublisher = imageLoader;
                    collectHeadItemHolder.bind(tagInfo);
                    break;
            }

    }

}
