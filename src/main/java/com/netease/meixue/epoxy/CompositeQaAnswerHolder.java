/*
 * Renders one answer in a composite Q&A list from a QaItem and turns taps into events posted on an
 * EventBus. bindView must run before bindItem: it fills the fields, keeps the item view whose
 * Context bindItem reads, and sets up link handling on the expert reply text. bindItem sets the
 * background, the question title, a content line built from a template with the author name and
 * answer text, the follow and answer counts, and an optional first image that moves the count row.
 * It also sets an optional expert reply, then subscribes three click streams whose events carry
 * the item id, position, abtest and pvid.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.detail.NamedImageItem;
import com.netease.meixue.detail.ProductCardInfo;
import com.netease.meixue.detail.ShareParams;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class CompositeQaAnswerHolder extends EpoxyHolder {

    @BindView(R.id.vh_composite_qa_answer_title)
    TextView mTitleText;
    @BindView(R.id.vh_composite_qa_answer_content)
    TextView mContentText;
    @BindView(R.id.vh_composite_qa_answer_image_0)
    BeautyImageView mImage0;
    @BindView(R.id.vh_composite_qa_count_container)
    View mCountContainer;
    @BindView(R.id.vh_composite_qa_question_follow_count)
    TextView mFollowCount;
    @BindView(R.id.vh_composite_qa_question_answer_count)
    TextView mAnswerCount;
    @BindView(R.id.vh_composite_qa_answer_expert_divider)
    View mExpertDivider;
    @BindView(R.id.vh_composite_qa_answer_expert_content)
    TextView mExpertContent;
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        // Link handling is set up only when the expert text view is present; the link colour is
        // passed as a hex string.
        if (mExpertContent != null) {
            TextHelper.enableLinks(mExpertContent, "#f5a623");
        }
    }

    /**
     * position, along with the item's abtest and pvid, is captured by the click listeners and sent
     * with every event; hasBg chooses the rounded white drawable or a flat white fill.
     */
    public void bindItem(final QaItem item, final EventBus bus, final int position, boolean hasBg) {
        final Context context = rootView.getContext();

        if (hasBg) {
            rootView.setBackgroundResource(R.drawable.solid_white_round_rectangle);
        } else {
            // Clearing the resource first removes a rounded drawable left by an earlier bindItem
            // on this holder before the flat white colour is applied.
            rootView.setBackgroundResource(0);
            rootView.setBackgroundColor(0xFFFFFFFF);
        }

        // The title is shown only for a question with a non-empty title; otherwise it is GONE, and
        // a GONE view also receives no taps.
        if (item.question != null && !TextUtils.isEmpty(item.question.title)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(StringUtils.trimLineBreaks(item.question.title));
        } else {
            mTitleText.setVisibility(View.GONE);
        }

        // A missing author gives an empty name, while a present author's name is passed as is.
        // Empty text gives an empty string; otherwise the text is trimmed and passed through
        // collapseWhitespace.
        final String authorName = item.author == null ? "" : item.author.name;
        String content = TextUtils.isEmpty(item.text) ? "" : StringUtils.collapseWhitespace(item.text.trim());
        final String contentText = context.getString(R.string.answer_content_template,
                authorName, content);
        mContentText.setText(contentText);

        int followCount;
        int answerCount;
        // Without a question both counts are 0; with a question but no socialStat, only the follow
        // count is 0.
        if (item.question != null) {
            followCount = item.question.socialStat == null
                    ? 0
                    : item.question.socialStat.followCount;
            answerCount = item.question.answerCount;
        } else {
            followCount = 0;
            answerCount = 0;
        }
        String followFormat = context.getString(R.string.follow_count_html_count,
                StringUtils.formatCount10k(context, followCount));
        // A follow count of 0 hides its view, while the answer count stays visible even at 0. Both
        // numbers go through formatCount10k before being put into their HTML templates.
        mFollowCount.setVisibility(followCount == 0 ? View.GONE : View.VISIBLE);
        mFollowCount.setText(Html.fromHtml(followFormat));

        String answerFormat = context.getString(R.string.answer_count_html_count,
                StringUtils.formatCount10k(context, answerCount));
        mAnswerCount.setText(Html.fromHtml(answerFormat));

        // The cast holds only while mCountContainer's parent is a RelativeLayout.
        RelativeLayout.LayoutParams countContainerLp = (RelativeLayout.LayoutParams)
                mCountContainer.getLayoutParams();

        // With no images the count row sits below the content text; with images its bottom aligns
        // with mImage0. Each branch sets the other rule to 0 so a rule from an earlier bind does
        // not remain.
        if (item.images == null || item.images.size() == 0) {
            mImage0.setVisibility(View.GONE);

            countContainerLp.addRule(RelativeLayout.BELOW, mContentText.getId());
            countContainerLp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        } else {
            mImage0.setVisibility(View.VISIBLE);
            // Only the first image is shown, however many the list holds.
            mImage0.setImage(item.images.get(0));

            countContainerLp.addRule(RelativeLayout.BELOW, 0);
            countContainerLp.addRule(RelativeLayout.ALIGN_BOTTOM, mImage0.getId());
        }

        // A null author, null name or null content becomes an empty string before going into the
        // expert reply template, which is then parsed as HTML.
        if (item.authorReply != null) {
            Comment authorReply = item.authorReply;
            String authorReplyAuthorName = authorReply.author == null
                    ? ""
                    : authorReply.author.name;
            String authorReplyContent = authorReply.content;
            String expertReply = context.getString(R.string.expert_reply_template,
                    authorReplyAuthorName == null ? "" : authorReplyAuthorName,
                    authorReplyContent == null ? "" : authorReplyContent);
            Spanned spanned = Html.fromHtml(expertReply);
            mExpertContent.setText(spanned);

            mExpertDivider.setVisibility(View.VISIBLE);
            mExpertContent.setVisibility(View.VISIBLE);
        } else {
            mExpertDivider.setVisibility(View.GONE);
            mExpertContent.setVisibility(View.GONE);
        }

        // A tap anywhere on the row posts a ShareParams whose last field is the question title, or
        // null when there is no question.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new ShareParams(item.id, position, item.abtest, item.pvid,
                        item.question != null ? item.question.title : null));
            }
        });

        // A tap on the expert reply posts a ProductCardInfo carrying the same fields as the row
        // tap.
        RxView.clicks(mExpertContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new ProductCardInfo(item.id, position, item.abtest, item.pvid,
                        item.question != null ? item.question.title : null));
            }
        });

        // A tap on the title posts a NamedImageItem with the question id, and posts nothing when
        // that id is null or empty.
        RxView.clicks(mTitleText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String questionId = item.question != null ? item.question.id : null;
                if (!TextUtils.isEmpty(questionId)) {
                    bus.post(new NamedImageItem(questionId, position, item.abtest, item.pvid));
                }
            }
        });
    }
}
