/*
 * Renders one repo search result row and, when bound with tracking, makes the whole row open that
 * repo's detail screen and record a click event. bind fills the cover, title, author avatar and
 * name, formatted read count, up to two tags, the essence badge and the bottom divider. Each part
 * is cleared or hidden when its data is missing, so a reused row shows nothing stale.
 * bindWithTracking calls bind first, then subscribes to row clicks using the context captured in
 * the constructor.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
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
import com.netease.meixue.adapter.NoteActionListener;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRepoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vh_repo_image)
    BeautyImageView mVhRepoImage;
    @BindView(R.id.vh_repo_title)
    TextView mVhRepoTitle;
    @BindView(R.id.vh_repo_tags)
    TextView mVhRepoTags;
    @BindView(R.id.vh_repo_author_avatar)
    BeautyImageView mVhRepoAuthorAvatar;
    @BindView(R.id.vh_repo_author_avatar_vip)
    ImageView mVhRepoAuthorAvatarVip;
    @BindView(R.id.vh_repo_author_name)
    TextView mVhRepoAuthorName;
    @BindView(R.id.vh_repo_view_count)
    TextView mVhRepoViewCount;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.iv_essence)
    ImageView essenceIcon;
    /**
     * Context of the inflated row, captured once in the constructor and used to navigate when the
     * row is clicked.
     */
    private Context context;

    public SearchRepoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_repo, parent, false));

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bind(final RepoSearchSummary summary, boolean isLast) {
        if (summary == null) {
            return;
        }

        if (!TextUtils.isEmpty(summary.getImageUrl())) {
            mVhRepoImage.setImage(summary.getImageUrl());
            // The scale type is chosen from the summary's cover image source; with no URL the old
            // image is cleared instead.
            DraweeViewUtils.applyScaleType(mVhRepoImage, summary.getCoverImageSource());
        } else {
            mVhRepoImage.clearImage();
        }

        mVhRepoTitle.setText(summary.getTitle());

        UserSummary author = summary.getAuthor();
        if (author != null) {
            if (!TextUtils.isEmpty(author.getAvatarUrl())) {
                // The avatar is drawn as a circle. A missing author or avatar URL clears the image
                // and a missing name blanks the text, so no earlier author remains.
                mVhRepoAuthorAvatar.setCircle();
                mVhRepoAuthorAvatar.setImage(author.getAvatarUrl());
            } else {
                mVhRepoAuthorAvatar.clearImage();
            }

            if (!TextUtils.isEmpty(author.getName())) {
                mVhRepoAuthorName.setText(author.getName());
            } else {
                mVhRepoAuthorName.setText("");
            }
        } else {
            mVhRepoAuthorAvatar.clearImage();
            mVhRepoAuthorName.setText("");
        }

        mVhRepoViewCount.setText(StringUtils.formatCount10k(itemView.getContext(), (int) summary.getReadCount()));

        if (summary.getTags() != null) {
            List<Tag> tags = summary.getTags();
            StringBuilder tagStr = new StringBuilder();
            // Only the first two tags are shown
            for (Tag tag : tags) {
                // indexOf finds the tag's first equal element, so only positions 0 and 1 pass.
                // Tags with empty names are skipped but still use up a position. Example: tags A,
                // B, C build "#A #B " and trimming gives "#A #B".
                if (tags.indexOf(tag) < 2) {
                    if (!TextUtils.isEmpty(tag.getName())) {
                        tagStr.append("#").append(tag.getName()).append(" ");
                    }
                }
            }
            String tagText = tagStr.toString().trim();
            mVhRepoTags.setText(tagText);
        } else {
            mVhRepoTags.setText("");
        }
        // The badge follows EssenceChecker on the summary's essence status; both branches set
        // visibility, so reused rows are reset.
        if (EssenceChecker.isEssence(summary.essenceStatus)) {
            essenceIcon.setVisibility(View.VISIBLE);
        } else {
            essenceIcon.setVisibility(View.GONE);
        }
        // The last row drops its bottom divider; every other row shows it.
        if (isLast) {
            mBottomLine.setVisibility(View.GONE);
        } else {
            mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position is the zero-based adapter position and is reported one-based as LocationValue, so
     * the third row sends 3. Navigation runs before tracking on each click.
     */
    public void bindWithTracking(final RepoSearchSummary summary, final ActivityNavigator navigator,
            boolean isLast, final int position, final AccountManager accountManager, final String channelName,
            final NoteActionListener noteActionListener) {
        bind(summary, isLast);

        com.jakewharton.rxbinding.view.RxView.clicks(this.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(final Void aVoid) {
                // The params are rebuilt on each click from the summary captured at bind time;
                // pvid and abtest go both to the detail screen and to the event.
                final Map<String, String> params = new HashMap<>();
                params.put("RepoId", summary.getId());
                params.put("LocationValue", String.valueOf(position + 1));
                params.put("pvid", summary.getPvid());
                params.put("abtest", summary.getAbtest());

                navigator.openRepoDetailsWithParams(context, summary.getId(), summary.getAbtest(), summary.getPvid());
                // The event carries channelName, the repo id and the current user id from
                // accountManager, so accountManager must be non-null when the row is clicked.
                AnalyticsTracker.trackClickEvent("OnRepo_Search", channelName
                        , 3, summary.getId(),
                        null, accountManager.getUserId(),
                        params);
            }
        });
    }
}
