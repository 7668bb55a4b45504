/*
 * Connects FeedBackErrorResFragment's eight view fields to the views with matching ids in source:
 * the name text, the description, the picture list, the error-kind group and its four buttons.
 * unbind sets them all back to null. Every lookup is required, so a missing id or a view of the
 * wrong type fails during construction, before the fragment uses any field.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FeedBackErrorResFragment_ViewBinding<T extends FeedBackErrorResFragment> implements Unbinder {
  protected T target;

  public FeedBackErrorResFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mName = finder.findRequiredViewAsType(source, R.id.et_feedback_error_res_name, "field 'mName'", TextView.class);
    target.mEtDescription = finder.findRequiredViewAsType(source, R.id.et_feedback_error_res_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_feedback_error_res_pictures, "field 'mRecyclerView'", RecyclerView.class);
    target.rgErrorType = finder.findRequiredViewAsType(source, R.id.rg_error_type, "field 'rgErrorType'", RadioGroup.class);
    target.rbPrice = finder.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.rbPicture = finder.findRequiredViewAsType(source, R.id.rb_picture, "field 'rbPicture'", RadioButton.class);
    target.rbRepetition = finder.findRequiredViewAsType(source, R.id.rb_repetition, "field 'rbRepetition'", RadioButton.class);
    target.rbInfo = finder.findRequiredViewAsType(source, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; after that target is null and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mEtDescription = null;
    target.mRecyclerView = null;
    target.rgErrorType = null;
    target.rbPrice = null;
    target.rbPicture = null;
    target.rbRepetition = null;
    target.rbInfo = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
