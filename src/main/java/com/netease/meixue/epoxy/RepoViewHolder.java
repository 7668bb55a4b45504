/*
 * Binds a repository card, from either a RepoItem or a RepoSummary, into one inflated Epoxy view,
 * and reports taps to the subjects the caller supplies. The layout style given to the constructor
 * decides which optional sub-views get filled: bindItem only fills the extra views for style 1,
 * while bindSummary also handles styles 2 to 4. bindView must run first, because it binds the
 * views, stores the root and records the inflated padding and margins. restoreNormalStyle writes
 * those recorded values back after bindHighlightedSummary has changed them. Long clicks go to the
 * click subject and plain clicks to the action subject, and the stored praise count lets
 * updatePraiseCount change the shown number without a rebind.
 */
package com.netease.meixue.epoxy;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.SimpleAuthor;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;

import java.util.List;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class RepoViewHolder extends EpoxyHolder {

    /**
     * RepoViewHolder_ViewBinding assigns these fields by id. Only mImage and mTitle are required;
     * every other one is optional and stays null when the inflated layout has no view with that
     * id.
     */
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
    @BindView(R.id.draft_time)
    TextView mDraftTime;
    @BindView(R.id.vh_repo_author_avatar_vip)
    View mVipTag;
    @BindView(R.id.iv_essence)
    ImageView mIvEssence;

    /**
     * Set in bindView. It supplies the Context for count formatting and tracking, and it is the
     * view the click listeners are attached to.
     */
    private View rootView;
    /**
     * Either subject may be null; a bind then attaches no listener of that kind.
     */
    private PublishSubject<RepoViewData> clickSubject;
    private PublishSubject<RepoTrackData> actionSubject;

    // Inflated values, used to bring a recycled view back to its normal (non-highlighted) look.
    private int originalPaddingLeft;
    private int originalUserMarginRight;
    private Drawable originalEssenceDrawable;
    /**
     * Ordered left, top, right, bottom. It stays all zeros when the essence view is absent or has
     * no margin params.
     */
    private int[] originalEssenceMargins = new int[4];

    /**
     * The last count passed to setPraiseCount; updatePraiseCount steps it by one from here.
     */
    private int praiseCount;

    /**
     * Only exposeType 1 makes trackExpose report anything. layoutStyle picks the switch branch in
     * bindItem, bindSummary and bindHighlightedSummary.
     */
    private int exposeType = 0;
    private int layoutStyle = 1;
    /**
     * Read by the filter methods at the next bind, so it must be set before binding to take
     * effect.
     */
    private String tagFilter; // when non-empty, tags with this name are hidden from the tag list.

    public RepoViewHolder(int layoutStyle, int exposeType, PublishSubject<RepoViewData> clickSubject, PublishSubject<RepoTrackData> actionSubject) {
        this.clickSubject = clickSubject;
        this.actionSubject = actionSubject;
        this.layoutStyle = layoutStyle;
        this.exposeType = exposeType;
    }

    public void setTagFilter(String tagFilter) {
        this.tagFilter = tagFilter;
    }

    @Override
    protected void bindView(View rootView) {
        // Fills every @BindView field through the generated binding; all later view access depends
        // on this running first.
        ButterKnife.bind(this, rootView);

        this.rootView = rootView;

        // The avatar is optional in some layouts; when present it is made circular once here
        // rather than on every bind.
        if (mAuthorAvatar != null) {
            mAuthorAvatar.setCircle();
        }

        originalPaddingLeft = rootView.getPaddingLeft();
        View userFrame = rootView.findViewById(R.id.fl_user);
        // The user frame's right margin is the only margin on it that highlighting changes, so it
        // is the only one recorded.
        if (userFrame != null && userFrame.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            originalUserMarginRight = ((ViewGroup.MarginLayoutParams) userFrame.getLayoutParams()).rightMargin;
        }
        if (mIvEssence != null) {
            originalEssenceDrawable = mIvEssence.getDrawable();
            if (mIvEssence.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams essenceParams = (ViewGroup.MarginLayoutParams) mIvEssence.getLayoutParams();
                originalEssenceMargins = new int[] { essenceParams.leftMargin, essenceParams.topMargin,
                        essenceParams.rightMargin, essenceParams.bottomMargin };
            }
        }
    }

    /**
     * Undoes each change that bindHighlightedSummary makes for style 1: the essence drawable and
     * margins, the root's left padding and the user frame's right margin.
     */
    private void restoreNormalStyle() {
        if (mIvEssence != null) {
            mIvEssence.setImageDrawable(originalEssenceDrawable);
            if (mIvEssence.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams essenceParams = (ViewGroup.MarginLayoutParams) mIvEssence.getLayoutParams();
                essenceParams.setMargins(originalEssenceMargins[0], originalEssenceMargins[1],
                        originalEssenceMargins[2], originalEssenceMargins[3]);
                mIvEssence.setLayoutParams(essenceParams);
            }
        }
        // Only the left padding is reset; top, right and bottom are passed through unchanged.
        rootView.setPadding(originalPaddingLeft, rootView.getPaddingTop(),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
        View userFrame = rootView.findViewById(R.id.fl_user);
        if (userFrame != null && userFrame.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams userParams = (ViewGroup.MarginLayoutParams) userFrame.getLayoutParams();
            userParams.setMargins(userParams.leftMargin, userParams.topMargin,
                    originalUserMarginRight, userParams.bottomMargin);
        }
    }

    /**
     * Shows a RepoItem. Image, title and essence badge are set for every style, but label, tags,
     * author and view count are set only for style 1. The exposure is tracked before anything
     * else, which uses rootView, so bindView must already have run.
     */
    public void bindItem(final RepoItem item, final int position) {
        trackExpose(item);

        mImage.setImage(item.imageUrl);
        // The scale type follows the item's cover source, so a recycled image view does not keep
        // the previous card's scaling.
        DraweeViewUtils.applyScaleType(mImage, item.coverImageSource);
        mTitle.setText(item.title);
        if (mIvEssence != null) {
            mIvEssence.setVisibility(EssenceChecker.isEssence(item.essenceStatus) ? View.VISIBLE : View.GONE);
        }

        switch (layoutStyle) {
            case 1:
                updateLabel(null, item);
                // filterItemTags removes matching tags from item.tags itself, so the item's own
                // list loses them.
                bindTags(null, filterItemTags(item.tags));
                bindAuthor(null, item.author);
                setViewCount(item.readCount);
                break;
            default:
                break;
        }

        if (clickSubject != null) {
            // Each long click emits a RepoViewData carrying the item id, the bound position, the
            // root view and the item.
            RxView.longClicks(rootView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void nullable) {
                    if (clickSubject != null) {
                        RepoViewData viewData = new RepoViewData(item.id, position, rootView);
                        viewData.setRepoItem(item);
                        clickSubject.onNext(viewData);
                    }
                }
            });
        }

        if (actionSubject != null) {
            // Each plain click emits a RepoTrackData with the same id, position, view and item.
            RxView.clicks(rootView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void nullable) {
                    if (actionSubject != null) {
                        RepoTrackData viewData = new RepoTrackData(item.id, position, rootView);
                        viewData.setRepoItem(item);
                        actionSubject.onNext(viewData);
                    }
                }
            });
        }
    }

    /**
     * Shows a RepoSummary. Style 1 fills the label, filtered tags, author and views; style 2 fills
     * the label, product, praise and view counts plus the private state; style 3 fills the author
     * and views; style 4 fills the label, unfiltered tags, views and praise. Any other style sets
     * only the image, title and essence.
     */
    public void bindSummary(final RepoSummary summary, final int position) {
        DraweeViewUtils.applyScaleType(mImage, summary.getCoverImageSource());
        mImage.setImage(summary.getCover());
        mTitle.setText(summary.getTitle());
        if (mIvEssence != null) {
            mIvEssence.setVisibility(EssenceChecker.isEssence(summary.getEssenceStatus()) ? View.VISIBLE : View.GONE);
        }

        switch (layoutStyle) {
            case 1:
                updateLabel(summary, null);
                bindTags(filterSummaryTags(summary.getTags()), null);
                bindAuthor(summary.getAuthor(), null);
                setViewCount(summary.getReadCount());
                break;
            case 2:
                updateLabel(summary, null);
                setProductCount(summary.getProductCount());
                setPraiseCount(summary.getPraiseCount());
                setViewCount(summary.getReadCount());
                // A summary of type 3 is shown the same way as one flagged private.
                bindPrivateState(summary.isPrivate() || summary.getType() == 3,
                        summary.getTimeTip());
                break;
            case 3:
                bindAuthor(summary.getAuthor(), null);
                setViewCount(summary.getReadCount());
                break;
            case 4:
                updateLabel(summary, null);
                // Unlike style 1, style 4 passes the tags through without applying tagFilter.
                bindTags(summary.getTags(), null);
                setViewCount(summary.getReadCount());
                setPraiseCount(summary.getPraiseCount());
                break;
            default:
                break;
        }

        if (clickSubject != null) {
            RxView.longClicks(rootView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void nullable) {
                    if (clickSubject != null) {
                        RepoViewData viewData = new RepoViewData(summary.getId(), position, rootView);
                        viewData.setRepoSummary(summary);
                        clickSubject.onNext(viewData);
                    }
                }
            });
        }

        if (actionSubject != null) {
            RxView.clicks(rootView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void nullable) {
                    if (actionSubject != null) {
                        // The track data here carries only the id, position and view; no summary
                        // is attached to it.
                        RepoTrackData viewData = new RepoTrackData(summary.getId(), position, rootView);
                        actionSubject.onNext(viewData);
                    }
                }
            });
        }
    }

    /*
    * binds the summary; when highlighted in the first layout style, the essence tag and the paddings are adjusted
    * */
    public void bindHighlightedSummary(RepoSummary summary, int position, boolean highlighted) {
        // Binding first settles the essence badge's visibility, which the highlight branch then
        // checks.
        bindSummary(summary, position);

        if (highlighted && layoutStyle == 1) {
            // The essence drawable and margins are changed only when the badge is shown for this
            // summary.
            if (mIvEssence != null && mIvEssence.getVisibility() == View.VISIBLE) {
                mIvEssence.setImageResource(R.drawable.essence_tag_normal);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvEssence.getLayoutParams();
                // Fallback params used when the badge has none, so the margins can still be
                // applied.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(new FlowLayout.WeightedLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // The left margin comes from a dimension resource, and the top margin of -6dp
                // pulls the tag upward.
                layoutParams.setMargins(mIvEssence.getContext().getResources().getDimensionPixelSize(R.dimen.essence_tag_margin_left),
                        DeviceUtils.dpToPx(mIvEssence.getContext(), -6.0F), 0, 0);
                mIvEssence.setLayoutParams(layoutParams);
            }
            // The highlighted card gets a 15dp left padding; the other three paddings are kept.
            rootView.setPadding(DeviceUtils.dpToPx(rootView.getContext(), 15.0F), rootView.getPaddingTop(),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
            // This expects the fl_user view to be a FrameLayout whose params are RelativeLayout
            // params; its right margin becomes 15dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((FrameLayout) rootView.findViewById(R.id.fl_user)).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                        DeviceUtils.dpToPx(rootView.getContext(), 15.0F), layoutParams.bottomMargin);
            }
        } else if (layoutStyle == 1) {
            // A recycled view may still carry highlight values from an earlier bind, so a
            // non-highlighted style-1 card is reset explicitly.
            restoreNormalStyle();
        }
    }

    private void trackExpose(RepoItem item) {
        switch (exposeType) {
            case 1:
                // The map holds the item id as a one-element JSON array, the type "3", a fixed
                // position name, and the item's abtest and pvid values.
                AnalyticsTracker.trackExpose(rootView.getContext(), AnalyticsTracker.buildMap("id",
                        AnalyticsTracker.toJson(new String[] { item.id }),
                        "type", String.valueOf(3),
                        "ExposePosition", "personalRecommend",
                        "abtest", item.abtest,
                        "pvid", item.pvid));
                break;
            default:
                break;
        }
    }

    /**
     * Used only for style 2. The draft time text is always set, and a private card shows its
     * private tag while hiding the view-count and praise-count containers.
     */
    private void bindPrivateState(boolean isPrivate, String timeTip) {
        mDraftTime.setText(timeTip);
        mPrivateTextTag.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
        mViewCountContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        mPraiseCountContainer.setVisibility(isPrivate ? View.GONE : View.VISIBLE);
    }

    /**
     * Only a summary of type 1 shows the label image. Every other summary, and every RepoItem,
     * hides it; when both arguments are null nothing changes.
     */
    private void updateLabel(RepoSummary summary, RepoItem item) {
        if (summary != null) {
            if (summary.getType() == 1) {
                mImageLabel.setVisibility(View.VISIBLE);
                mImageLabel.setImageResource(R.drawable.repo_label_grass);
            } else if (summary.isPrivate() || summary.getType() == 3) {
                mImageLabel.setVisibility(View.GONE);
            } else {
                mImageLabel.setVisibility(View.GONE);
            }
        } else if (item != null) {
            mImageLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The summary list wins when both lists are given. At most the first two positions are used,
     * and tags with empty names are skipped.
     */
    private void bindTags(List<Tag> summaryTags, List<RepoItem.Tag> itemTags) {
        if (summaryTags != null) {
            StringBuilder tagStringBuilder = new StringBuilder();
            for (Tag tag : summaryTags) {
                // The index is taken with indexOf. For example, [a, "", c] gives "#a": the empty
                // name at index 1 is skipped, and c at index 2 is past the limit.
                if (summaryTags.indexOf(tag) < 2 /* MAX 2 TAGS */ && !TextUtils.isEmpty(tag.getName())) {
                    tagStringBuilder.append("#").append(tag.getName()).append(" ");
                }
            }
            // The trim removes the trailing space left by the last tag; an empty list yields an
            // empty string.
            String tagString = tagStringBuilder.toString().trim();
            mTags.setText(tagString);
        } else if (itemTags != null) {
            StringBuilder tagStringBuilder = new StringBuilder();
            for (RepoItem.Tag tag : itemTags) {
                if (itemTags.indexOf(tag) < 2 /* MAX 2 TAGS */ && !TextUtils.isEmpty(tag.name)) {
                    tagStringBuilder.append("#").append(tag.name).append(" ");
                }
            }
            String tagString = tagStringBuilder.toString().trim();
            mTags.setText(tagString);
        } else {
            // With no tags at all the text is cleared, so a recycled view does not keep the
            // previous card's tags.
            mTags.setText(null);
        }
    }

    /**
     * Prefers the full User (name), then the SimpleAuthor (nickname). With neither, it clears the
     * avatar, the name and the VIP badge, so no earlier author stays visible.
     */
    private void bindAuthor(User author, SimpleAuthor simpleAuthor) {
        if (author != null) {
            mAuthorAvatar.setImage(author.avatarUrl);
            mAuthorName.setText(author.name);
            //vip
            if (mVipTag != null) {
                // The VIP badge follows the author's auth type through AuthType.isVip.
                mVipTag.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
            }

        } else if (simpleAuthor != null) {
            mAuthorAvatar.setImage(simpleAuthor.avatarUrl);
            mAuthorName.setText(simpleAuthor.nickname);
            //vip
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
     * Stores the count as well as showing it, so that updatePraiseCount has a base to change.
     */
    private void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
        mPraiseCount.setText(StringUtils.formatCount10k(rootView.getContext(), praiseCount));
    }

    private void setViewCount(int viewCount) {
        mViewCount.setText(StringUtils.formatCount10k(rootView.getContext(), viewCount));
    }

    public void setProductCount(int productCount) {
        // The count is formatted by formatCount10k, and the product unit string is appended
        // directly after it.
        String productCountText = StringUtils.formatCount10k(rootView.getContext(), productCount) +
                rootView.getContext().getString(R.string.product_unit_name);
        mProductCount.setText(productCountText);
    }

    /**
     * Removes, in place, every tag whose name equals tagFilter, walking backward so a removal does
     * not shift indices not yet visited. For example, [x, a, x] with filter x becomes [a]. Null
     * stays null, and an empty filter leaves the list untouched.
     */
    private List<RepoItem.Tag> filterItemTags(List<RepoItem.Tag> tags) {
        if (tags == null) {
            return null;
        }

        if (!TextUtils.isEmpty(tagFilter)) {
            for (int i = tags.size() - 1; i >= 0; i --) {
                if (tagFilter.equals(tags.get(i).name)) {
                    tags.remove(i);
                }
            }
        }

        return tags;
    }

    /**
     * Same in-place backward removal as filterItemTags, but matching on Tag.getName().
     */
    private List<Tag> filterSummaryTags(List<Tag> tags) {
        if (tags == null) {
            return null;
        }

        if (!TextUtils.isEmpty(tagFilter)) {
            for (int i = tags.size() - 1; i >= 0; i --) {
                if (tagFilter.equals(tags.get(i).getName())) {
                    tags.remove(i);
                }
            }
        }

        return tags;
    }

    /**
     * Steps the stored count by one and redraws it; for example, 9 with praise true shows 10. The
     * base is the last count set by a style 2 or 4 bind, or 0 if none has been set on this holder.
     */
    public void updatePraiseCount(boolean praise) {
        if (praise) {
            praiseCount++;
        } else {
            praiseCount--;
        }

        setPraiseCount(praiseCount);
    }
}
