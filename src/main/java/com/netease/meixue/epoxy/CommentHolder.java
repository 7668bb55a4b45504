/*
 * Renders one comment row. bindView binds the views, stores the root view and creates two
 * Image3Holder grids, one for the comment's images and one for the quoted reply's images.
 * bindComment then fills everything from a Comment and wires the clicks. A click on the message or
 * the row posts a CommentPosition, and a click on the avatar posts the user id in a ValueWrapper.
 * A click on the praise area flips the praise state on the Comment itself and then calls
 * PraisePresenter, so the Comment's praised flag and count are state shared between that handler
 * and bindPraiseCount.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class CommentHolder extends EpoxyHolder {

    @BindView(R.id.tv_comment_name) TextView mName;
    @BindView(R.id.tv_comment_content) TextView mMessage;
    @BindView(R.id.tv_source_comment_content) TextView mSourceMessage;
    @BindView(R.id.iv_comment_user_avatar) BeautyImageView mAvatar;
    @BindView(R.id.vip_icon) ImageView mVipIcon;
    @BindView(R.id.tv_comment_time) TextView mTime;
    @BindView(R.id.ll_comment_praise) ViewGroup mPraiseContainer;
    @BindView(R.id.iv_comment_praise_icon) ImageView mPraiseIcon;
    @BindView(R.id.tv_comment_praise_count) TextView mPraiseCountText;
    @BindView(R.id.v_comment_bottom_line) View mBottomLine;
    @BindView(R.id.view_image_comment) View commentImagesView;
    @BindView(R.id.view_image_reply) View replyImagesView;

    private View rootView;
    /**
     * Both holders are created in bindView and used by bindComment, so bindView or rebindView must
     * run before bindComment.
     */
    private Image3Holder commentImagesHolder, replyImagesHolder;

    /**
     * Public way to run bindView again on the given view: it redoes the lookups and creates both
     * image holders afresh.
     */
    public void rebindView(View itemView) {
        bindView(itemView);
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;

        commentImagesHolder = new Image3Holder(commentImagesView);
        commentImagesHolder.setCornerRadius(0);
        commentImagesHolder.setShowHint(false);
        commentImagesHolder.setImageClickEnabled(true);

        replyImagesHolder = new Image3Holder(replyImagesView);
        replyImagesHolder.setCornerRadius(0);
        replyImagesHolder.setShowHint(false);
        replyImagesHolder.setImageClickEnabled(true);

        TextHelper.enableDefaultLinks(mMessage);
    }

    public void bindComment(final Comment comment, int depth,
                            final RxBus bus, final PraisePresenter praisePresenter, boolean like,
                            final int position, final ActivityNavigator navigator,
                            final AccountManager accountManager, boolean hideBottomLine,
                            Object highlight) {
        // Only a null list hides the grid; an empty list still shows it and is passed on as an
        // empty list. Lists.transform returns a lazy view, so each url is read when the holder
        // asks for it, and a null entry becomes an empty string.
        if (comment.images != null) {
            commentImagesView.setVisibility(View.VISIBLE);
            commentImagesHolder.setImages(Lists.transform(comment.images, new com.google.common.base.Function<ImageMedia, String>() {
                @Override
                public String apply(ImageMedia input) {
                    return input == null ? "" : input.url;
                }
            }));
        } else {
            commentImagesView.setVisibility(View.GONE);
        }

        // like controls both the praise area and, further down, whether the quoted reply can
        // appear.
        mPraiseContainer.setVisibility(like ? View.VISIBLE : View.GONE);

        final Context context = mAvatar.getContext();
        // The icon and count come from the Comment's current fields. The praise click handler
        // repeats these same two steps after changing those fields.
        mPraiseIcon.setImageResource(comment.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
        bindPraiseCount(context, comment);

        final User user = comment.user;
        // A null user falls back to the default avatar, hides the VIP badge and clears the name,
        // so no earlier user's data stays in these views.
        if (user != null) {
            if (!TextUtils.isEmpty(user.avatarUrl)) {
                mAvatar.setImage(user.avatarUrl);
            } else {
                mAvatar.setImage(R.drawable.user_default_avatar);
            }

            mVipIcon.setVisibility(AuthType.isVip(user.authType) ? View.VISIBLE : View.GONE);

            mName.setText(user.name);
        } else {
            mAvatar.setImage(R.drawable.user_default_avatar);
            mVipIcon.setVisibility(View.GONE);
            mName.setText("");
        }

        mTime.setText(TimeUtils.formatDateTime(comment.createTime));
        mMessage.setText(TextHelper.highlightMentionsDefault(highlight, comment.content));
        // The message view gets its own handler, which posts the same CommentPosition as the row
        // click below.
        RxView.clicks(mMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(new CommentPosition(comment, position));
                }
            }
        });

        // bus is used here without a null check, so it must be non-null whenever the comment has a
        // user.
        RxView.clicks(mAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (user != null)
                    bus.post(new ValueWrapper(user.id));
            }
        });

        // The quoted reply appears only when a replyComment exists and like is true. Its text and
        // images are shown only at depth 0 with status 0. Any other depth or status shows the
        // comment_deleted string and hides the reply images.
        if (comment.replyComment == null || !like) {
            replyImagesView.setVisibility(View.GONE);
            mSourceMessage.setVisibility(View.GONE);
        } else {
            mSourceMessage.setVisibility(View.VISIBLE);
            if (depth == 0 && comment.replyComment.status == 0) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                String userName;
                // A missing reply user or an empty name falls back to the default_user_name
                // string.
                if (comment.replyComment.user == null || TextUtils.isEmpty(comment.replyComment.user.name)) {
                    userName = AndroidApplication.me.getString(R.string.default_user_name);
                } else {
                    userName = comment.replyComment.user.name;
                }
                String content = comment.replyComment.content != null ? comment.replyComment.content : "";
                spanBuilder.append(userName)
                        .append(": ")
                        .append(content);

                // The colour span covers only the name and not the ": " that follows it. For
                // example, with userName "user1" and content "hi" the text is "user1: hi" and the
                // span runs over indices 0 to 5.
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#535353")), 0
                        , userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSourceMessage.setText(spanBuilder);

                if (comment.replyComment.images != null) {
                    replyImagesView.setVisibility(View.VISIBLE);
                    replyImagesHolder.setImages(Lists.transform(comment.replyComment.images, new com.google.common.base.Function<ImageMedia, String>() {
                        @Override
                        public String apply(ImageMedia input) {
                            return input == null ? "" : input.url;
                        }
                    }));
                } else {
                    replyImagesView.setVisibility(View.GONE);
                }
            } else {
                mSourceMessage.setText(R.string.comment_deleted);
                replyImagesView.setVisibility(View.GONE);
            }
        }

        // hideBottomLine removes the divider entirely (GONE), so it takes up no space.
        mBottomLine.setVisibility(hideBottomLine ? View.GONE : View.VISIBLE);

        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(new CommentPosition(comment, position));
                }
            }
        });

        RxView.clicks(mPraiseContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Praise toggles on the device when the account manager or navigator is null, or
                // when shouldRefresh() returns true; otherwise the login intercept opens instead.
                // The flag and count change before the presenter is called. For example, praised
                // false with count 9 becomes praised true with count 10, and a second click brings
                // it back to false and 9.
                if (accountManager == null || navigator == null || accountManager.shouldRefresh()) {
                    comment.praised = !comment.praised;
                    comment.praiseCount += comment.praised ? 1 : -1;

                    mPraiseIcon.setImageResource(comment.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
                    bindPraiseCount(context, comment);

                    if (praisePresenter != null) {
                        praisePresenter.praiseWithPosition(ResourceType.COMMENT, comment.id, comment.praised, position);
                        // A click event is tracked only when the presenter has a token. The event
                        // name follows the new praised state, and the user id is passed as null
                        // when there is no account manager.
                        if (praisePresenter.getToken() != null) {
                            AnalyticsTracker.trackClickEvent(comment.praised ? "OnZan" : "OnZanCancel",
                                    praisePresenter.getToken(), 0, null, null,
                                    accountManager == null ? null : accountManager.getUserId(), null);
                        }
                    }
                } else {
                    navigator.openLoginIntercept(rootView.getContext());
                }
            }
        });
    }

    /**
     * The raw count is formatted with a unit, and praiseLabelOrText receives both the formatted
     * text and the raw count to produce the final label.
     */
    private void bindPraiseCount(Context context, Comment comment) {
        final String praiseText = StringUtils.formatCountWithUnit(comment.praiseCount, context);
        mPraiseCountText.setText(StringUtils.praiseLabelOrText(context, praiseText, comment.praiseCount));
    }
}
