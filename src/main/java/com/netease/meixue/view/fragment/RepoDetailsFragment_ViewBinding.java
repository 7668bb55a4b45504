/*
 * Connects RepoDetailsFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view by resource id through the Finder and
 * stores it in the matching field on the target. The one view with a click handler is also kept in
 * drawerMenuView. unbind reverses all of it, and the two must run in that order, once each.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.social.special.ShareRepoCardView;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.PartialBitmapView;
import com.netease.meixue.view.widget.state.StateView;

/**
 * T lets the binding serve RepoDetailsFragment subclasses too. target is held until unbind so its
 * fields can be cleared there.
 */
public class RepoDetailsFragment_ViewBinding<T extends RepoDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mDrawerMenu because unbind must still remove the click listener after
   * that field on the fragment has been set to null.
   */
  private View drawerMenuView;

  public RepoDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // findRequiredView throws when the id is absent from source, and the quoted field and method
    // names go into that error. A layout without drawer_menu_layout therefore cannot be bound.
    view = finder.findRequiredView(source, R.id.drawer_menu_layout, "field 'mDrawerMenu' and method 'disableDrawerMenuClickThrough'");
    target.mDrawerMenu = view;
    drawerMenuView = view;
    // A DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous
    // one, so a burst of taps does not each reach disableDrawerMenuClickThrough.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.disableDrawerMenuClickThrough();
      }
    });
    // The AsType lookups also cast the found view and fail if the view at that id is not of the
    // given class, for example if navigator_header were not a PartialBitmapView.
    target.mHeaderImage = finder.findRequiredViewAsType(source, R.id.navigator_header, "field 'mHeaderImage'", PartialBitmapView.class);
    target.mRootContainer = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.mProductMenuCount = finder.findRequiredViewAsType(source, R.id.product_count, "field 'mProductMenuCount'", TextView.class);
    target.mMainLayout = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mRepoDetails = finder.findRequiredViewAsType(source, R.id.rv_repo_details, "field 'mRepoDetails'", RecyclerView.class);
    target.mSideBar = finder.findRequiredViewAsType(source, R.id.product_navigator, "field 'mSideBar'", RecyclerView.class);
    target.bottomActionBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomActionBar'", BottomActionBar.class);
    target.shareContainer = finder.findRequiredViewAsType(source, R.id.share_container, "field 'shareContainer'", ViewGroup.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar_base, "field 'mToolBar'", Toolbar.class);
    target.repoView = finder.findRequiredViewAsType(source, R.id.share_repo_view, "field 'repoView'", ShareRepoCardView.class);
    target.mCommentInputLayout = finder.findRequiredViewAsType(source, R.id.rl_comment_content_panel, "field 'mCommentInputLayout'", CommentInputView.class);
    target.mAuthorLayout = finder.findRequiredView(source, R.id.author_layout, "field 'mAuthorLayout'");
    target.flAddAllToCollections = finder.findRequiredView(source, R.id.fl_add_all_to_collections, "field 'flAddAllToCollections'");
    target.mNextRepoLayout = finder.findRequiredView(source, R.id.next_repo_layout, "field 'mNextRepoLayout'");
    target.mNextRepoCover = finder.findRequiredViewAsType(source, R.id.next_repo_cover, "field 'mNextRepoCover'", BeautyImageView.class);
    target.mNextRepoTitle = finder.findRequiredViewAsType(source, R.id.next_repo_title, "field 'mNextRepoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.mDrawerMenu = null;
    target.mHeaderImage = null;
    target.mRootContainer = null;
    target.mProductMenuCount = null;
    target.mMainLayout = null;
    target.mStateView = null;
    target.mRepoDetails = null;
    target.mSideBar = null;
    target.bottomActionBar = null;
    target.shareContainer = null;
    target.mToolBar = null;
    target.repoView = null;
    target.mCommentInputLayout = null;
    target.mAuthorLayout = null;
    target.flAddAllToCollections = null;
    target.mNextRepoLayout = null;
    target.mNextRepoCover = null;
    target.mNextRepoTitle = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer holds it.
    drawerMenuView.setOnClickListener(null);
    drawerMenuView = null;

    // Clearing target last is what makes a repeated call hit the check above.
    this.target = null;
  }
}
