/*
 * Binds the text holder's hint TextView and its EditText from the source by id, and clears both on
 * unbind. A second unbind throws, because target is then null.
 */
package com.netease.meixue.adapter.holder;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class EditRepoHolder$EditRepoTextHolder_ViewBinding<T extends EditRepoHolder.EditRepoTextHolder> implements Unbinder {
  protected T target;

  public EditRepoHolder$EditRepoTextHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a wrong widget class fails binding.
    target.mHint = finder.findRequiredViewAsType(source, R.id.tv_repo_content_hint, "field 'mHint'", TextView.class);
    target.mText = finder.findRequiredViewAsType(source, R.id.et_text, "field 'mText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHint = null;
    target.mText = null;

    this.target = null;
  }
}
