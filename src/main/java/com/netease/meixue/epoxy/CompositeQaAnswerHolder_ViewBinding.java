/*
 * Binds the eight view fields of a CompositeQaAnswerHolder from their ids in source, and nulls
 * them and its own target on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * @see CompositeQaAnswerHolder_ViewBinder
 */
public class CompositeQaAnswerHolder_ViewBinding<T extends CompositeQaAnswerHolder> implements
        Unbinder {
    protected T target;

    public CompositeQaAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The AsType lookups also require the view's class. For mImage0 that class is
        // BeautyImageView, whose setImage bindItem calls.
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_title,
                "field 'mTitleText'", TextView.class);
        target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_content,
                "field 'mContentText'", TextView.class);
        target.mImage0 = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_image_0,
                "field 'mImage0'", BeautyImageView.class);
        // mCountContainer and mExpertDivider are fetched as plain View; bindItem uses only their
        // layout params and visibility.
        target.mCountContainer = finder.findRequiredView(source, R.id.vh_composite_qa_count_container,
                "field 'mCountContainer'");
        target.mFollowCount = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_question_follow_count,
                "field 'mFollowCount'", TextView.class);
        target.mAnswerCount = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_question_answer_count,
                "field 'mAnswerCount'", TextView.class);
        target.mExpertDivider = finder.findRequiredView(source, R.id.vh_composite_qa_answer_expert_divider,
                "field 'mExpertDivider'");
        target.mExpertContent = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_expert_content,
                "field 'mExpertContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitleText = null;
        target.mContentText = null;
        target.mImage0 = null;
        target.mCountContainer = null;
        target.mFollowCount = null;
        target.mAnswerCount = null;
        target.mExpertDivider = null;
        target.mExpertContent = null;

        // Cleared after every field so the check above marks this binding as used.
        this.target = null;
    }
}
