/*
 * Connects MentionActivity to its layout: six views go into the activity's fields, and the list
 * and the side bar also get touch listeners that call the activity's onTouch and return its
 * result. unbind clears those fields and listeners and throws if it is called again.
 */
package com.netease.meixue.view.activity;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarTipsView;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TopSearchView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MentionActivity_ViewBinding<T extends MentionActivity> implements Unbinder {
  protected T target;

  private View mentionUserListView;

  private View sideBarIndexView;

  public MentionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TopSearchView.class);
    view = finder.findRequiredView(source, R.id.rcv_mention_user, "field 'mRecyclerView' and method 'onTouch'");
    target.mRecyclerView = finder.castView(view, R.id.rcv_mention_user, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    mentionUserListView = view;
    // The listener returns onTouch's result, so a false return leaves the touch to the view's own
    // handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(event);
      }
    });
    target.mSideBarTipsView = finder.findRequiredViewAsType(source, R.id.index_tip_mention_user, "field 'mSideBarTipsView'", QuickSideBarTipsView.class);
    view = finder.findRequiredView(source, R.id.index_mention_user, "field 'mSideBarView' and method 'onTouch'");
    target.mSideBarView = finder.castView(view, R.id.index_mention_user, "field 'mSideBarView'", QuickSideBarView.class);
    sideBarIndexView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(event);
      }
    });
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchView = null;
    target.mRecyclerView = null;
    target.mSideBarTipsView = null;
    target.mSideBarView = null;
    target.mStateView = null;
    target.mPtrFrameLayout = null;

    // Touch listeners are removed because they reach the activity through target.
    mentionUserListView.setOnTouchListener(null);
    mentionUserListView = null;
    sideBarIndexView.setOnTouchListener(null);
    sideBarIndexView = null;

    this.target = null;
  }
}
