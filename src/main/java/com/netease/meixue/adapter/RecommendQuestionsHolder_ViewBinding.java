/*
 * Binds a RecommendQuestionsHolder. It finds the question list as a SensitiveRecyclerView and
 * gives more_question_btn a debouncing listener that calls navigateToAllQuestions. unbind clears
 * the field and the listener, and throws if it is called twice.
 */
package com.netease.meixue.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SensitiveRecyclerView;

public class RecommendQuestionsHolder_ViewBinding<T extends RecommendQuestionsHolder>
  implements Unbinder
{
  protected T target;
  /**
   * Kept here so unbind can remove the click listener, because the holder has no field for this
   * button.
   */
  private View moreQuestionView;

  public RecommendQuestionsHolder_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.recommendQuestions = finder.findRequiredViewAsType(source, R.id.recommend_questions, "field 'recommendQuestions'", SensitiveRecyclerView.class);
    this.moreQuestionView = finder.findRequiredView(source, R.id.more_question_btn, "method 'navigateToAllQuestions'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that come right after a handled one,
    // so quick repeated taps open the list once.
    this.moreQuestionView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.navigateToAllQuestions();
      }
    });
  }

  @Override
  public void unbind()
  {
    RecommendQuestionsHolder holder = this.target;
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    holder.recommendQuestions = null;
    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener, which captures target.
    this.moreQuestionView.setOnClickListener(null);
    this.moreQuestionView = null;
    this.target = null;
  }
}
