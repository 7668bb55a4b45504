/*
 * Binds a HomePersonalMyRepoFragment's views to its fields, wires two click handlers, and clears
 * all of it on unbind. The constructor looks up each view in source through finder, casting where
 * a type is given. It keeps the draft label and create button in its own fields so unbind can
 * detach their listeners later. unbind clears the fragment's fields, removes both listeners and
 * drops target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomePersonalMyRepoFragment_ViewBinding<T extends HomePersonalMyRepoFragment> implements Unbinder {
  protected T target;

  private View draftLabelView;

  private View createBtnView;

  public HomePersonalMyRepoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mTopBar = finder.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", AppBarLayout.class);
    target.mRepoList = finder.findRequiredViewAsType(source, R.id.rcv_home_personal_repo, "field 'mRepoList'", RecyclerView.class);
    target.mDraftContainer = finder.findRequiredView(source, R.id.draft_container, "field 'mDraftContainer'");
    View view1 = finder.findRequiredView(source, R.id.draft_label, "field 'mDraftLabel' and method 'navigateToMyDrafts'");
    target.mDraftLabel = finder.castView(view1, R.id.draft_label, "field 'mDraftLabel'", TextView.class);
    draftLabelView = view1;
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap does not call
    // navigateToMyDrafts twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMyDrafts();
      }
    });
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    View view2 = finder.findRequiredView(source, R.id.create_btn, "field 'mCreateBtn' and method 'navigateToNewRepo'");
    // mCreateBtn is a plain View, so it needs no cast, unlike the draft label.
    target.mCreateBtn = view2;
    createBtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToNewRepo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mTopBar = null;
    target.mRepoList = null;
    target.mDraftContainer = null;
    target.mDraftLabel = null;
    target.mStateView = null;
    target.mCreateBtn = null;

    // Listeners are removed before the references are dropped, since the views may outlive this
    // binding and would otherwise still call into target.
    draftLabelView.setOnClickListener(null);
    draftLabelView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;

    this.target = null;
  }
}
