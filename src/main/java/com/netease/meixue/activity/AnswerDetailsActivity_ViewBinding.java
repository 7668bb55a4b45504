/*
 * Looks up the answer-details views in the source by id and stores them in the activity's fields.
 * Clicks on the question title, answers count, input entry and input-hide views go to the
 * activity's single clicks method. The constructor does all of the binding at once. unbind
 * reverses it by nulling the activity's fields, detaching the four click listeners and dropping
 * the target, after which a second unbind throws.
 */
package com.netease.meixue.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.widget.DirectionViewPager;

public class AnswerDetailsActivity_ViewBinding<T extends AnswerDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clicked views themselves so unbind can still detach their listeners after the
   * activity's fields have been cleared.
   */
  private View questionTitleView;

  private View answersCountView;

  private View inputEntryView;

  private View inputHideView;

  public AnswerDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife's required lookups throw when the id is absent or, for the typed form, when the
    // view has another type; the quoted field text goes into that error message.
    target.mQuestionContainer = finder.findRequiredViewAsType(source, R.id.ans_details_question_container, "field 'mQuestionContainer'", ViewGroup.class);
    target.mContentView = finder.findRequiredViewAsType(source, R.id.ans_details_activity_content_view, "field 'mContentView'", ViewGroup.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.ans_details_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.ans_details_viewPager, "field 'mViewPager'", DirectionViewPager.class);
    View view;
    // A view that also takes a click handler is first found as a plain View and then cast, so the
    // same instance is both stored in the field and given the listener.
    view = finder.findRequiredView(source, R.id.ans_details_question_title, "field 'mQuestionTitle' and method 'clicks'");
    target.mQuestionTitle = finder.castView(view, R.id.ans_details_question_title, "field 'mQuestionTitle'", TextView.class);
    questionTitleView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks; all four views share one
    // handler, so clicks receives the clicked view as v to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ans_details_answers_count, "field 'mAnswersCount' and method 'clicks'");
    target.mAnswersCount = finder.castView(view, R.id.ans_details_answers_count, "field 'mAnswersCount'", TextView.class);
    answersCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ans_details_input_entry, "field 'mInputEntry' and method 'clicks'");
    target.mInputEntry = finder.castView(view, R.id.ans_details_input_entry, "field 'mInputEntry'", TextView.class);
    inputEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ans_details_input_hide, "field 'mInputHide' and method 'clicks'");
    // mInputHide is kept as a plain View, so no cast is done here.
    target.mInputHide = view;
    inputHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.mCommentInputView = finder.findRequiredViewAsType(source, R.id.ans_details_commentInputView, "field 'mCommentInputView'", CommentInputView.class);
    target.bottomActionBar = finder.findRequiredViewAsType(source, R.id.bottom_action_bar, "field 'bottomActionBar'", BottomActionBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mQuestionContainer = null;
    target.mContentView = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mQuestionTitle = null;
    target.mAnswersCount = null;
    target.mInputEntry = null;
    target.mInputHide = null;
    target.mCommentInputView = null;
    target.bottomActionBar = null;

    // The listeners are removed so these views no longer call back into an unbound activity.
    questionTitleView.setOnClickListener(null);
    questionTitleView = null;
    answersCountView.setOnClickListener(null);
    answersCountView = null;
    inputEntryView.setOnClickListener(null);
    inputEntryView = null;
    inputHideView.setOnClickListener(null);
    inputHideView = null;

    this.target = null;
  }
}
