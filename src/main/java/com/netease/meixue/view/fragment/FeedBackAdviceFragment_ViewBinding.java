/*
 * Connects FeedBackAdviceFragment's three view fields to the views with matching ids in source,
 * and releases them on unbind. Each lookup is required, so a layout that lacks one of these ids,
 * or has a view of another type under it, fails while the binding is constructed.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FeedBackAdviceFragment_ViewBinding<T extends FeedBackAdviceFragment> implements Unbinder {
  protected T target;

  public FeedBackAdviceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDescription = finder.findRequiredViewAsType(source, R.id.et_feedback_advice_description, "field 'mDescription'", EditText.class);
    target.mContact = finder.findRequiredViewAsType(source, R.id.et_feedback_advice_contact, "field 'mContact'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_feedback_advice_picture, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDescription = null;
    target.mContact = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
