/*
 * Assigns the three view fields of a ComposeQaQuestionHolder from their ids in source, and nulls
 * them and its own target on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * @see ComposeQaQuestionHolder_ViewBinder
 */
public class ComposeQaQuestionHolder_ViewBinding<T extends ComposeQaQuestionHolder> implements
        Unbinder {
    protected T target;

    public ComposeQaQuestionHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The hot label is fetched as a plain View to match its field type; the two texts must be
        // TextViews.
        target.mHotLabel = finder.findRequiredView(source, R.id.cqa_question_hot_label, "field 'mHotLabel'");
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.cqa_question_title, "field 'mTitleText'",
                TextView.class);
        target.mAnsCountText = finder.findRequiredViewAsType(source, R.id.cqa_question_ans_count_text,
                "field 'mAnsCountText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mHotLabel = null;
        target.mTitleText = null;
        target.mAnsCountText = null;

        this.target = null;
    }
}
