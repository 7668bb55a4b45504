/*
 * Wires ProductFragment to its layout: the constructor looks up every required view and stores it
 * in a field of the target, and for six views it installs debounced click listeners that call back
 * into the fragment. unbind reverses all of this. Each clickable view is also kept in a field of
 * its own here, because three of them have no field in the target, and unbind needs these
 * references to remove the listeners. Three of the listeners lead to the single onClick(View),
 * which has to tell the grass-status, add-to-repo and write-note views apart by the view it is
 * given.
 */
package com.netease.meixue.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CircleIndicator;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.click.GrowGrassView;
import com.netease.meixue.view.widget.state.StateView;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these holds the view that received a click listener, not a listener, so that unbind
   * can detach it.
   */
  private View skuInfoClickListener;
  private View channelSummaryClickListener;
  private View moreDetailsClickListener;
  private View grassStatusClickListener;
  private View addToRepoClickListener;
  private View writeToNoteClickListener;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ProductFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.mMainLayout = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mAppBarLayout = finder.findRequiredView(source, R.id.appbar_layout, "field 'mAppBarLayout'");
    target.mProductHeader = finder.findRequiredView(source, R.id.product_header, "field 'mProductHeader'");
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransparentToolbar = finder.findRequiredView(source, R.id.transparent_toolbar, "field 'mTransparentToolbar'");
    target.mProductImageFlow = finder.findRequiredViewAsType(source, R.id.product_image_flow, "field 'mProductImageFlow'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductSubName = finder.findRequiredViewAsType(source, R.id.product_sub_name, "field 'mProductSubName'", TextView.class);
    target.mProductPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mSkuModelList = finder.findRequiredViewAsType(source, R.id.sku_model_list, "field 'mSkuModelList'", RecyclerView.class);
    target.mTagContainer = finder.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", ViewGroup.class);
    target.mSkuInfoLayout = finder.findRequiredView(source, R.id.sku_info_layout, "field 'mSkuInfoLayout'");
    // One local is reused for every view that gets both a lookup and a listener.
    View view;
    // This view is looked up once, then cast for the field and also given a click listener, so its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.sku_info, "field 'mSkuInfo' and method 'showSkuList'");
    target.mSkuInfo = finder.castView(view, R.id.sku_info, "field 'mSkuInfo'", TextView.class);
    skuInfoClickListener = view;
    // The debouncing wrapper lets a quick burst of clicks call showSkuList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSkuList();
      }
    });
    target.mChannelContainer = finder.findRequiredViewAsType(source, R.id.channel_container, "field 'mChannelContainer'", ViewGroup.class);
    // The layout becomes the field and also the click target that toggles the channel summary.
    view = finder.findRequiredView(source, R.id.channel_summary_layout, "field 'mChannelSummaryLayout' and method 'toggleChannelSummaryLayout'");
    target.mChannelSummaryLayout = finder.castView(view, R.id.channel_summary_layout, "field 'mChannelSummaryLayout'", ViewGroup.class);
    channelSummaryClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleChannelSummaryLayout();
      }
    });
    target.mSingleChannelLayout = finder.findRequiredViewAsType(source, R.id.single_channel_layout, "field 'mSingleChannelLayout'", ViewGroup.class);
    target.mFavorIconContainer = finder.findRequiredViewAsType(source, R.id.favor_icon_container, "field 'mFavorIconContainer'", ViewGroup.class);
    target.mChannelPrice = finder.findRequiredViewAsType(source, R.id.channel_price, "field 'mChannelPrice'", TextView.class);
    target.mOpenIndicator = finder.findRequiredViewAsType(source, R.id.open_indicator, "field 'mOpenIndicator'", ImageView.class);
    target.mTrialLayout = finder.findRequiredView(source, R.id.trial_layout, "field 'mTrialLayout'");
    target.mTrialRemainTime = finder.findRequiredViewAsType(source, R.id.trial_remain_time, "field 'mTrialRemainTime'", TextView.class);
    target.mBottomBar = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomBar'", LinearLayout.class);
    target.mGrassStatus = finder.findRequiredViewAsType(source, R.id.grass_status, "field 'mGrassStatus'", TextView.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tl_category, "field 'mTabLayout'", TabLayout.class);
    target.mGrowGrassView = finder.findRequiredViewAsType(source, R.id.aniv_grass_status, "field 'mGrowGrassView'", GrowGrassView.class);
    target.mLlStarContainer = finder.findRequiredViewAsType(source, R.id.ll_star_container, "field 'mLlStarContainer'", LinearLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.product_note_repo_pager, "field 'mViewPager'", ViewPager.class);
    target.mWriteNoteBtn = finder.findRequiredViewAsType(source, R.id.dummybtn_writenote, "field 'mWriteNoteBtn'", TextView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mRootContainer = finder.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", ViewGroup.class);
    target.mCommentHideMask = finder.findRequiredView(source, R.id.product_comment_hide_mask, "field 'mCommentHideMask'");
    target.mCommentInputView = finder.findRequiredViewAsType(source, R.id.product_comment_input, "field 'mCommentInputView'", CommentInputView.class);
    // This view has no target field; the only reference to it is moreDetailsClickListener, which
    // unbind uses.
    view = finder.findRequiredView(source, R.id.product_more_detail_layout, "method 'navigateToMoreDetails'");
    moreDetailsClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMoreDetails();
      }
    });
    // The clicked view is passed through so that the shared onClick can branch on which of the
    // three views fired.
    view = finder.findRequiredView(source, R.id.ll_grass_status, "method 'onClick'");
    grassStatusClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same shared onClick as the grass-status view, with no field of its own in the target.
    view = finder.findRequiredView(source, R.id.btn_add_to_repo, "method 'onClick'");
    addToRepoClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The third view that routes to the shared onClick; its only reference is
    // writeToNoteClickListener.
    view = finder.findRequiredView(source, R.id.ll_writetonote, "method 'onClick'");
    writeToNoteClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment no longer holds its views after unbind.
    target.mMainLayout = null;
    target.mAppBarLayout = null;
    target.mProductHeader = null;
    target.mToolbar = null;
    target.mTransparentToolbar = null;
    target.mProductImageFlow = null;
    target.mIndicator = null;
    target.mProductName = null;
    target.mProductSubName = null;
    target.mProductPrice = null;
    target.mSkuModelList = null;
    target.mTagContainer = null;
    target.mSkuInfoLayout = null;
    target.mSkuInfo = null;
    target.mChannelContainer = null;
    target.mChannelSummaryLayout = null;
    target.mSingleChannelLayout = null;
    target.mFavorIconContainer = null;
    target.mChannelPrice = null;
    target.mOpenIndicator = null;
    target.mTrialLayout = null;
    target.mTrialRemainTime = null;
    target.mBottomBar = null;
    target.mGrassStatus = null;
    target.mTabLayout = null;
    target.mGrowGrassView = null;
    target.mLlStarContainer = null;
    target.mViewPager = null;
    target.mWriteNoteBtn = null;
    target.mStateView = null;
    target.mRootContainer = null;
    target.mCommentHideMask = null;
    target.mCommentInputView = null;

    // These references are all set in the constructor, so they are non-null here; listeners are
    // removed before the references are dropped.
    skuInfoClickListener.setOnClickListener(null);
    skuInfoClickListener = null;
    channelSummaryClickListener.setOnClickListener(null);
    channelSummaryClickListener = null;
    moreDetailsClickListener.setOnClickListener(null);
    moreDetailsClickListener = null;
    grassStatusClickListener.setOnClickListener(null);
    grassStatusClickListener = null;
    addToRepoClickListener.setOnClickListener(null);
    addToRepoClickListener = null;
    writeToNoteClickListener.setOnClickListener(null);
    writeToNoteClickListener = null;

    // A null target marks the binding as cleared and makes any later unbind throw.
    this.target = null;
  }
}
