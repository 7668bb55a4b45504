/*
 * Renders one entry of the comments the signed-in user has received and forwards taps to an
 * adapter listener. bind() fills in the commenter's avatar, name and time and builds the comment
 * text. It then builds a one-line summary of what was commented on, branching on getType(): 1 is a
 * reply to a comment, 2 is a comment on a feed and 3 is a comment on a dynamic, and each is cast
 * to its own subclass. For replies, resolveReplyUser() decides whose name is shown, and both the
 * message step and the summary step call it. Two Image3Holder grids show the comment's own images
 * and the images of the comment it replies to.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ReceivedCommentAdapter;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ReceivedComment;
import com.netease.meixue.data.model.ReceivedDynamicComment;
import com.netease.meixue.data.model.ReceivedFeedComment;
import com.netease.meixue.data.model.ReceivedReplyComment;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.feed.ReplyFeed;
import com.netease.meixue.epoxy.Image3Holder;
import com.netease.meixue.utils.ContentTypeLabels;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ReceivedCommentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    BeautyImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_receive_comment_time)
    TextView mTime;

    @BindView(R.id.tv_receive_comment_message)
    TextView mMessage;

    @BindView(R.id.tv_receive_comment_content)
    TextView mTvReceiveCommentContent;

    @BindView(R.id.view_image_comment)
    View commentImagesView;

    @BindView(R.id.view_image_reply)
    View replyImagesView;

    private Image3Holder commentImagesHolder;
    private Image3Holder replyImagesHolder;

    /**
     * Used only to tell whether the replied-to user is the signed-in user.
     */
    private AccountManager userSession;

    public ReceivedCommentHolder(ViewGroup parent, AccountManager session) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_my_message_receive_comment, parent, false));

        userSession = session;
        ButterKnife.bind(this, this.itemView);

        // Both image grids have square corners and have image taps turned off.
        commentImagesHolder = new Image3Holder(commentImagesView);
        commentImagesHolder.setCornerRadius(0f);
        commentImagesHolder.setImageClickEnabled(false);
        commentImagesHolder.setImageClickEnabled(false);

        replyImagesHolder = new Image3Holder(replyImagesView);
        replyImagesHolder.setCornerRadius(0f);
        replyImagesHolder.setImageClickEnabled(false);
        replyImagesHolder.setImageClickEnabled(false);
    }

    /**
     * Prefers the author of the replied-to comment, and renames that model object's nickname to
     * the word for "me" when it is the signed-in user; the rename stays on the model for later
     * binds. Falls back to the reply's own user when the replied-to comment or its user is null.
     * getId() must not be null.
     */
    private UserSummary resolveReplyUser(ReceivedReplyComment reply) {
        ReplyFeed replyComment = reply.getReplyComment();

        UserSummary userSummary;
        if (replyComment != null && replyComment.getUser() != null) {
            if (replyComment.getUser().getId().equals(userSession.getUserId())) {
                replyComment.getUser().setNickname("我");
            }
            userSummary = replyComment.getUser();
        } else {
            userSummary = reply.getUser();
        }

        return userSummary;
    }

    public void bind(final ReceivedComment comment, final ReceivedCommentAdapter.CommentActionListener listener, Object highLightKeyword) {
        UserSummary author = comment.getUser();
        // With no author nothing is bound, and the views keep the previous item's values.
        if (comment.getUser() == null) {
            return;
        }
        if (comment.getImages() != null && !comment.getImages().isEmpty()) {
            commentImagesView.setVisibility(View.VISIBLE);
            // Lists.transform gives a lazy view over the images, and a null entry becomes an empty
            // url.
            commentImagesHolder.setImages(Lists.transform(comment.getImages(), new Function<ImageMedia, String>() {
                @Override
                public String apply(ImageMedia imageMedia) {
                    return imageMedia == null ? "" : imageMedia.url;
                }
            }));
        } else {
            commentImagesView.setVisibility(View.GONE);
        }

        String avatar = author.getAvatarUrl();
        if (!TextUtils.isEmpty(avatar)) {
            mIvAvatar.setImage(avatar);
        } else {
            mIvAvatar.setImage(R.drawable.user_default_avatar);
        }

        String name = author.getName();
        // An empty name or time leaves that view's current text unchanged.
        if (!TextUtils.isEmpty(name)) {
            mTvName.setText(name);
        }

        String time = TimeUtils.formatShowTime(comment.getCreatTime());
        if (!TextUtils.isEmpty(time)) {
            mTime.setText(time);
        }

        String content = comment.getContent();
        if (!TextUtils.isEmpty(content)) {
            CharSequence value = content;
            // Type 1 is a reply, so the text becomes the two-character reply prefix, the other
            // user's nickname, a full-width colon and then the content.
            if (comment.getType() == 1) {
                StringBuilder message = new StringBuilder();
                message.append("回复");

                UserSummary userSummary = resolveReplyUser((ReceivedReplyComment) comment);

                //"回复我:"  or "回复a:"
                int start = 0;
                if (!TextUtils.isEmpty(userSummary.getNickname())) {
                    message.append(userSummary.getNickname());

                    // start marks the end of the nickname in the message: the two prefix
                    // characters plus the nickname's length. For the nickname "Ann" the text is
                    // prefix, "Ann", colon, content, and start is 5, so indices 2 to 5 cover
                    // exactly "Ann".
                    start = userSummary.getNickname().length() + 2;
                }
                value = message.append("：").append(content).toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(value.toString());
                // With an empty nickname, start stays 0 and no color span is set.
                if (start > 2) {
                    builder.setSpan(new ForegroundColorSpan(this.itemView.getContext().getResources().getColor(R.color.fontDarkGrayColor))
                            , 2, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                value = builder;
            }
            // Links are turned on for the view before the highlighted text is set on it.
            TextHelper.enableDefaultLinks(mMessage);
            mMessage.setText(TextHelper.highlightMentionsDefault(highLightKeyword, value));
        } else {
            mMessage.setText("");
        }

        // The summary defaults to one line cut with an ellipsis; only a reply whose target has a
        // feed lifts this limit below.
        mTvReceiveCommentContent.setLines(1);
        mTvReceiveCommentContent.setEllipsize(TextUtils.TruncateAt.END);

        StringBuilder contentBuilder = new StringBuilder();

        // Hidden up front so that types other than replies never show a leftover reply image grid.
        replyImagesView.setVisibility(View.GONE);
        if (comment.getType() == 1) {
            ReceivedReplyComment reply = (ReceivedReplyComment) comment;
            ReplyFeed replyComment = reply.getReplyComment();

            UserSummary userSummary = resolveReplyUser(reply);

            // Builds the nickname followed by the suffix for "'s comment:", or only the suffix
            // when the nickname is empty.
            if (!TextUtils.isEmpty(userSummary.getNickname())) {
                contentBuilder.append(userSummary.getNickname() + "的评论：");
            } else {
                contentBuilder.append("的评论：");
            }

            if (replyComment != null) {
                if (replyComment.getImages() != null && !replyComment.getImages().isEmpty()) {
                    replyImagesView.setVisibility(View.VISIBLE);
                    replyImagesHolder.setImages(Lists.transform(replyComment.getImages(), new Function<ImageMedia, String>() {
                        @Override
                        public String apply(ImageMedia imageMedia) {
                            return imageMedia == null ? "" : imageMedia.url;
                        }
                    }));
                } else {
                    replyImagesView.setVisibility(View.GONE);
                }

                // The replied-to text is shown only when its comment has a feed, and then in full
                // with no line limit.
                if (replyComment.getFeed() != null) {
                    contentBuilder.append(replyComment.getContent());
                    mTvReceiveCommentContent.setMaxLines(Integer.MAX_VALUE);
                    mTvReceiveCommentContent.setEllipsize(null);
                    mTvReceiveCommentContent.setText(contentBuilder.toString());
                }
            }
        } else if (comment.getType() == 3) {
            // The summary is "my <type label>:" followed by the dynamic's own text. If the dynamic
            // has no text, it shows "share <original type label>", a space and the original's
            // title instead.
            ReceivedDynamicComment dynComment = (ReceivedDynamicComment) comment;

            Feed dynFeed = dynComment.getDynFeed();
            contentBuilder.append("我的");
            if (dynFeed != null) {
                contentBuilder.append(ContentTypeLabels.getTypeLabel(dynFeed.getResType(), this.itemView.getContext()));
            }
            contentBuilder.append("：");

            if (dynFeed != null && !TextUtils.isEmpty(dynFeed.getContent())) {
                contentBuilder.append(dynFeed.getContent());
            } else {
                Feed oriFeed = dynComment.getOriFeed();
                if (oriFeed != null) {
                    contentBuilder.append("分享");
                    contentBuilder.append(ContentTypeLabels.getTypeLabel(oriFeed.getResType(), this.itemView.getContext()));
                }
                contentBuilder.append(" ");

                if (oriFeed != null && !TextUtils.isEmpty(oriFeed.getTitle())) {
                    contentBuilder.append(oriFeed.getTitle());
                }
            }
            mTvReceiveCommentContent.setText(contentBuilder.toString());
        } else if (comment.getType() == 2) {
            // The summary is "my <type label>:" followed by the feed's title when there is one.
            ReceivedFeedComment feedComment = (ReceivedFeedComment) comment;
            Feed feed = feedComment.getFeed();

            contentBuilder.append("我的");
            if (feed != null) {
                contentBuilder.append(ContentTypeLabels.getTypeLabel(feed.getResType(), this.itemView.getContext()));
            }
            contentBuilder.append("：");
            if (feed != null && !TextUtils.isEmpty(feed.getTitle())) {
                contentBuilder.append(feed.getTitle());
            }
        }
        // For any type other than 1, 2 or 3 the builder is empty, so the summary is cleared.
        mTvReceiveCommentContent.setText(contentBuilder.toString());

        // The avatar reports true while the row and the message report false, so the listener can
        // tell a tap on the author from a tap on the comment.
        RxView.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onCommentAction(comment, true);
                }
            }
        });

        RxView.clicks(this.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onCommentAction(comment, false);
                }
            }
        });

        // The message view gets its own handler in addition to the row's, and both pass the same
        // arguments.
        RxView.clicks(mMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onCommentAction(comment, false);
                }
            }
        });
    }
}
