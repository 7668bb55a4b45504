/*
 * Epoxy holder for an answer in a collection list. It shows the question title, the answer text,
 * the author, up to three image thumbnails, comment and praise counts, and a divider. bindView
 * binds the fields and sizes the thumbnails once from the screen width. bindAnswer then fills the
 * views and wires clicks that post events to an RxBus: ShareParams for the row and comments,
 * NamedImageItem for the title, ScoredItem for praise and UserEntry for the author. When hasAuth
 * is true, long clicks post an IdTitle. Every handler reads the answer and position captured by
 * the latest bindAnswer call.
 */
package com.netease.meixue.epoxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.detail.NamedImageItem;
import com.netease.meixue.detail.ScoredItem;
import com.netease.meixue.detail.ShareParams;
import com.netease.meixue.event.IdTitle;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CollectionAnswerHolder extends EpoxyHolder {
    @BindView(R.id.vh_composite_qa_answer_author_avatar) BeautyImageView mAuthorAvatar;
    @BindView(R.id.vh_composite_qa_answer_author_vip) View mVipIcon;
    @BindView(R.id.vh_composite_qa_answer_author_name) TextView mAuthorName;
    @BindView(R.id.vh_composite_qa_answer_title) TextView mTitleText;
    @BindView(R.id.vh_composite_qa_answer_content) TextView mContentText;
    @BindView(R.id.vh_composite_qa_answer_divider) View mDivider;
    @BindView(R.id.vh_composite_qa_answer_images) ViewGroup mImagesContainer;
    @BindView(R.id.vh_composite_qa_answer_image_0) BeautyImageView mImage0;
    @BindView(R.id.vh_composite_qa_answer_image_1) BeautyImageView mImage1;
    @BindView(R.id.vh_composite_qa_answer_image_2_wrapper) ViewGroup mImage2Wrapper;
    @BindView(R.id.vh_composite_qa_answer_image_2) BeautyImageView mImage2;
    @BindView(R.id.vvh_composite_qa_answer_image_multi_label) TextView mMultiImageText;
    @BindView(R.id.vh_composite_qa_answer_comment_container) View mCommentContainer;
    @BindView(R.id.vh_composite_qa_answer_comment_text) TextView mCommentCountText;
    @BindView(R.id.vh_composite_qa_answer_praise_container) View mPraiseContainer;
    @BindView(R.id.vh_composite_qa_answer_praise_icon) ImageView mPraiseIcon;
    @BindView(R.id.vh_composite_qa_answer_praise_text) TextView mPraiseCountText;
    @BindView(R.id.vh_composite_qa_answer_expert_divider) View mExpertDivider;
    @BindView(R.id.vh_composite_qa_answer_expert_container) ViewGroup mExpertContainer;
    @BindView(R.id.vh_composite_qa_answer_expert_content) TextView mExpertContent;
    /**
     * Root of the item; row clicks, long clicks and the login intercept's context come from it.
     */
    private View rootView;

    @Override protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
        // Sizing runs here, once per view rather than on every bind, because the thumbnail size
        // depends only on the screen width.
        resizeImages(view.getContext());
    }

    @SuppressLint("SetTextI18n") public void bindAnswer(final Answer answer, final RxBus rxBus,
            ActivityNavigator activityNavigator, final AccountManager accountManager, final int position,
            Object target, boolean isLast, boolean hasAuth) {
        // The title shows only when the answer has a question with a non-empty title; line breaks
        // are trimmed so it reads as one run of text.
        if (answer.question != null && !TextUtils.isEmpty(answer.question.title)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(StringUtils.trimLineBreaks(answer.question.title));
        } else {
            mTitleText.setVisibility(View.GONE);
        }
        // The description is trimmed and its whitespace collapsed; an empty or null description
        // hides the content view instead.
        if (!TextUtils.isEmpty(answer.description)) {
            mContentText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(answer.description)) {
                mContentText.setText(null);
            } else {
                String content =
                        StringUtils.collapseWhitespace(answer.description.trim());
                mContentText.setText(content);
            }
        } else {
            mContentText.setVisibility(View.GONE);
        }
        // The author name gets the answer_author_suffix string appended. With no author, the
        // avatar is cleared, the default user name is shown and the VIP mark is hidden.
        if (answer.author != null) {
            mAuthorAvatar.setImage(answer.author.avatarUrl);
            mAuthorName.setText(answer.author.name
                    + AndroidApplication.me.getString(R.string.answer_author_suffix));
            mVipIcon.setVisibility(AuthType.isVip(answer.author.authType) ? View.VISIBLE : View.GONE);
        } else {
            mAuthorAvatar.clearImage();
            mAuthorName.setText(R.string.default_user_name);
            mVipIcon.setVisibility(View.GONE);
        }
        // A null or empty image list hides the whole strip. Otherwise each of the three slots
        // shows the image at its index or hides itself. For example, two images show slots 0 and 1
        // and hide the slot 2 wrapper.
        if (answer.images != null && answer.images.size() != 0) {
            mImagesContainer.setVisibility(View.VISIBLE);
            // The label text always includes the full image count, but it becomes visible only for
            // more than three images. Five images, for example, show three thumbnails and a label
            // formatted with 5.
            mMultiImageText.setText(AndroidApplication.me
                    .getString(R.string.question_detail_multi_imgs_template, answer.images.size()));
            for (int i = 0; i < 3; i++) {
                String image;
                if (answer.images.size() > i) {
                    image = answer.images.get(i);
                } else {
                    image = null;
                }
                switch (i) {
                    case 0:
                        mImage0.setVisibility(image == null ? View.GONE : View.VISIBLE);
                        mImage0.setImage(image);
                        break;
                    case 1:
                        mImage1.setVisibility(image == null ? View.GONE : View.VISIBLE);
                        mImage1.setImage(image);
                        break;
                    case 2:
                        // The third slot hides through its wrapper, which also holds the count
                        // label, so the label disappears with it.
                        mImage2Wrapper.setVisibility(image == null ? View.GONE : View.VISIBLE);
                        mImage2.setImage(image);
                        mMultiImageText.setVisibility(answer.images.size() > 3 ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        } else {
            mImagesContainer.setVisibility(View.GONE);
        }
        // A missing socialStat counts as zero comments and zero praises. The helper then picks a
        // label or a unit-formatted count for that number.
        int commentCount = 0;
        if (answer.socialStat != null) {
            commentCount = answer.socialStat.commentCount;
        }
        mCommentCountText.setText(StringUtils.commentLabelOrText(mCommentCountText.getContext(),
                StringUtils.formatCountWithUnit(commentCount, mCommentCountText.getContext()), commentCount));
        int praiseCount = 0;
        if (answer.socialStat != null) {
            praiseCount = answer.socialStat.praiseCount;
        }
        mPraiseCountText.setText(StringUtils.praiseLabelOrText(mPraiseCountText.getContext(),
                StringUtils.formatCountWithUnit(praiseCount, mPraiseCountText.getContext()), praiseCount));
        // The praise icon mirrors answer.praised, and the divider is dropped for the last item.
        mPraiseIcon.setImageResource(
                answer.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
        mDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);

        // A row tap posts ShareParams with the answer id, position, abtest, pvid and the question
        // title, which may be null.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                ShareParams shareParams =
                        new ShareParams(answer.id, position, answer.abtest, answer.pvid, answer.question != null ?
                                answer.question.title :
                                null);
                rxBus.post(shareParams);
            }
        });
        // A title tap posts only when the question id is non-empty; a missing question or id makes
        // the tap do nothing.
        RxView.clicks(mTitleText).subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        String questionId = answer.question != null ? answer.question.id : null;
                        if (!TextUtils.isEmpty(questionId)) {
                            NamedImageItem imageItem =
                                    new NamedImageItem(questionId, position, answer.abtest, answer.pvid);
                            rxBus.post(imageItem);
                        }
                    }
                });
        // A comment tap posts the same ShareParams as a row tap plus a trailing true flag.
        RxView.clicks(mCommentContainer).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                rxBus.post(
                        new ShareParams(answer.id, position, answer.abtest, answer.pvid, answer.question != null ?
                                answer.question.title :
                                null, true));
            }
        });
        // throttleFirst passes the first tap and ignores further taps for 1200 ms, so a double tap
        // sends a single praise toggle.
        RxView.clicks(mPraiseContainer).throttleFirst(1200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // Signed in, the icon and count flip at once and ScoredItem carries the answer id
                // and the new praised state (the page praises it); otherwise the login intercept opens.
                if (accountManager.shouldRefresh()) {
                    // The flip is computed from the bound answer, which is not changed here. For
                    // example, praiseCount 10 with praised false shows 11 and the selected icon
                    // and posts checked true; praised true shows 9.
                    mPraiseIcon.setImageResource(!answer.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
                    int count = (answer.socialStat != null ? answer.socialStat.praiseCount : 0) + (answer.praised ? -1 : 1);
                    mPraiseCountText.setText(StringUtils.praiseLabelOrText(mPraiseCountText.getContext(),
                            StringUtils.formatCountWithUnit(count, mPraiseCountText.getContext()), count));
                    ScoredItem item = new ScoredItem();
                    item.title = answer.id;
                    item.checked = !answer.praised;
                    rxBus.post(item);
                } else {
                    AndroidApplication.me.getApplicationComponent().activityNavigator().openLoginIntercept(rootView.getContext());
                }
            }
        });

        // One action serves both the avatar and the name, posting a UserEntry built from
        // answer.author.
        Action1<Void> toUserDetail = new Action1<Void>() {
            @Override public void call(Void aVoid) {
                UserEntry userEntry = new UserEntry(answer.author);
                rxBus.post(userEntry);
            }
        };
        RxView.clicks(mAuthorAvatar).subscribe(toUserDetail);
        RxView.clicks(mAuthorName).subscribe(toUserDetail);

        // With hasAuth, long presses on the avatar, name, title or row each post an IdTitle
        // carrying 35 and the answer id.
        if (hasAuth) {
            final Action1<Void> deleteAnswerClickAction = new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    IdTitle idTitle = new IdTitle(35, answer.id);
                    rxBus.post(idTitle);
                }
            };
            RxView.longClicks(mAuthorAvatar).subscribe(deleteAnswerClickAction);
            RxView.longClicks(mAuthorName).subscribe(deleteAnswerClickAction);
            RxView.longClicks(mTitleText).subscribe(deleteAnswerClickAction);
            RxView.longClicks(rootView).subscribe(deleteAnswerClickAction);
        } else {
            // Setting the listeners to null removes long-click handlers left by an earlier hasAuth
            // bind of this recycled view.
            mAuthorAvatar.setOnLongClickListener(null);
            mAuthorName.setOnLongClickListener(null);
            mTitleText.setOnLongClickListener(null);
            rootView.setOnLongClickListener(null);
        }
    }

    /**
     * Each thumbnail is square, with a side of (screen width − 56dp) / 3, and the strip is made
     * that tall. For example, a 1080px screen at 3x density gives (1080 − 168) / 3 = 304px.
     */
    private void resizeImages(Context context) {
        int hGap = DeviceUtils.dpToPx(context, 56);
        int width = (DeviceUtils.getScreenWidth(context) - hGap) / 3;

        ViewGroup.LayoutParams containerParams = mImagesContainer.getLayoutParams();
        containerParams.height = width;
        mImagesContainer.setLayoutParams(containerParams);

        ViewGroup.LayoutParams image0Params = mImage0.getLayoutParams();
        image0Params.height = width;
        image0Params.width = width;
        mImage0.setLayoutParams(image0Params);

        ViewGroup.LayoutParams image1Params = mImage1.getLayoutParams();
        image1Params.height = width;
        image1Params.width = width;
        mImage1.setLayoutParams(image1Params);

        // The third slot sizes its wrapper rather than the image, so the wrapper keeps the same
        // square as the other two slots.
        ViewGroup.LayoutParams image2Params = mImage2Wrapper.getLayoutParams();
        image2Params.height = width;
        image2Params.width = width;
        mImage2Wrapper.setLayoutParams(image2Params);
    }
}
