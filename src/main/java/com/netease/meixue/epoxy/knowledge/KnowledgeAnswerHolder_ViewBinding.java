/*
 * Fills the seven view fields of a KnowledgeAnswerHolder by resource id when constructed, and
 * clears them again on unbind. The Finder resolves each id against source. Every field here is
 * required, so a missing view or one of the wrong type makes construction throw. After unbind the
 * holder's fields are null, and a second unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy.knowledge;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class KnowledgeAnswerHolder_ViewBinding<T extends KnowledgeAnswerHolder> implements Unbinder {
  protected T target;

  public KnowledgeAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each description string names the field in the error raised when that view is missing or has
    // the wrong type.
    target.tvQuestion = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = finder.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvPraiseCount = finder.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.llImageContainer = finder.findRequiredViewAsType(source, R.id.ll_image_container, "field 'llImageContainer'", LinearLayout.class);
    target.llPraiseContainer = finder.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraiseContainer'", LinearLayout.class);
    target.ivPraiseView = finder.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraiseView'", ImageView.class);
    // divider is looked up as a plain View, so no type check applies to it.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;
    target.tvAnswer = null;
    target.tvPraiseCount = null;
    target.llImageContainer = null;
    target.llPraiseContainer = null;
    target.ivPraiseView = null;
    target.divider = null;

    // Dropping target marks this binding as spent, which is what makes a second unbind throw.
    this.target = null;
  }
}
