/*
 * Wires a HomeAnswerHolder's eight views from source by id and clears them on unbind. Every lookup
 * is required, so a layout lacking any of these ids makes construction throw, with the field's
 * name in the message.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeAnswerHolder_ViewBinding<T extends HomeAnswerHolder> implements Unbinder {
    protected T target;

    public HomeAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The feedback action and the praise click area are stored as plain Views; the other
        // fields are type-checked against TextView, ImageView or BeautyImageView.
        target.mFeedbackAction = finder.findRequiredView(source, R.id.vh_home_answer_feedback, "field 'mFeedbackAction'");
        target.mQuestionTitleText = finder.findRequiredViewAsType(source, R.id.vh_home_answer_question_title, "field 'mQuestionTitleText'", TextView.class);
        target.mAnswerContentText = finder.findRequiredViewAsType(source, R.id.vh_home_answer_answer_content, "field 'mAnswerContentText'", TextView.class);
        target.mImageView = finder.findRequiredViewAsType(source, R.id.vh_home_answer_image, "field 'mImageView'", BeautyImageView.class);
        target.mUsernameText = finder.findRequiredViewAsType(source, R.id.vh_home_answer_username, "field 'mUsernameText'", TextView.class);
        target.mPraiseClickResponder = finder.findRequiredView(source, R.id.vh_home_answer_praise_click_responder, "field 'mPraiseClickResponder'");
        target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.vh_home_answer_praise_icon, "field 'mPraiseIcon'", ImageView.class);
        target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.vh_home_answer_praise_count_text, "field 'mPraiseCountText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulls each field and then the target, so the holder no longer refers to the views; a
        // second call finds target null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFeedbackAction = null;
        target.mQuestionTitleText = null;
        target.mAnswerContentText = null;
        target.mImageView = null;
        target.mUsernameText = null;
        target.mPraiseClickResponder = null;
        target.mPraiseIcon = null;
        target.mPraiseCountText = null;

        this.target = null;
    }
}
