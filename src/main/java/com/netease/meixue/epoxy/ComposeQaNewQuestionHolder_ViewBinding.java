/*
 * Looks up the four views of a ComposeQaNewQuestionHolder by id in source, assigns them to its
 * fields, and nulls those fields and its own target on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * @see ComposeQaNewQuestionHolder_ViewBinder
 */
public class ComposeQaNewQuestionHolder_ViewBinding<T extends ComposeQaNewQuestionHolder> implements
        Unbinder {
    protected T target;

    public ComposeQaNewQuestionHolder_ViewBinding(T target, Finder finder,
            Object source) {
        this.target = target;

        target.mTitle = finder.findRequiredViewAsType(source, R.id.cqa_nq_title, "field 'mTitle'", TextView.class);
        // The icon is fetched untyped because the holder declares it as a plain View; the other
        // three must be TextViews.
        target.mCreateOrEditAnsIcon = finder.findRequiredView(source, R.id.cqa_nq_create_or_edit_ans_icon,
                "field 'mCreateOrEditAnsIcon'");
        target.mCreateOrEditAnsText = finder.findRequiredViewAsType(source, R.id.cqa_nq_create_or_edit_ans,
                "field 'mCreateOrEditAnsText'", TextView.class);
        target.mFollowQuestion = finder.findRequiredViewAsType(source, R.id.cqa_nq_follow_question,
                "field 'mFollowQuestion'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitle = null;
        target.mCreateOrEditAnsIcon = null;
        target.mCreateOrEditAnsText = null;
        target.mFollowQuestion = null;

        // Cleared after the fields so any later unbind hits the check above.
        this.target = null;
    }
}
