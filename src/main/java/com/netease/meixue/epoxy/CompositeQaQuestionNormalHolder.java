/*
 * Renders a plain question row in an Epoxy list, with title, follow and answer counts and a
 * write/view-answer button, but with no label or author avatars. bindView stores the item root and
 * lets ButterKnife fill the fields, so it must run before bind. Card taps post a NamedImageItem on
 * the RxBus without throttling. Taps on the write area are throttled to 300 ms and either post a
 * KeyValueLabel or open the login interception, depending on accountManager.shouldRefresh().
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.detail.KeyValueLabel;
import com.netease.meixue.detail.NamedImageItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CompositeQaQuestionNormalHolder extends EpoxyHolder {

    @BindView(R.id.vh_composite_qa_normal_q_title)
    TextView mTitleText;

    @BindView(R.id.vh_composite_qa_normal_q_follow_count)
    TextView mFollowCount;

    @BindView(R.id.vh_composite_qa_normal_q_answer_count)
    TextView mAnswerCount;

    @BindView(R.id.vh_composite_qa_normal_q_edit_text)
    TextView mQuestionEditText;

    @BindView(R.id.vh_composite_qa_normal_q_write_ans_responder)
    View mWriteResponder;
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bind(final QaItem item, final RxBus rxBus, final int position, boolean isLastItem, final AccountManager accountManager,
                     final com.netease.meixue.handler.ActivityNavigator navigator, final Object navigationContext) {
        // Non-last items clear any drawable first, so that a recycled view that was once last
        // loses the rounded background.
        if (isLastItem) {
            rootView.setBackgroundResource(R.drawable.solid_white_round_rectangle);
        } else {
            rootView.setBackgroundResource(0);
            rootView.setBackgroundColor(Color.WHITE);
        }
        mTitleText.setText(item.title);
        int followCount = 0;
        if (item.socialStat != null) {
            followCount = item.socialStat.followCount;
        }
        long answerCount = item.answerCount;
        Context context = mTitleText.getContext();
        // Both strings are HTML templates parsed by Html.fromHtml; each count is formatted even
        // when its view is then hidden.
        String followHtml = context.getString(R.string.follow_count_html_count, StringUtils.formatCount(followCount));
        String answerHtml = context.getString(R.string.answer_count_html_count, StringUtils.formatCount(answerCount));
        // A zero count removes its view from layout; for example 0 followers and 12 answers shows
        // only the answer text.
        mFollowCount.setVisibility(followCount == 0 ? View.GONE : View.VISIBLE);
        mFollowCount.setText(Html.fromHtml(followHtml));
        mAnswerCount.setVisibility(answerCount == 0 ? View.GONE : View.VISIBLE);
        mAnswerCount.setText(Html.fromHtml(answerHtml));
        // Only a non-null answer id switches the text to viewing the answer.
        mQuestionEditText.setText(item.answer != null && item.answer.id != null ? R.string.view_my_answer : R.string.write_answer);

        // This card click is not throttled, so each tap posts its own event.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NamedImageItem namedImageItem = new NamedImageItem(item.id, position, item.abtest, item.pvid);
                rxBus.post(namedImageItem);
            }
        });

        // The first click passes and further clicks within 300 ms are dropped, so a double tap
        // posts at most one event.
        RxView
                .clicks(mWriteResponder)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The KeyValueLabel carries the question id, the answer id (null without
                        // an answer), the title and the position.
                        if (accountManager.shouldRefresh()) {
                            String answerId = null;
                            if (item.answer != null) {
                                answerId = item.answer.id;
                            }
                            KeyValueLabel entities = new KeyValueLabel(item.id, answerId);
                            entities.label = item.title;
                            entities.rank = position;
                            rxBus.post(entities);
                        } else {
                            // A non-null navigationContext is passed in place of the root view's
                            // Context.
                            navigator.openLoginIntercept(navigationContext == null ? rootView.getContext() : navigationContext);
                        }
                    }
                });

        // Attaching a click listener makes the view clickable, so taps on the follow count do not
        // reach the card.
        RxView.clicks(mFollowCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // clicks on the follow count are consumed without any action
            }
        });
    }
}
