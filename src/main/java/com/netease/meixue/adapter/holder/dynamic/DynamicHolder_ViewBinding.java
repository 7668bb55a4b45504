/*
 * Looks up the shared header views of a feed holder and stores them in the holder's fields: the
 * avatar, VIP badge, author, action and time labels, and share title. It also stores seven view
 * stubs, one per content kind. The constructor does every lookup once. unbind clears each stored
 * reference so the holder no longer points at its views, and it may run only once per binding.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DynamicHolder_ViewBinding<T extends DynamicHolder> implements Unbinder {
  /**
   * The holder whose fields receive the views. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  protected T target;

  public DynamicHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id and names the field in the message,
    // so a missing view fails at construction rather than as a later null.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mVipIcon = finder.findRequiredView(source, R.id.iv_vip, "field 'mVipIcon'");
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvActionName = finder.findRequiredViewAsType(source, R.id.tv_action_name, "field 'mTvActionName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShareTitle = finder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    // The stubs are stored uninflated. Each holder subclass shown inflates only the stub for its
    // own content kind.
    target.mVsFollowNote = finder.findRequiredViewAsType(source, R.id.vs_follow_note, "field 'mVsFollowNote'", ViewStub.class);
    target.mVsFollowRepo = finder.findRequiredViewAsType(source, R.id.vs_follow_repo, "field 'mVsFollowRepo'", ViewStub.class);
    target.mVsFollowVideo = finder.findRequiredViewAsType(source, R.id.vs_follow_video, "field 'mVsFollowVideo'", ViewStub.class);
    target.mVsFollowProduct = finder.findRequiredViewAsType(source, R.id.vs_follow_product, "field 'mVsFollowProduct'", ViewStub.class);
    target.mVsFollowBrand = finder.findRequiredViewAsType(source, R.id.vs_follow_brand, "field 'mVsFollowBrand'", ViewStub.class);
    target.mVsFollowQuestion = finder.findRequiredViewAsType(source, R.id.vs_follow_question, "field 'mVsFollowQuestion'", ViewStub.class);
    target.mVsFollowAnswer = finder.findRequiredViewAsType(source, R.id.vs_follow_answer, "field 'mVsFollowAnswer'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mVipIcon = null;
    target.mTvAuthorName = null;
    target.mTvActionName = null;
    target.mTvTime = null;
    target.mTvShareTitle = null;
    target.mVsFollowNote = null;
    target.mVsFollowRepo = null;
    target.mVsFollowVideo = null;
    target.mVsFollowProduct = null;
    target.mVsFollowBrand = null;
    target.mVsFollowQuestion = null;
    target.mVsFollowAnswer = null;

    this.target = null;
  }
}
