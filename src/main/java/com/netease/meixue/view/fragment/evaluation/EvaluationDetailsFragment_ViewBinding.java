/*
 * Looks up each of the fragment's eleven bound views by id in its constructor and assigns it to
 * the matching field, then clears all of them in unbind. Every lookup is required and typed, so a
 * missing id or a view of another class fails at bind time instead of on first use. The binding
 * holds the target until unbind, and a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.fragment.evaluation;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class EvaluationDetailsFragment_ViewBinding<T extends EvaluationDetailsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings that are already cleared.
   */
  protected T target;

  public EvaluationDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ScrollTabLayout.class);
    target.flTabContainer = finder.findRequiredViewAsType(source, R.id.tab_container, "field 'flTabContainer'", FrameLayout.class);
    // flHeader is typed only as ViewGroup, so any container class under fl_header binds.
    target.flHeader = finder.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", ViewGroup.class);
    target.title = finder.findRequiredViewAsType(source, R.id.eval_title, "field 'title'", TextView.class);
    target.subtitle1 = finder.findRequiredViewAsType(source, R.id.sub_title_1, "field 'subtitle1'", TextView.class);
    target.subtitle2 = finder.findRequiredViewAsType(source, R.id.sub_title_2, "field 'subtitle2'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the old view hierarchy after its view
    // is gone.
    target.tabLayout = null;
    target.flTabContainer = null;
    target.flHeader = null;
    target.title = null;
    target.subtitle1 = null;
    target.subtitle2 = null;
    target.viewPager = null;
    target.ivCover = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivBack = null;

    this.target = null;
  }
}
