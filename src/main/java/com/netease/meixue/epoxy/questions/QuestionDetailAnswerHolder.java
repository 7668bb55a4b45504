/*
 * Renders one answer in a question's answer list and routes taps on it to the event bus. bindView
 * binds the views once and sizes the image row from the screen width. bindAnswer then fills the
 * text, author, up to three thumbnails, counts, time, praise icon and expert reply from an Answer.
 * It also subscribes click handlers that post AnswerItem, AnswerEntry, UserEntry or
 * ContentPageEvent objects. The praise handler mutates the Answer itself, so the praise state and
 * count it shows stay in step with what it posted.
 */
package com.netease.meixue.epoxy.questions;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.event.AnswerItem;
import com.netease.meixue.event.AnswerEntry;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.textview.SpannableTouchListener;

public class QuestionDetailAnswerHolder extends EpoxyHolder {

    @BindView(R.id.vh_question_detail_answer_text)
    TextView mText;
    @BindView(R.id.vh_question_detail_answer_author_avatar)
    BeautyImageView mAuthorAvatar;
    @BindView(R.id.vh_question_detail_answer_author_vip)
    View mAuthorVipIcon;
    @BindView(R.id.vh_question_detail_answer_author_name)
    TextView mAuthorName;
    @BindView(R.id.vh_question_detail_answer_commit_time)
    TextView mCommitTimeText;

    /**
     * Three thumbnail slots; for the third, the code sizes and hides mImg2Wrapper rather than
     * mImg2 itself.
     */
    @BindView(R.id.vh_question_detail_answer_img_0)
    BeautyImageView mImg0;
    @BindView(R.id.vh_question_detail_answer_img_1)
    BeautyImageView mImg1;
    @BindView(R.id.vh_question_detail_answer_img_2)
    BeautyImageView mImg2;
    @BindView(R.id.vh_question_detail_answer_img_2_wrapper)
    ViewGroup mImg2Wrapper;
    @BindView(R.id.vh_question_detail_answer_imgs)
    ViewGroup mImgContainer;
    @BindView(R.id.vh_question_detail_answer_img_multi_label)
    TextView mMultiImgLabel;

    @BindView(R.id.vh_question_detail_answer_comment)
    ViewGroup mCommentContainer;
    @BindView(R.id.vh_question_detail_answer_comment_text)
    TextView mCommentText;

    @BindView(R.id.vh_question_detail_answer_praise)
    ViewGroup mPraiseAction;
    @BindView(R.id.vh_question_detail_answer_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.vh_question_detail_answer_praise_text)
    TextView mPraiseText;

    @BindView(R.id.vh_question_detail_answer_expert_reply)
    TextView mExpertReply;

