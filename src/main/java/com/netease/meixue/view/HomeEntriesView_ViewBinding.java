/*
 * Wires a HomeEntriesView to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the matching field of the target, and gives the three containers click
 * listeners that forward to target.clicks. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.netease.meixue.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeEntriesView_ViewBinding<T extends HomeEntriesView> implements Unbinder {
  protected T target;

  /**
   * The container views are kept only so that unbind can remove their click listeners.
   */
  private View viewGoodsContainer;

  private View viewExtendLContainer;

  private View viewExtendRContainer;

  public HomeEntriesView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail if an id is absent from source or the view has another type, so the
    // layout must hold every one of these ids.
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.home_entries_goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsDesc = finder.findRequiredViewAsType(source, R.id.home_entries_goods_desc, "field 'goodsDesc'", TextView.class);
    target.goodsImageL = finder.findRequiredViewAsType(source, R.id.home_entries_goods_img_l, "field 'goodsImageL'", BeautyImageView.class);
    target.goodsTagL = finder.findRequiredViewAsType(source, R.id.home_entries_goods_tag_l, "field 'goodsTagL'", TextView.class);
    target.goodsImageR = finder.findRequiredViewAsType(source, R.id.home_entries_goods_img_r, "field 'goodsImageR'", BeautyImageView.class);
    target.goodsTagR = finder.findRequiredViewAsType(source, R.id.home_entries_goods_tag_r, "field 'goodsTagR'", TextView.class);
    target.lottie1 = finder.findRequiredViewAsType(source, R.id.home_entries_goods_lottie_1, "field 'lottie1'", LottieAnimationView.class);
    target.lottie2 = finder.findRequiredViewAsType(source, R.id.home_entries_goods_lottie_2, "field 'lottie2'", LottieAnimationView.class);
    target.extendImageL = finder.findRequiredViewAsType(source, R.id.home_entries_extend_l_img, "field 'extendImageL'", BeautyImageView.class);
    target.extendTitleL = finder.findRequiredViewAsType(source, R.id.home_entries_extend_l_title, "field 'extendTitleL'", TextView.class);
    target.extendDescL = finder.findRequiredViewAsType(source, R.id.home_entries_extend_l_desc, "field 'extendDescL'", TextView.class);
    target.extendImageR = finder.findRequiredViewAsType(source, R.id.home_entries_extend_r_img, "field 'extendImageR'", BeautyImageView.class);
    target.extendTitleR = finder.findRequiredViewAsType(source, R.id.home_entries_extend_r_title, "field 'extendTitleR'", TextView.class);
    target.extendDescR = finder.findRequiredViewAsType(source, R.id.home_entries_extend_r_desc, "field 'extendDescR'", TextView.class);
    view = finder.findRequiredView(source, R.id.home_entries_goods_container, "method 'clicks'");
    viewGoodsContainer = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so quick
    // double taps do not each reach clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_entries_extend_l_container, "method 'clicks'");
    viewExtendLContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_entries_extend_r_container, "method 'clicks'");
    viewExtendRContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because target is set to null at the end of the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsTitle = null;
    target.goodsDesc = null;
    target.goodsImageL = null;
    target.goodsTagL = null;
    target.goodsImageR = null;
    target.goodsTagR = null;
    target.lottie1 = null;
    target.lottie2 = null;
    target.extendImageL = null;
    target.extendTitleL = null;
    target.extendDescL = null;
    target.extendImageR = null;
    target.extendTitleR = null;
    target.extendDescR = null;

    // Listeners are removed before the references are dropped, so the containers no longer call
    // into the target.
    viewGoodsContainer.setOnClickListener(null);
    viewGoodsContainer = null;
    viewExtendLContainer.setOnClickListener(null);
    viewExtendLContainer = null;
    viewExtendRContainer.setOnClickListener(null);
    viewExtendRContainer = null;

    this.target = null;
  }
}
