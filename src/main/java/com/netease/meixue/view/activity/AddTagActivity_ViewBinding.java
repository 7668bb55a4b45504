/*
 * Fills AddTagActivity's view fields by looking up each id in the source through a Finder, and
 * wires the create button's click to confirmTags. A required id that is absent makes the lookup
 * fail at bind time rather than later. unbind reverses this: it nulls every bound field, detaches
 * the click listener and forgets the target, so the same binding can only be unbound once.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.EditTagView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class AddTagActivity_ViewBinding<T extends AddTagActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener that this binding installed on the create button.
   */
  private View createTagsView;

  public AddTagActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEditTag = finder.findRequiredViewAsType(source, R.id.edit_tag, "field 'mEditTag'", EditTagView.class);
    View view;
    // One lookup serves both the field and the click handler bound to the same id.
    view = finder.findRequiredView(source, R.id.btn_create_tags, "field 'mCreateBtn' and method 'confirmTags'");
    target.mCreateBtn = finder.castView(view, R.id.btn_create_tags, "field 'mCreateBtn'", Button.class);
    createTagsView = view;
    // Debouncing drops rapid repeat clicks, so confirmTags is not run twice for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmTags();
      }
    });
    target.mRecommendLabel = finder.findRequiredView(source, R.id.recommend_label, "field 'mRecommendLabel'");
    target.mRecommendTagLayout = finder.findRequiredView(source, R.id.recommend_tag_layout, "field 'mRecommendTagLayout'");
    target.mRecommendTags = finder.findRequiredViewAsType(source, R.id.recommend_tags, "field 'mRecommendTags'", ViewGroup.class);
    target.mActivityLabel = finder.findRequiredView(source, R.id.activity_tags_label, "field 'mActivityLabel'");
    target.mActivityTags = finder.findRequiredViewAsType(source, R.id.activity_tags, "field 'mActivityTags'", ViewGroup.class);
    target.mSuggestTags = finder.findRequiredViewAsType(source, R.id.tag_suggestions, "field 'mSuggestTags'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTag = null;
    target.mCreateBtn = null;
    target.mRecommendLabel = null;
    target.mRecommendTagLayout = null;
    target.mRecommendTags = null;
    target.mActivityLabel = null;
    target.mActivityTags = null;
    target.mSuggestTags = null;

    createTagsView.setOnClickListener(null);
    createTagsView = null;

    this.target = null;
  }
}
