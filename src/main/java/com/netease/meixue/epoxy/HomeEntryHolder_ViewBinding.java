/*
 * Binds the twelve views of a HomeEntryHolder from the source view as one action, icon and text
 * for each of the four entries, in that order. unbind nulls the same twelve fields, and the stored
 * target marks whether the bindings are live.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeEntryHolder_ViewBinding<T extends HomeEntryHolder> implements Unbinder {
  protected T target;

  public HomeEntryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Action views use findRequiredView, which checks only that the id exists; it makes no cast,
    // so any View subclass fits the View field.
    target.mDailyQaAction = finder.findRequiredView(source, R.id.home_entry_daily_qa, "field 'mDailyQaAction'");
    // Icon and text lookups also cast, so a view with the right id but a different class makes the
    // lookup throw, naming the field in the message.
    target.mDailyQaIcon = finder.findRequiredViewAsType(source, R.id.home_entry_daily_qa_icon, "field 'mDailyQaIcon'", BeautyImageView.class);
    target.mDailyQaText = finder.findRequiredViewAsType(source, R.id.home_entry_daily_qa_text, "field 'mDailyQaText'", TextView.class);
    target.mEvaAction = finder.findRequiredView(source, R.id.home_entry_eva, "field 'mEvaAction'");
    target.mEvaIcon = finder.findRequiredViewAsType(source, R.id.home_entry_eva_icon, "field 'mEvaIcon'", BeautyImageView.class);
    target.mEvaText = finder.findRequiredViewAsType(source, R.id.home_entry_eva_text, "field 'mEvaText'", TextView.class);
    target.mVideoAction = finder.findRequiredView(source, R.id.home_entry_video, "field 'mVideoAction'");
    target.mVideoIcon = finder.findRequiredViewAsType(source, R.id.home_entry_video_icon, "field 'mVideoIcon'", BeautyImageView.class);
    target.mVideoText = finder.findRequiredViewAsType(source, R.id.home_entry_video_text, "field 'mVideoText'", TextView.class);
    target.mTrailAction = finder.findRequiredView(source, R.id.home_entry_trail, "field 'mTrailAction'");
    target.mTrailIcon = finder.findRequiredViewAsType(source, R.id.home_entry_trail_icon, "field 'mTrailIcon'", BeautyImageView.class);
    target.mTrailText = finder.findRequiredViewAsType(source, R.id.home_entry_trail_text, "field 'mTrailText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the first call sets this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDailyQaAction = null;
    target.mDailyQaIcon = null;
    target.mDailyQaText = null;
    target.mEvaAction = null;
    target.mEvaIcon = null;
    target.mEvaText = null;
    target.mVideoAction = null;
    target.mVideoIcon = null;
    target.mVideoText = null;
    target.mTrailAction = null;
    target.mTrailIcon = null;
    target.mTrailText = null;

    // Dropping the reference releases the holder and arms the guard above for any later call.
    this.target = null;
  }
}
