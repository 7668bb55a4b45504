/*
 * Looks up each of the row's eight views by id in source and stores it in the model's matching
 * field, then on unbind sets those fields back to null. Each lookup is given the field name, so a
 * failed lookup can say which field it was for.
 */
package com.netease.meixue.adapter.holder.mymessages.model;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SystemMessageModel1_ViewBinding<T extends SystemMessageModel1> implements Unbinder {
  protected T target;

  public SystemMessageModel1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing view, or one of the wrong type, fails here instead of
    // leaving a null field.
    target.avator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'avator'", BeautyImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'name'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'date'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    // clickArea is used only as a plain View, so no type is checked.
    target.clickArea = finder.findRequiredView(source, R.id.item_content, "field 'clickArea'");
    target.cover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'cover'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.subTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because the first cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avator = null;
    target.name = null;
    target.date = null;
    target.content = null;
    target.clickArea = null;
    target.cover = null;
    target.title = null;
    target.subTitle = null;

    this.target = null;
  }
}
