/*
 * Renders a question entry in the home follow list. The constructor inflates the question stub of
 * FollowHolder into a QuestionHolder. bind fills the shared header, picks the publish or share
 * label and styling by activity type, then shows and fills the question card only when the feed is
 * a QuestionFeed. A card click reports code 30 and the feed id.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.data.constant.ActivityTypes;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.feed.QuestionFeed;
import com.netease.meixue.utils.DeviceUtils;

public class FollowQuestionHolder extends FollowHolder {

    private QuestionHolder questionHolder;

    /**
     * Wraps the question card views. bind expects a non-null feed.
     */
    static class QuestionHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.answer_count)
        TextView answerCount;

        public View rootView;

        QuestionHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        public void bind(QuestionFeed feed) {
            title.setText(feed.getTitle());
            // With zero answers the card invites a first answer. Otherwise the count fills
            // answer_count_template, so 3 is formatted into that template.
            if (feed.answerCount == 0) {
                answerCount.setText(R.string.recommend_questions_item_to_be_first_ans);
            } else {
                Context context = answerCount.getContext();
                answerCount.setText(context.getString(R.string.answer_count_template, feed.answerCount));
            }
        }
    }

    public FollowQuestionHolder(ViewGroup parent) {
        super(parent);

        View root = mVsFollowQuestion.inflate();
        questionHolder = new QuestionHolder(root);
    }

    @Override
    public void bind(final HomeFollow follow, final HomeFollowAdapter.OnFollowActionListener listener, int pos, Object payload) {
        bindFollow(follow,listener,pos,payload);
        if(follow.getActivityType()== ActivityTypes.ActivityType.PUB_QUESTION.getValue()){
            mTvActionName.setText(R.string.pub_question);
            // The alpha byte of this color is 0, so the background is fully transparent.
            questionHolder.rootView.setBackgroundColor(0x00000fff);
            questionHolder.rootView.setPadding(0,0,0,0);
        } else {
            mTvActionName.setText(R.string.share_question);
            questionHolder.rootView.setBackgroundResource(R.drawable.bg_dynamic_pub_note);
            // The horizontal padding is 20 dp and the top is 18 dp, with no bottom padding.
            int h = DeviceUtils.dpToPx(questionHolder.rootView.getContext(),20);
            int v = DeviceUtils.dpToPx(questionHolder.rootView.getContext(),18);
            questionHolder.rootView.setPadding(h,v,h,0);
        }

        // The listener is cleared first, so a feed that is not a QuestionFeed leaves the card
        // hidden and unclickable. A null feed fails the instanceof check the same way.
        questionHolder.rootView.setOnClickListener(null);
        questionHolder.rootView.setVisibility(follow.getFeed() instanceof QuestionFeed ? View.VISIBLE : View.GONE);
        if (follow.getFeed() instanceof QuestionFeed) {
            questionHolder.bind((QuestionFeed) follow.getFeed());
            questionHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The feed is read again at click time from follow, which is final, so the
                    // handler uses this bind's entry.
                    if (null != listener)
                        listener.onFollowUserClick(30, follow.getFeed().getId(), follow);
                }
            });
        }


    }
}
