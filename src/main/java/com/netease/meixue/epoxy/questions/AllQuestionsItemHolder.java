/*
 * Fills one row of a question list: title, trimmed description, a combined follow and answer count
 * line, a new label for questions under a day old, and a divider hidden on the last row. Clicks on
 * the row, on the answer area and on the count text are wired with RxView each time bindQuestion
 * runs, and the row and answer clicks post events on the bus passed in. bindView must run before
 * bindQuestion, since it caches the root view and the title's layout params that bindQuestion
 * changes.
 */
package com.netease.meixue.epoxy.questions;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.event.AnswerItem;
import com.netease.meixue.event.QuestionEntry;
import com.netease.meixue.event.StringItem;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AllQuestionsItemHolder extends EpoxyHolder {
    @BindView(R.id.vh_all_questions_title)
    TextView mTitleText;
    @BindView(R.id.vh_all_questions_content)

    TextView mContentText;
    @BindView(R.id.vh_all_questions_new_label)
    View mNewLabel;
    @BindView(R.id.vh_all_questions_follow_answer_count_text)
    TextView mFollowAnswerCountText;
    @BindView(R.id.vh_all_questions_write_ans_responder)
    View mWriteAnsResponder;
    @BindView(R.id.vh_all_questions_divider)
    View mDivider;
    @BindView(R.id.vh_all_questions_edit_text)
    TextView mEditText;
    /**
     * Cached once in bindView and mutated on every bind, so the title margin always reflects the
     * latest question.
     */
    private ViewGroup.MarginLayoutParams titleLayoutParams;

    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
        titleLayoutParams = (ViewGroup.MarginLayoutParams) mTitleText.getLayoutParams();
    }

    /**
     * last is true for the final row, which hides the divider; position is carried into the posted
     * entry.
     */
    public void bindQuestion(final Question question, final RxBus bus, final int position, boolean last) {
        mTitleText.setText(question.title);

        // A null or blank description hides the content view; trimming first means whitespace-only
        // text counts as empty.
        String description = (question.description != null) ? question.description.trim() : null;
        mContentText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mContentText.setText(description);

        // A missing social stat counts as zero follows.
        int followCount = (question.socialStat != null) ? question.socialStat.followCount : 0;
        int answerCount = question.answerCount;
        String followCountContent = (followCount > 0)
                ? AndroidApplication.me.getString(R.string.all_questions_item_follow_count, StringUtils.formatCount(followCount))
                : "";
        String answersCountContent = (answerCount > 0)
                ? AndroidApplication.me.getString(R.string.all_questions_item_ans_count, StringUtils.formatCount(answerCount))
                : "";
        // Only a non-empty follow part adds a space before the answer part; for 0 follows and 3
        // answers the line is just the answer text.
        String content = followCountContent +
                (TextUtils.isEmpty(followCountContent) ? "" : " ") +
                answersCountContent;
        // With both counts zero the text is empty and the count view is hidden.
        if (!TextUtils.isEmpty(content)) {
            mFollowAnswerCountText.setVisibility(View.VISIBLE);
            mFollowAnswerCountText.setText(content);
        } else {
            mFollowAnswerCountText.setVisibility(View.GONE);
        }

        // The label shows the view-my-answer text only when the question has an answer with an id,
        // matching the branch in the write-answer click.
        mEditText.setText(question.answer != null && question.answer.id != null ? R.string.view_my_answer : R.string.write_answer);

        boolean recent = isRecent(question.createTime);
        mNewLabel.setVisibility(recent ? View.VISIBLE : View.GONE);

        // New questions get a 12dp top margin, others 20dp, converted to pixels for the device.
        titleLayoutParams.setMargins(0, DeviceUtils.dpToPx(AndroidApplication.me,
                recent ? 12.0f : 20.0f), 0, 0);
        mTitleText.setLayoutParams(titleLayoutParams);

        mDivider.setVisibility(last ? View.GONE : View.VISIBLE);

        // Each bind adds a new subscription on the same view.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuestionEntry e = new QuestionEntry(question);
                e.setPosition(position);
                bus.post(e);
            }
        });

        // throttleFirst keeps only the first click in any 300 ms window, so a quick double tap
        // posts one event.
        RxView.clicks(mWriteAnsResponder).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An existing answer posts the answer itself; otherwise the question id is posted.
                if (question.answer != null && question.answer.id != null) {
                    //my answer
                    bus.post(new AnswerItem(question.answer));
                }else {
                    bus.post(new StringItem(question.id));
                }
            }
        });

        // Setting a click listener makes the count text clickable, so taps on it are taken by this
        // empty handler instead of reaching the row's click.
        RxView.clicks(mFollowAnswerCountText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
    }

    /**
     * Converts the age from milliseconds to hours: a question created 30 hours ago gives 30, which
     * is not below 24, so it is not recent.
     */
    private boolean isRecent(long time) {
        long now = System.currentTimeMillis();
        return (now - time) / 1000f / 60f / 60f < 24.0f;
    }
}
