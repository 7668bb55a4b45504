/*
 * Renders one received mention as a notification row: time, author avatar and name, a fixed action
 * text, a single-line summary of the mentioned content, and the comment's images when the
 * mention's feed is a comment that has any. The constructor sets up an Image3Holder over the image
 * container once; bind then fills the views from a Mention and subscribes avatar and content taps
 * that report to the MentionActionListener with a flag telling which area was tapped.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.MentionListAdapter;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.CommentFeed;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.my.Mention;
import com.netease.meixue.epoxy.Image3Holder;
import com.netease.meixue.utils.ContentTypeLabels;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ReceivedMentionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_action_name)
    TextView mTvActionName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_feed_title)
    TextView mTvContent;
    @BindView(R.id.image_container)
    View imageContainer;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Created once per holder around imageContainer and reused on every bind, so the settings made
     * in the constructor hold for every mention shown.
     */
    private Image3Holder imageHolder;

    public ReceivedMentionHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_notification, parent, false));
        ButterKnife.bind(this, itemView);

        // Keeps the summary on one line however long the mention text is.
        mTvContent.setSingleLine();

        imageHolder = new Image3Holder(imageContainer);
        // Images show with zero corner radius, without a hint and with their own image clicks
        // disabled.
        imageHolder.setCornerRadius(0.0F);
        imageHolder.setShowHint(false);
        imageHolder.setImageClickEnabled(false);
    }

    public void bind(final Mention mention, final MentionListAdapter.MentionActionListener mentionActionListener) {
        final UserSummary userSummary = mention.user;
        final Context context = itemView.getContext();

        // Only a non-negative createTime is written; otherwise the time text is left as it was.
        if (mention.createTime >= 0) {
            mTvTime.setText(TimeUtils.formatDateTime(mention.createTime));
        }

        // Avatar, name, summary and both click targets are set only when a user and context are
        // present. Otherwise the texts and click targets are cleared.
        if (userSummary != null && context != null) {
            String avatarUrl = userSummary.getAvatarUrl();
            // An empty avatar URL or name leaves that view as it was rather than clearing it.
            if (!TextUtils.isEmpty(avatarUrl)) {
                mBivAvator.setImage(avatarUrl);
            }
            String name = userSummary.getName();
            if (!TextUtils.isEmpty(name)) {
                mTvAuthorName.setText(name);
            }

            // feed is read only in this branch, so it must be non-null whenever a user and context
            // are present.
            Feed feed = mention.feed;

            StringBuilder content = new StringBuilder();
            // Activity feeds use the share label and every other type its content-type label; an
            // activity mention with text "hi" becomes the share label, a full-width colon and
            // "hi".
            if (feed.getResType() == ResourceType.ACTIVITY) {
                content.append(context.getString(R.string.action_share));
            } else {
                content.append(ContentTypeLabels.getTypeLabel(feed.getResType(), context));
            }
            content.append("：").append(mention.content);

            mTvActionName.setText(context.getString(R.string.received_mention_action));
            mTvContent.setText(content.toString());

            // true: the avatar was clicked, false: the content was clicked
            RxView.clicks(mBivAvator).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mentionActionListener != null) {
                        mentionActionListener.onMentionAction(mention, true);
                    }
                }
            });

            RxView.clicks(llContent).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mentionActionListener != null) {
                        mentionActionListener.onMentionAction(mention, false);
                    }
                }
            });
        } else {
            // Without a user or context the three texts are emptied and the avatar and content
            // click listeners are removed, so taps do nothing.
            mTvAuthorName.setText("");
            mTvActionName.setText("");
            mTvContent.setText("");
            mBivAvator.setOnClickListener(null);
            llContent.setOnClickListener(null);
        }

        // The container is hidden first so a recycled row drops another mention's images; it is
        // shown again only for a comment feed with at least one image.
        imageContainer.setVisibility(View.GONE);

        if (mention.feed instanceof CommentFeed) {
            CommentFeed commentFeed = (CommentFeed) mention.feed;

            if (commentFeed.getImages() != null && !commentFeed.getImages().isEmpty()) {
                imageContainer.setVisibility(View.VISIBLE);
                // Lists.transform gives a view that maps each ImageMedia to its url as it is read,
                // with null entries turned into empty strings.
                imageHolder.setImages(Lists.transform(commentFeed.getImages(), new com.google.common.base.Function<ImageMedia, String>() {
                    @Override
                    public String apply(ImageMedia media) {
                        return media == null ? "" : media.url;
                    }
                }));
            }
        }

    }
}
