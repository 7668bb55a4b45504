/*
 * Shows an answer activity in the follow feed. The constructor inflates either the shared or the
 * plain answer stub and wraps it in an AnswerHolder. bind fills the common header through
 * bindFollow, styles the answer block by activity type and, for an AnswerFeed, fills the block and
 * attaches click handlers. Those handlers are cleared at the start of each bind, so a recycled
 * holder never keeps an earlier item's listeners.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.data.constant.ActivityTypes;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.feed.AnswerFeed;
import com.netease.meixue.data.model.feed.QuestionFeed;
import com.netease.meixue.epoxy.Image3Holder;
import com.netease.meixue.utils.DeviceUtils;

public class FollowAnswerHolder extends FollowHolder {

    private AnswerHolder answerHolder;

    public FollowAnswerHolder(ViewGroup container, boolean shared) {
        super(container);

        // The shared flag is fixed at construction, so a holder cannot switch between the two
        // layouts later.
        View view = shared ? mVsFollowAnswerShare.inflate() : mVsFollowAnswer.inflate();
        answerHolder = new AnswerHolder(this, view);
    }

    @Override
    public void bind(final HomeFollow item, HomeFollowAdapter.OnFollowActionListener listener, int commentPosition, Object data) {
        super.bindFollow(item, listener, commentPosition, data);
        // Activity type 12 gets a plain white block with no padding. Every other type gets the
        // note background, with 20 dp side padding and 18 dp top padding converted to pixels.
        if (item.getActivityType() == 12) {
            answerHolder.itemView.setBackgroundColor(Color.WHITE);
            answerHolder.itemView.setPadding(0, 0, 0, 0);
        } else {
            answerHolder.itemView.setBackgroundResource(R.drawable.bg_dynamic_pub_note);
            int paddingH = DeviceUtils.dpToPx(answerHolder.itemView.getContext(), 20.0f);
            //noinspection SuspiciousNameCombination
            int paddingTop = DeviceUtils.dpToPx(answerHolder.itemView.getContext(), 18.0f);
            answerHolder.itemView.setPadding(paddingH, paddingTop, paddingH, 0);
        }

        // Only an exact PUB_ANSWER value gets the publish label; every other type gets the share
        // label.
        if (item.getActivityType() == ActivityTypes.ActivityType.PUB_ANSWER.getValue()) {
            mTvActionName.setText(R.string.pub_answer);
        } else {
            mTvActionName.setText(R.string.share_answer);
        }

        // Comes from the item's type, not from the constructor flag, so the author line follows
        // the activity type whichever layout was inflated.
        final boolean shared = item.getActivityType() == ActivityTypes.ActivityType.SHARE_ANSWER.getValue();
        answerHolder.itemView.setOnClickListener(null);
        answerHolder.title.setOnClickListener(null);
        // Hides the whole block when the feed is null or not an AnswerFeed.
        answerHolder.itemView.setVisibility(item.getFeed() instanceof AnswerFeed ? View.VISIBLE : View.GONE);
        if (item.getFeed() instanceof AnswerFeed) {
            final AnswerFeed answerFeed = (AnswerFeed) item.getFeed();
            answerHolder.bindAnswer(answerFeed, shared);

            // On a shared answer, a title click sends the item itself. Otherwise it sends a new
            // HomeFollow that wraps a QuestionFeed holding only the answer's questionId. Both
            // paths send code 30 and the answer's ID.
            answerHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (item.getActivityType() == ActivityTypes.ActivityType.SHARE_ANSWER.getValue()) {
                            listener.onFollowUserClick(30, answerFeed.getId(), item);
                        } else {
                            // open the question the answer belongs to
                            HomeFollow follow = new HomeFollow();
                            QuestionFeed questionFeed = new QuestionFeed();
                            questionFeed.setId(answerFeed.questionId);
                            follow.setFeed(questionFeed);
                            listener.onFollowUserClick(30, answerFeed.getId(), follow);
                        }
                    }
                }
            });
            // A click elsewhere on the block sends code 35 with the answer's ID and the original
            // item.
            answerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFollowUserClick(35, answerFeed.getId(), item);
                    }
                }
            });
        }
    }

    static class AnswerHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image_container)
        View imageContainer;
        @BindView(R.id.tv_answer_author)
        TextView authorInfo;

        FollowAnswerHolder parent;

        private Image3Holder imageHolder;
        public View itemView;

        AnswerHolder(FollowAnswerHolder parent, View itemView) {
            this.parent = parent;
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            imageHolder = new Image3Holder(imageContainer);
        }

        /**
         * Empty or null text hides the content; otherwise the text is shown, capped at two lines.
         * The images always go to imageHolder, and the author line appears only for a shared
         * answer that has an author.
         */
        public void bindAnswer(AnswerFeed feed, boolean shared) {
            title.setText(feed.getTitle());
            if (TextUtils.isEmpty(feed.text)) {
                content.setVisibility(View.GONE);
            } else {
                String trimText = feed.text;
                if (shared) {
                    content.setMaxLines(2);
                    content.setText(trimText);
                } else {
                    content.setMaxLines(2);
                    content.setText(trimText);
                }

                content.setVisibility(View.VISIBLE);
            }
            imageHolder.setImages(feed.images);

            if (shared && feed.getAuthor() != null) {
                authorInfo.setVisibility(View.VISIBLE);
                parent.setAuthorInfo(feed.getAuthor(), authorInfo);
            } else {
                authorInfo.setVisibility(View.GONE);
            }
        }

    }
}
