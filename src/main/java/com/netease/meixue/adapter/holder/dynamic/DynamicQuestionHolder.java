/*
 * Renders a shared-question item. bindItem fills the shared header and sets the action label. The
 * inflated question block is shown only when the item's feed is a QuestionFeed; in that case it
 * binds the title and answer count and routes taps to the listener with the question id.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.feed.QuestionFeed;

public class DynamicQuestionHolder extends DynamicHolder {

    private QuestionHolder questionHolder;

    public DynamicQuestionHolder(ViewGroup parent) {
        super(parent);
        questionHolder = new QuestionHolder(mVsFollowQuestion.inflate());
    }

    @Override
    public void bindItem(final ActivityInfo item, final DynamicAdapter.ItemClickListener listener, Object payload) {
        super.bindCommon(item, payload);
        mTvActionName.setText(R.string.share_question);
        // The old listener is removed before the type check, so a reused holder whose new feed is
        // not a question shows no block and ignores taps.
        questionHolder.itemView.setOnClickListener(null);
        questionHolder.itemView.setVisibility(item.getFeed() instanceof QuestionFeed ? View.VISIBLE : View.GONE);
        if (item.getFeed() instanceof QuestionFeed) {
            questionHolder.bindFeed((QuestionFeed) item.getFeed());

            questionHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(ResourceType.QUESTION, item.getFeed().getId());
                    }
                }
            });
        }
    }

    /**
     * Plain holder for the question block's views. itemView is the inflated stub content and
     * serves as the tap target.
     */
    static class QuestionHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.answer_count)
        TextView answerCount;

        public View itemView;


        public QuestionHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void bindFeed(QuestionFeed questionFeed) {
            title.setText(questionFeed.getTitle());
            // Zero answers shows the invitation-to-answer string. Any other count is formatted
            // into the answer-count template; for example, 3 fills it with 3.
            if (questionFeed.answerCount == 0) {
                answerCount.setText(R.string.recommend_questions_item_to_be_first_ans);
            } else {
                Context ctx = answerCount.getContext();
                answerCount.setText(ctx.getString(R.string.answer_count_template,
                                questionFeed.answerCount)
                );
            }
        }
    }
}
