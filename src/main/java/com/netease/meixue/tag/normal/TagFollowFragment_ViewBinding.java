/*
 * Looks up each view of TagFollowFragment by id from source when constructed and assigns it to the
 * matching field. unbind sets those fields back to null and drops the target, so a binding can be
 * cleared only once.
 */
package com.netease.meixue.tag.normal;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class TagFollowFragment_ViewBinding<T extends TagFollowFragment> implements Unbinder {
  protected T target;

  public TagFollowFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The findRequiredView methods throw when the id is absent and put the quoted field name into
    // that error; the AsType variants also check the view's class.
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.tag_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", ConstraintLayout.class);
    target.tagName = finder.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.follow = finder.findRequiredViewAsType(source, R.id.follow, "field 'follow'", CheckedTextView.class);
    // guideLine is typed as a plain View, so no class check is needed.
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
    // A second unbind finds target null and throws.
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

    // Clearing target also releases the fragment from this binding.
    this.target = null;
  }
}
