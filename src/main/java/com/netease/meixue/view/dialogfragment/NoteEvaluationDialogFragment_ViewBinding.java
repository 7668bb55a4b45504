/*
 * Looks up the ten views of the evaluation dialog in the source and assigns each to the matching
 * field of the target; unbind nulls those fields and drops the target. No listeners are attached
 * here, since the fragment wires its own clicks with RxView.
 */
package com.netease.meixue.view.dialogfragment;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.HitDelegateView;

public class NoteEvaluationDialogFragment_ViewBinding<T extends NoteEvaluationDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and checked against the given class, so a missing id or a wrong view
   * type fails here with the field name in the message.
   */
  public NoteEvaluationDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlStarContainer = finder.findRequiredViewAsType(source, R.id.ll_star_container, "field 'mLlStarContainer'", LinearLayout.class);
    target.mEmotionHitDelegate = finder.findRequiredViewAsType(source, R.id.emotion_hit_delegate, "field 'mEmotionHitDelegate'", HitDelegateView.class);
    target.mTvEmotion = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'mTvEmotion'", TextView.class);
    target.mLlEmotionLayout = finder.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'mLlEmotionLayout'", RelativeLayout.class);
    target.tagsLayout = finder.findRequiredViewAsType(source, R.id.tags, "field 'tagsLayout'", FlexboxLayout.class);
    target.mFlEvaluate = finder.findRequiredViewAsType(source, R.id.fl_evaluate, "field 'mFlEvaluate'", FrameLayout.class);
    target.mBtnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'mBtnDone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnClose = null;
    target.mBivAvator = null;
    target.mTvTitle = null;
    target.mLlStarContainer = null;
    target.mEmotionHitDelegate = null;
    target.mTvEmotion = null;
    target.mLlEmotionLayout = null;
    target.tagsLayout = null;
    target.mFlEvaluate = null;
    target.mBtnDone = null;

    this.target = null;
  }
}