    /**
     * Set in bindView; bindAnswer listens for row clicks on it and passes its context to
     * openLoginIntercept.
     */
    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        this.rootView = view;
        // Link colour and clickability do not depend on the answer, so they are set once here
        // rather than on every bind.
        this.mText.setLinkTextColor(Color.parseColor("#556fbb"));
        this.mText.setLinksClickable(true);
        applyImageSize(view.getContext());
    }

    /**
     * Makes each thumbnail a square one third of the screen width after 56dp is taken off.
     * Example: a 1080px screen at 3x density loses 168px, leaving (1080 - 168) / 3 = 304px per
     * side; integer division drops any remainder.
     */
    private void applyImageSize(Context context) {
        final int imgWidth = (DeviceUtils.getScreenWidth(context)
                - DeviceUtils.dpToPx(context, 56.0F))
                / 3; // 3 columns.

        // block container
        ViewGroup.LayoutParams params = mImgContainer.getLayoutParams();
        params.height = imgWidth;
        mImgContainer.setLayoutParams(params);

        // img blocks
        params = mImg0.getLayoutParams();
        params.height = imgWidth;
        params.width = imgWidth;
        mImg0.setLayoutParams(params);

        params = mImg1.getLayoutParams();
        params.height = imgWidth;
        params.width = imgWidth;
        mImg1.setLayoutParams(params);

        params = mImg2Wrapper.getLayoutParams();
        params.height = imgWidth;
        params.width = imgWidth;
        mImg2Wrapper.setLayoutParams(params);
    }

    /**
     * Can run again on the same holder for another answer, so each section sets its views in both
     * branches to clear values left by the previous answer. position is copied into each posted
     * event, and activityContext is only used for mention highlighting.
     */
    public void bindAnswer(final Answer answer, final RxBus rxBus, final ActivityNavigator navigator, final AccountManager accountManager,
            final int position, Object activityContext) {
        // content text
        if (!TextUtils.isEmpty(answer.description)) {
            mText.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(answer.description)) {
                mText.setText(null);
            } else {
                // Trims and collapses whitespace runs before mention highlighting, so the spans
                // are computed on the text that is actually shown.
                String processedContent = StringUtils.collapseWhitespace(answer.description.trim());
                CharSequence sequence = TextHelper.highlightMentionsDefault(activityContext, processedContent);
                // The touch listener is attached only when highlighting returned a Spannable, and
                // it wraps the same object that is then set as the text.
                if(sequence instanceof Spannable) {
                    mText.setOnTouchListener(new SpannableTouchListener((Spannable) sequence));
                }
                mText.setText(sequence);
            }

            // After the new text, a layout pass is requested and an invalidate is queued on the
            // view's message queue, so the redraw runs after this bind returns.
            mText.requestLayout();
            mText.post(new Runnable() {
                @Override
                public void run() {
                    mText.invalidate();
                }
            });
        } else {
            mText.setVisibility(View.GONE);
        }

        // author info
        if(answer.author != null) {
            mAuthorAvatar.setImage(answer.author.avatarUrl);
            mAuthorName.setText(answer.author.name);
            mAuthorVipIcon.setVisibility(AuthType.isVip(answer.author.authType) ? View.VISIBLE : View.GONE);
        } else {
            mAuthorAvatar.clearImage();
            mAuthorName.setText(R.string.default_user_name);
            mAuthorVipIcon.setVisibility(View.GONE);
        }

        // answer image
        if(answer.images != null && answer.images.size() != 0) {
            mImgContainer.setVisibility(View.VISIBLE);
            mMultiImgLabel.setText(AndroidApplication.me.getString(R.string.question_detail_multi_imgs_template, answer.images.size()));
            // Always visits three slots; a slot past the end of the list gets a null URL, which
            // hides it and passes null to setImage. Example: two images show slots 0 and 1 and
            // hide the third wrapper and the label.
            for(int i = 0; i < 3; i++) {
                String imgUrl = answer.images.size() > i ? answer.images.get(i) : null;
                switch (i) {
                    case 0:
                        mImg0.setVisibility(imgUrl == null ? View.GONE : View.VISIBLE);
                        mImg0.setImage(imgUrl);
                        break;
                    case 1:
                        mImg1.setVisibility(imgUrl == null ? View.GONE : View.VISIBLE);
                        mImg1.setImage(imgUrl);
                        break;
                    case 2:
                        mImg2Wrapper.setVisibility(imgUrl == null ? View.GONE : View.VISIBLE);
                        mImg2.setImage(imgUrl);
                        // Five images show all three slots plus the label with the count 5;
                        // exactly three images hide the label.
                        mMultiImgLabel.setVisibility(answer.images.size() > 3 ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        } else {
            // With no images, only the container is hidden; the slot views keep their previous
            // state.
            mImgContainer.setVisibility(View.GONE);
        }

        // social stat
        int commentCount = answer.socialStat != null ? answer.socialStat.commentCount : 0;
        // A missing socialStat shows zero counts; each label gets both the unit-formatted string
        // and the raw count.
        int praiseCount = answer.socialStat != null ? answer.socialStat.praiseCount : 0;
        mCommentText.setText(StringUtils.commentLabelOrText(mCommentText.getContext(), StringUtils.formatCountWithUnit(commentCount, mCommentText.getContext()), commentCount));
        mPraiseText.setText(StringUtils.praiseLabelOrText(mPraiseText.getContext(), StringUtils.formatCountWithUnit(praiseCount, mPraiseText.getContext()), praiseCount));

        // commit time
        mCommitTimeText.setText(TimeUtils.formatShowTime(answer.createTime));

        // praise icon
        mPraiseIcon.setImageResource(answer.praised ? R.drawable.praise_selected : R.drawable.praise_grey);

        // expert reply
        if (answer.authorReply != null && (answer.authorReply.user != null || !TextUtils.isEmpty(answer.authorReply.content))) {
            // Shown when there is a reply user or non-empty content; a missing or empty user name
            // falls back to the default expert name.
            mExpertReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String name = answer.authorReply.user != null ? answer.authorReply.user.name : null;
            if (TextUtils.isEmpty(name)) {
                name = AndroidApplication.me.getString(R.string.default_expert_name);
            }
            builder.append(name).append(": ").append(answer.authorReply.content != null ? answer.authorReply.content : "");
            // The name and colon get one colour and the content after ": " another. Example: the
            // name "Ann" gives "Ann: ok"; the first span covers 0 to 4 ("Ann:"), and the second
            // starts at 5, skipping the space.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#444444")), 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), name.length() + 2, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mExpertReply.setText(builder);
        } else {
            mExpertReply.setVisibility(View.GONE);
        }

        // events
        rx.functions.Action1<Void> postEvent = new rx.functions.Action1<Void>() {
            // One action is shared by the image container, each thumbnail, the text and the whole
            // row, so a tap on any of them posts the same AnswerItem with this position.
            @Override
            public void call(Void ignored) {
                AnswerItem event = new AnswerItem(answer);
                event.setPosition(position);
                rxBus.post(event);
            }
        };
        com.jakewharton.rxbinding.view.RxView.clicks(mImgContainer).subscribe(postEvent);
        com.jakewharton.rxbinding.view.RxView.clicks(mImg0).subscribe(postEvent);
        com.jakewharton.rxbinding.view.RxView.clicks(mImg1).subscribe(postEvent);
        com.jakewharton.rxbinding.view.RxView.clicks(mText).subscribe(postEvent);
        com.jakewharton.rxbinding.view.RxView.clicks(mImg2Wrapper).subscribe(postEvent);
        com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(postEvent);

        com.jakewharton.rxbinding.view.RxView.clicks(mPraiseAction).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ingored) {
                // Without an account manager or navigator, the praise tap is ignored.
                if (accountManager == null || navigator == null) {
                    return;
                }
                // Praise is toggled only when shouldRefresh returns true; otherwise
                // openLoginIntercept is called with the row's context and the Answer is left
                // unchanged.
                if (accountManager.shouldRefresh()) {
                    // post praise event
                    rxBus.post(new ContentPageEvent(!answer.praised, ResourceType.ANSWER, answer.id));

                    // update praise status on view
                    answer.praised = !answer.praised;
                    // The count changes only if socialStat exists: +1 when now praised, -1 when
                    // not. Example: an unpraised answer with count 9 posts true, then shows the
                    // selected icon and 10; a second tap posts false and shows 9.
                    if (answer.socialStat != null) {
                        answer.socialStat.praiseCount += answer.praised ? 1 : -1;
                    }
                    mPraiseIcon.setImageResource(answer.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
                    int newPraiseCount = answer.socialStat != null ? answer.socialStat.praiseCount : 0;
                    mPraiseText.setText(StringUtils.praiseLabelOrText(mPraiseText.getContext(), StringUtils.formatCountWithUnit(newPraiseCount, mPraiseText.getContext()), newPraiseCount));

                } else {
                    navigator.openLoginIntercept(rootView.getContext());
                }
            }
        });

        com.jakewharton.rxbinding.view.RxView.clicks(mCommentContainer).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ingored) {
                AnswerEntry answerEntry = new AnswerEntry(answer);
                answerEntry.setPosition(position);
                rxBus.post(answerEntry);
            }
        });

        // Shared by the avatar and the name; posts a UserEntry with the position only when the
        // answer has an author.
        rx.functions.Action1<Void> openAuthorAction = new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (answer.author != null) {
                    UserEntry event = new UserEntry(answer.author);
                    event.position = position;
                    rxBus.post(event);
                }
            }
        };
        com.jakewharton.rxbinding.view.RxView.clicks(mAuthorAvatar).subscribe(openAuthorAction);
        com.jakewharton.rxbinding.view.RxView.clicks(mAuthorName).subscribe(openAuthorAction);

    }
}
