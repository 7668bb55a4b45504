/*
 * Binds five view fields of a HomeFollowFragment and wires the recommend_follow view's click to
 * navigateToRecommendFollow, then undoes both in unbind. Required lookups throw when an id is
 * missing or the view has the wrong type. unbind throws if called twice, nulls the fields and
 * detaches the click listener before dropping the view.
 */
package com.netease.meixue.view.fragment.home;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeFollowFragment_ViewBinding<T extends HomeFollowFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed in the constructor.
   */
  private View recommendFollowView;

  public HomeFollowFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRcvHomeFollow = finder.findRequiredViewAsType(source, R.id.rcv_home_follow, "field 'mRcvHomeFollow'", LoadMoreRecyclerView.class);
    target.mRlCommentContentPanel = finder.findRequiredViewAsType(source, R.id.rl_comment_content_panel, "field 'mRlCommentContentPanel'", CommentInputView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.swl_reset, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    recommendFollowView = finder.findRequiredView(source, R.id.recommend_follow, "method 'navigateToRecommendFollow'");
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it already
    // handled, so rapid taps navigate only once.
    recommendFollowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pResult) {
        target.navigateToRecommendFollow();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRcvHomeFollow = null;
    target.mRlCommentContentPanel = null;
    target.mStateView = null;
    target.mPtrFrameLayout = null;

    // Removing the listener stops a later click from calling into the fragment after its fields
    // are cleared.
    recommendFollowView.setOnClickListener(null);
    recommendFollowView = null;

    this.target = null;
  }
}
