package com.netease.meixue.adapter.holder.myfollow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

/**
 * Holds the target until unbind nulls both fields. A second unbind throws IllegalStateException.
 */
public class FollowQuestionHolder$QuestionHolder_ViewBinding<T extends FollowQuestionHolder.QuestionHolder> implements Unbinder {

    protected T target;

    public FollowQuestionHolder$QuestionHolder_ViewBinding(T target, b_2 finder, Object source) {
        this.target = target;

        target.title = finder.b(source, R.id.title, "field 'title'", TextView.class);
        target.answerCount = finder.b(source, R.id.answer_count, "field 'answerCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title = null;
        target.answerCount = null;

        this.target = null;
    }
}
