/*
 * Binds the title and answer-count views of a FollowQuestionHolder.QuestionHolder. Both lookups
 * are required and throw when the layout lacks the id. unbind nulls them and may run once.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FollowQuestionHolder$QuestionHolder_ViewBinding<T extends FollowQuestionHolder.QuestionHolder> implements Unbinder {

    protected T target;

    public FollowQuestionHolder$QuestionHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.answerCount = finder.findRequiredViewAsType(source, R.id.answer_count, "field 'answerCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title = null;
        target.answerCount = null;

        this.target = null;
    }
}
