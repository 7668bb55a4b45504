/*
 * Puts the five views of BaseImageContentHolder into its fields by id through the Finder. unbind
 * sets them back to null and drops the target; a second unbind throws, since target is then null.
 */
package com.netease.meixue.epoxy.content;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class BaseImageContentHolder_ViewBinding<T extends BaseImageContentHolder> implements Unbinder {
  protected T target;

  public BaseImageContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view has another type, so
    // image card layouts must contain all five ids.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rlRootContainer = finder.findRequiredViewAsType(source, R.id.root_container, "field 'rlRootContainer'", RelativeLayout.class);
    target.ivTop = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rlRootContainer = null;
    target.ivTop = null;

    this.target = null;
  }
}
