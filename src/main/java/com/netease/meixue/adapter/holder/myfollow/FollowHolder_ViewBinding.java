/*
 * Connects FollowHolder's view fields to the views of an inflated row and later disconnects them.
 * The constructor looks up each id that FollowHolder declares with @BindView and writes the found
 * view into the matching field, and unbind sets each of those fields back to null. This list must
 * match the @BindView fields one for one; otherwise a field stays null after binding or keeps its
 * view after unbind.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.PraiseView;

/**
 * T allows the same binding to serve FollowHolder subclasses, because every field is assigned
 * through the base type.
 */
public class FollowHolder_ViewBinding<T extends FollowHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public FollowHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIcon'", ImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvActionName = finder.findRequiredViewAsType(source, R.id.tv_action_name, "field 'mTvActionName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShareTitle = finder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mIvLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", PraiseView.class);
    target.mTvLikeCount = finder.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mIvComment = finder.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mVsFollowNote = finder.findRequiredViewAsType(source, R.id.vs_follow_note, "field 'mVsFollowNote'", ViewStub.class);
    target.mVsFollowNoteShare = finder.findRequiredViewAsType(source, R.id.vs_follow_note_share, "field 'mVsFollowNoteShare'", ViewStub.class);
    target.mVsFollowRepo = finder.findRequiredViewAsType(source, R.id.vs_follow_repo, "field 'mVsFollowRepo'", ViewStub.class);
    target.mVsFollowRepoShare = finder.findRequiredViewAsType(source, R.id.vs_follow_repo_share, "field 'mVsFollowRepoShare'", ViewStub.class);
    target.mVsFollowProduct = finder.findRequiredViewAsType(source, R.id.vs_follow_product, "field 'mVsFollowProduct'", ViewStub.class);
    target.mVsFollowBrand = finder.findRequiredViewAsType(source, R.id.vs_follow_brand, "field 'mVsFollowBrand'", ViewStub.class);
    target.mVsFollowQuestion = finder.findRequiredViewAsType(source, R.id.vs_follow_question, "field 'mVsFollowQuestion'", ViewStub.class);
    target.mVsFollowAnswer = finder.findRequiredViewAsType(source, R.id.vs_follow_answer, "field 'mVsFollowAnswer'", ViewStub.class);
    target.mVsFollowAnswerShare = finder.findRequiredViewAsType(source, R.id.vs_follow_answer_share, "field 'mVsFollowAnswerShare'", ViewStub.class);
    // The two dividers are plain View fields, so findRequiredView checks only that the view exists
    // and performs no type cast.
    target.mCommentDivider = finder.findRequiredView(source, R.id.comment_divider, "field 'mCommentDivider'");
    target.mTvCommentLine1 = finder.findRequiredViewAsType(source, R.id.tv_comment_line1, "field 'mTvCommentLine1'", TextView.class);
    target.mTvCommentLine2 = finder.findRequiredViewAsType(source, R.id.tv_comment_line2, "field 'mTvCommentLine2'", TextView.class);
    target.mTvViewAllComment = finder.findRequiredViewAsType(source, R.id.tv_view_all_comment, "field 'mTvViewAllComment'", TextView.class);
    target.mLlLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    // The id is spelled ll_coment_bottom here and must stay identical to the layout and to the
    // @BindView annotation.
    target.mLlComment = finder.findRequiredViewAsType(source, R.id.ll_coment_bottom, "field 'mLlComment'", LinearLayout.class);
    target.mVsFollowVideo = finder.findRequiredViewAsType(source, R.id.vs_follow_video, "field 'mVsFollowVideo'", ViewStub.class);
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.ivUserSource = finder.findRequiredViewAsType(source, R.id.iv_user_source, "field 'ivUserSource'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.mBivAvator = null;
    target.mVipIcon = null;
    target.mTvAuthorName = null;
    target.mTvActionName = null;
    target.mTvTime = null;
    target.mTvShareTitle = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
    target.mIvComment = null;
    target.mTvCommentCount = null;
    target.mVsFollowNote = null;
    target.mVsFollowNoteShare = null;
    target.mVsFollowRepo = null;
    target.mVsFollowRepoShare = null;
    target.mVsFollowProduct = null;
    target.mVsFollowBrand = null;
    target.mVsFollowQuestion = null;
    target.mVsFollowAnswer = null;
    target.mVsFollowAnswerShare = null;
    target.mCommentDivider = null;
    target.mTvCommentLine1 = null;
    target.mTvCommentLine2 = null;
    target.mTvViewAllComment = null;
    target.mLlLike = null;
    target.mLlComment = null;
    target.mVsFollowVideo = null;
    target.mDivider = null;
    target.ivUserSource = null;

    // Clearing target makes unbind work only once and releases the holder.
    this.target = null;
  }
}
