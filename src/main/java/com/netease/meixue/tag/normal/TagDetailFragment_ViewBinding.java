/*
 * Assigns the fragment's view fields from views found by id in a source, and clears them again.
 * The constructor fills all ten fields through the Finder, which requires each view to be present;
 * every field except guideLine is also checked against its declared type. unbind nulls the same
 * fields and can succeed only once per binding.
 */
package com.netease.meixue.tag.normal;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class TagDetailFragment_ViewBinding<T extends TagDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Runs during ButterKnife.bind in onCreateView, so every field is set before setupContent uses
   * them.
   */
  public TagDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.tag_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", ConstraintLayout.class);
    target.tagName = finder.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.follow = finder.findRequiredViewAsType(source, R.id.follow, "field 'follow'", FollowView.class);
    // guideLine is declared as a plain View, so it is looked up without a type check.
    target.guideLine = finder.findRequiredView(source, R.id.guide_line, "field 'guideLine'");
    target.backgroundImage = finder.findRequiredViewAsType(source, R.id.tag_background, "field 'backgroundImage'", BeautyImageView.class);
    target.descriptionText = finder.findRequiredViewAsType(source, R.id.description, "field 'descriptionText'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tag_tab_layout, "field 'tabLayout'", ScrollTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.tag_viewpager, "field 'viewPager'", ViewPager.class);
    target.rlContentContainer = finder.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rlContentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppBarLayout = null;
    target.header = null;
    target.tagName = null;
    target.follow = null;
    target.guideLine = null;
    target.backgroundImage = null;
    target.descriptionText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlContentContainer = null;

    // Dropping the reference releases the fragment and marks this binding as already cleared.
    this.target = null;
  }
}
