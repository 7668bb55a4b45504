/*
 * Feed row for a shared answer: the constructor inflates the answer stub from the DynamicHolder
 * layout and wraps it in an AnswerHolder. bindItem fills the common poster, time and text part. It
 * shows the answer block only when the feed is an AnswerFeed and sends taps on that block to the
 * listener as ResourceType.ANSWER with the feed id.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.feed.AnswerFeed;
import com.netease.meixue.epoxy.Image3Holder;

public class DynamicAnswerHolder extends DynamicHolder {
    private AnswerHolder answerHolder;

    public DynamicAnswerHolder(ViewGroup parent) {
        super(parent);
        // A ViewStub inflates only once, so this runs in the constructor and each holder keeps the
        // single inflated view.
        View view = mVsFollowAnswer.inflate();
        answerHolder = new AnswerHolder(view);
    }

    @Override
    public void bindItem(final ActivityInfo info, final DynamicAdapter.ItemClickListener listener, Object param) {
        bindCommon(info, param);

        mTvActionName.setText(R.string.share_answer);

        // The old click listener is dropped first, so a recycled row bound to a non-answer feed
        // keeps no earlier click.
        answerHolder.itemView.setOnClickListener(null);
        answerHolder.itemView.setVisibility(info.getFeed() instanceof AnswerFeed ? View.VISIBLE : View.GONE);
        if (info.getFeed() instanceof AnswerFeed) {
            answerHolder.bindFeed((AnswerFeed) info.getFeed(), true);
            answerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(ResourceType.ANSWER, info.getFeed().getId());
                    }
                }
            });
        }

    }

    static class AnswerHolder {
        private Image3Holder imageHolder;
        public View itemView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image_container)
        View imageContainer;

        AnswerHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;
            imageHolder = new Image3Holder(imageContainer);
        }

        /**
         * With include true, content is shown as HTML built from the answer_template string with
         * the author's nickname, or "" when there is no author, and the text; otherwise the plain
         * text is shown. Empty text hides content, and images are set either way.
         */
        public void bindFeed(AnswerFeed answerFeed, boolean include) {
            title.setText(answerFeed.getTitle());

            if (TextUtils.isEmpty(answerFeed.text)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                String msg = answerFeed.text;
                if (include) {
                    String author = answerFeed.getAuthor() == null ? "" : answerFeed.getAuthor().getNickname();
                    content.setText(
                            Html.fromHtml(content.getContext().getString(R.string.answer_template,
                                    author, msg)));
                } else {
                    content.setText(msg);
                }
            }
            imageHolder.setImages(answerFeed.images);
        }
    }
}
