/*
 * Renders one entry of the home follow feed inside a RecyclerView row: the poster header,
 * timestamp, shared text, like state, comment count and up to two comment previews. The
 * constructor inflates the shared base layout and fills every view field through ButterKnife.
 * Subclasses implement bind, and the public bindFollow fills these common parts from a HomeFollow.
 * Clicks become calls on HomeFollowAdapter.OnFollowActionListener that carry the adapter position
 * and the follow. updateLikeState can also be called on its own to refresh the like count and
 * icon, while buildCommentText and setAuthorInfo build colored spans for comment lines and an
 * author label.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.PraiseView;

import rx.functions.Action1;

/**
 * The view fields are assigned by ButterKnife.bind in the constructor and stay set until the
 * binding is unbound, so every method here relies on the constructor having run.
 */
public abstract class FollowHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.iv_vip)
    ImageView mVipIcon;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_action_name)
    TextView mTvActionName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    /**
     * Its isAnimating state gates the like click in bindFollow, and updateLikeState drives its
     * praised flag.
     */
    @BindView(R.id.iv_like)
    PraiseView mIvLike;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    /**
     * The view stubs are placeholders for type-specific bodies; nothing in this class inflates any
     * of them.
     */
    @BindView(R.id.vs_follow_note)
    ViewStub mVsFollowNote;
    @BindView(R.id.vs_follow_note_share)
    ViewStub mVsFollowNoteShare;
    @BindView(R.id.vs_follow_repo)
    ViewStub mVsFollowRepo;
    @BindView(R.id.vs_follow_repo_share)
    ViewStub mVsFollowRepoShare;
    @BindView(R.id.vs_follow_product)
    ViewStub mVsFollowProduct;
    @BindView(R.id.vs_follow_brand)
    ViewStub mVsFollowBrand;
    @BindView(R.id.vs_follow_question)
    ViewStub mVsFollowQuestion;
    @BindView(R.id.vs_follow_answer)
    ViewStub mVsFollowAnswer;
    @BindView(R.id.vs_follow_answer_share)
    ViewStub mVsFollowAnswerShare;

    @BindView(R.id.comment_divider)
    View mCommentDivider;
    @BindView(R.id.tv_comment_line1)
    TextView mTvCommentLine1;
    @BindView(R.id.tv_comment_line2)
    TextView mTvCommentLine2;
    @BindView(R.id.tv_view_all_comment)
    TextView mTvViewAllComment;
    @BindView(R.id.ll_like)
    LinearLayout mLlLike;

    @BindView(R.id.ll_coment_bottom)
    LinearLayout mLlComment;

    @BindView(R.id.vs_follow_video)
    ViewStub mVsFollowVideo;

    /**
     * Bottom separator, hidden only when bindFollow receives position 2.
     */
    @BindView(R.id.divider)
    View mDivider;

    /**
     * Source badge beside the author, shown only when the poster has a source with an icon and a
     * nonzero sourceType.
     */
    @BindView(R.id.iv_user_source)
    BeautyImageView ivUserSource;

    public FollowHolder(ViewGroup parent) {
        // The row is inflated without attaching it to parent, because RecyclerView adds the row
        // itself; attaching here would give the view a parent twice.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_follow_base, parent, false));
        // This must run before the link setup below, because it fills the fields through
        // FollowHolder_ViewBinding, which throws if any bound id is missing from
        // holder_follow_base.
        ButterKnife.bind(this, itemView);
        // Link handling is enabled once per holder; later binds only change the text of these
        // views.
        TextHelper.enableDefaultLinks(mTvShareTitle);
        TextHelper.enableDefaultLinks(mTvCommentLine1);
        TextHelper.enableDefaultLinks(mTvCommentLine2);
    }

    /**
     * Subclass entry point for one row; bindFollow passes article unchanged to
     * TextHelper.highlightMentionsDefault.
     */
    public abstract void bind(HomeFollow follow, HomeFollowAdapter.OnFollowActionListener listener, int position, Object article);


    // Builds "author: content" or "author 回复 target: content" with the names highlighted
    private CharSequence buildCommentText(Comment cm, Context context) {
        // A null comment yields an empty string.
        CharSequence builder = "";
        if (cm != null) {
            // end marks where the author's name stops; it stays 0 when the user or name is
            // missing, which makes the author span empty.
            int end = 0;
            StringBuilder sb = new StringBuilder();
            if (cm.user != null && cm.user.name != null) {
                sb.append(cm.user.name);
                end = cm.user.name.length();
            }

            SpannableStringBuilder spannableStringBuilder;

            // The reply form is used when either a replied-to comment or a target user exists, and
            // the replied comment's user takes precedence over target.
            if (cm.replyComment != null || cm.target != null) {
                String replyTo = "";
                User replyObj;
                if (cm.replyComment != null) {
                    replyObj = cm.replyComment.user;
                } else {
                    replyObj = cm.target;
                }

                if (replyObj != null && replyObj.name != null) {
                    replyTo = replyObj.name;
                }

                // No space follows the marker, so start points at the first character of the reply
                // name. Example: author Ann, reply name Bob and content hi give "Ann 回复Bob: hi",
                // with colored ranges 0 to 3 and 6 to 9.
                sb.append(" 回复");
                final int start = sb.length();
                sb.append(replyTo);
                sb.append(": ").append(cm.content);
                spannableStringBuilder = new SpannableStringBuilder(sb);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.follow_comment_user_name)), start,
                        Math.max(start, replyTo.length() + start), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.append(": ").append(cm.content);
                spannableStringBuilder = new SpannableStringBuilder(sb);
            }
            // The author span is set after the if/else so that both branches get it over 0 to end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.follow_comment_user_name)), 0, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder = spannableStringBuilder;
        }
        return builder;
    }

    /**
     * listener may be null, and then every click does nothing; each click handler captures
     * position as it was at bind time.
     */
    @SuppressLint("StringFormatMatches")
    public void bindFollow(final HomeFollow follow, final HomeFollowAdapter.OnFollowActionListener listener, final int position, Object article) {
        Context context = itemView.getContext();
        final User poster = follow.getPoster();
        if (poster != null) {
            if (!TextUtils.isEmpty(poster.avatarUrl)) {
                mBivAvator.setImage(poster.avatarUrl);
            } else {
                mBivAvator.setImage(R.drawable.user_default_avatar);
            }

            // Click handlers are attached only when the poster has an id; both the avatar and the
            // name report poster.id to onFollowPraiseChanged with false.
            if (!TextUtils.isEmpty(poster.id)) {
                RxView.clicks(mBivAvator).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onFollowPraiseChanged(poster.id, position, false);
                        }
                    }
                });

                RxView.clicks(mTvAuthorName).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onFollowPraiseChanged(poster.id, position, false);
                        }
                    }
                });
            }

            // The name is shortened by StringUtils.ellipsize with a limit of 22.
            mTvAuthorName.setText(StringUtils.ellipsize(poster.name, 22));
            mVipIcon.setVisibility(AuthType.isVip(poster.authType) ? View.VISIBLE : View.GONE);
            // The badge needs all three conditions: a source object, a non-empty icon URL and a
            // nonzero sourceType.
            if (poster.source == null || TextUtils.isEmpty(poster.source.icon)
                    || poster.source.sourceType == 0) {
                ivUserSource.setVisibility(View.GONE);
            } else {
                ivUserSource.setVisibility(View.VISIBLE);
                ivUserSource.setResizeType(2);
                ivUserSource.setImage(poster.source.icon);
            }

        } else {
            // Without a poster, every header view is reset so that a recycled row keeps no avatar,
            // name, badge or click listener from its previous item.
            mBivAvator.setImage(R.drawable.user_default_avatar);
            mTvAuthorName.setText("");
            mVipIcon.setVisibility(View.GONE);
            ivUserSource.setVisibility(View.GONE);
            mBivAvator.setOnClickListener(null);
            mTvAuthorName.setOnClickListener(null);
        }

        // A negative createTime leaves the time blank, while zero is still formatted.
        if (follow.getCreateTime() >= 0) {
            mTvTime.setText(TimeUtils.formatDateTime(follow.getCreateTime()));
        } else {
            mTvTime.setText("");
        }

        String text = follow.getContent();
        // Empty content clears the text as well as hiding the view, so a recycled row shows
        // nothing stale; whitespace is removed before mentions are highlighted.
        if (!TextUtils.isEmpty(text)) {
            mTvShareTitle.setText(TextHelper.highlightMentionsDefault(article, StringUtils.removeWhitespace(text)));
            mTvShareTitle.setVisibility(View.VISIBLE);
        } else {
            mTvShareTitle.setText("");
            mTvShareTitle.setVisibility(View.GONE);
        }

        // This handler is attached even when the title is GONE, but a GONE view receives no taps.
        RxView.clicks(mTvShareTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onFollowClick(follow);
                }
            }
        });

        // Passing false sets the like state without animation during a bind.
        updateLikeState(follow, false);
        RxView.clicks(mLlLike).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps during the praise animation are dropped, so a second tap cannot reach
                // onFollowItemClick before the current animation ends.
                if (listener != null && !mIvLike.isAnimating()) {
                    listener.onFollowItemClick(position, follow);
                }
            }
        });

        // The formatted count and the raw count both go to commentLabelOrText, which picks the
        // text shown.
        String commentCount = StringUtils.formatCountWithUnit(follow.getCommentCount(), itemView.getContext());
        mTvCommentCount.setText(StringUtils.commentLabelOrText(itemView.getContext(), commentCount, follow.getCommentCount()));

        // A null list hides the whole preview area including the divider; an empty list reaches
        // the last else below and is hidden the same way.
        if (follow.getCommentModelList() == null) {
            mTvCommentLine1.setVisibility(View.GONE);
            mTvCommentLine2.setVisibility(View.GONE);
            mTvViewAllComment.setVisibility(View.GONE);
            mCommentDivider.setVisibility(View.GONE);
        } else {
            mCommentDivider.setVisibility(View.VISIBLE);
            // The branch is picked by commentCount first and by list size second. Example: a count
            // of 5 with two listed comments shows both lines plus a view-all line holding the
            // formatted 5, while a count of 2 with two listed shows both lines only. When the
            // count exceeds 2, entries 0 and 1 are read, so the list must then hold at least two.
            if (follow.getCommentCount() > 2) {
                mTvCommentLine1.setVisibility(View.VISIBLE);
                mTvCommentLine2.setVisibility(View.VISIBLE);
                mTvViewAllComment.setVisibility(View.VISIBLE);
                mTvCommentLine1.setText(TextHelper.highlightMentionsDefault(article, buildCommentText(follow.getCommentModelList().get(0), context)));
                mTvCommentLine2.setText(TextHelper.highlightMentionsDefault(article, buildCommentText(follow.getCommentModelList().get(1), context)));

                mTvViewAllComment.setText(itemView.getContext().getString(R.string.view_all_comment, StringUtils.formatCountWithUnit(follow.getCommentCount(), itemView.getContext())));
            } else if (follow.getCommentModelList().size() >= 2) {
                mTvCommentLine1.setVisibility(View.VISIBLE);
                mTvCommentLine2.setVisibility(View.VISIBLE);

                mTvCommentLine1.setText(TextHelper.highlightMentionsDefault(article, buildCommentText(follow.getCommentModelList().get(0), context)));
                mTvCommentLine2.setText(TextHelper.highlightMentionsDefault(article, buildCommentText(follow.getCommentModelList().get(1), context)));
                mTvViewAllComment.setVisibility(View.GONE);
            } else if (follow.getCommentModelList().size() >= 1) {
                mTvCommentLine1.setVisibility(View.VISIBLE);
                mTvCommentLine1.setText(TextHelper.highlightMentionsDefault(article, buildCommentText(follow.getCommentModelList().get(0), context)));
                mTvCommentLine2.setVisibility(View.GONE);
                mTvViewAllComment.setVisibility(View.GONE);
            } else {
                mTvCommentLine1.setVisibility(View.GONE);
                mTvCommentLine2.setVisibility(View.GONE);
                mTvViewAllComment.setVisibility(View.GONE);
                mCommentDivider.setVisibility(View.GONE);
            }

            // Handlers are attached only to visible lines, and each one checks the list size again
            // at click time before reading its entry.
            if (mTvCommentLine1.getVisibility() != View.GONE) {
                RxView.clicks(mTvCommentLine1).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null
                                && follow.getCommentModelList() != null
                                && follow.getCommentModelList().size() > 0) {
                            listener.onFollowCommentClick(position, follow, follow.getCommentModelList().get(0));
                        }
                    }
                });
            }

            if (mTvCommentLine2.getVisibility() != View.GONE) {
                RxView.clicks(mTvCommentLine2).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null
                                && follow.getCommentModelList() != null
                                && follow.getCommentModelList().size() > 1) {
                            listener.onFollowCommentClick(position, follow, follow.getCommentModelList().get(1));
                        }
                    }
                });
            }
        }

        // The bottom divider is hidden only at position 2.
        mDivider.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Refreshes the count text, the icon and the text color from follow, and forwards animate to
     * PraiseView.setPraised.
     */
    public void updateLikeState(HomeFollow follow, boolean animate) {
        // The praise count is cast to int for formatting, while praiseLabelOrText receives the
        // uncast value.
        String likeCount = StringUtils.formatCountWithUnit((int) follow.getPraiseCount(), itemView.getContext());
        mTvLikeCount.setText(StringUtils.praiseLabelOrText(itemView.getContext(), likeCount, follow.getPraiseCount()));
        mIvLike.setPraised(follow.isHasPraised(), animate);
        // A praised row colors the count with colorPrimary; any other row uses a fixed grey.
        if (follow.isHasPraised()) {
            mTvLikeCount.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            mTvLikeCount.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Does nothing when authorLabel is null; a null user or an empty nickname leaves the label
     * with empty text.
     */
    void setAuthorInfo(UserSummary user, TextView authorLabel) {
        if (authorLabel != null) {
            String nickName = (user == null) ? "" : user.getNickname();
            Context context = itemView.getContext();

            // VIP users get a small icon at the label's end; all other cases clear every compound
            // drawable, so a recycled label loses the icon.
            if (user != null && (AuthType.isVip(user.getAuthType()))) {
                authorLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_small, 0);
            } else {
                authorLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (!TextUtils.isEmpty(nickName)) {
                // The first two characters of the formatted template stay uncolored; everything
                // from index 2 to the end, including any source suffix, is colored textPrimary.
                final int mainTitlePrefixLen = 2;
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.author_info_short_template, nickName));
                // The source name, preceded by the bar string, is appended only when it is
                // non-empty.
                if (user != null && user.getSource() != null && !TextUtils.isEmpty(user.getSource().name)) {
                    sb.append(context.getString(R.string.bar)).append(user.getSource().name);
                }
                SpannableString sp = new SpannableString(sb);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(authorLabel.getContext(), R.color.textPrimary));
                // Color everything after the template's prefix
                if (sp.length() > mainTitlePrefixLen) {
                    // Example: a 10-character result is colored from 2 to 10, and a result of 2
                    // characters or fewer gets no span.
                    sp.setSpan(colorSpan, mainTitlePrefixLen, sb.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                authorLabel.setText(sp);
            } else {
                authorLabel.setText("");
            }
        }
    }
}
