/*
 * Looks up the holder's title TextView and cover BeautyImageView by id when constructed, and
 * throws if either is missing or of the wrong type. unbind nulls both fields. A second unbind
 * throws, because target is cleared after the first.
 */
package com.netease.meixue.epoxy.knowledge;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class KnowledgeEntranceHolder_ViewBinding<T extends KnowledgeEntranceHolder> implements Unbinder {
  protected T target;

  public KnowledgeEntranceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivImage = null;

    this.target = null;
  }
}
