/*
 * Renders one answer row: the question title, a trimmed description, up to three square thumbnails
 * with a count label, and the praise and comment counts. bindView binds the views and sizes the
 * thumbnails once from the screen width. bindAnswer then fills the views for each answer and
 * connects row taps, long presses and title taps to RxBus events that carry the answer id, the
 * question id and the list position. When allClickable is false, the praise and comment areas stop
 * handling taps. Otherwise a praise tap updates the icon and count at once and posts a ToggleText,
 * or calls navigator.openLoginIntercept when accountManager.shouldRefresh() is false.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.event.AnswerClickEvent;
import com.netease.meixue.event.TitleHolder;
import com.netease.meixue.event.TitleSubtitle;
import com.netease.meixue.event.ToggleText;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MyAnswerHolder extends EpoxyHolder {

    @BindView(R.id.my_answer_title)
    TextView mTitleText;
    @BindView(R.id.my_answer_content)
    TextView mContentText;
    @BindView(R.id.my_answer_img_all_container)
    ViewGroup mAllImagesContainer;
    @BindView(R.id.my_answer_img_1)
    BeautyImageView mImageView1;
    @BindView(R.id.my_answer_img_2)
    BeautyImageView mImageView2;
    @BindView(R.id.my_answer_img_3)
    BeautyImageView mImageView3;
    @BindView(R.id.my_answer_img_container_3)
    ViewGroup mImageContainer3;
    @BindView(R.id.my_answer_img_multi_label)
    TextView mMultiImgLabel;
    @BindView(R.id.my_answer_comment_count)
    TextView mCommentCountText;
    @BindView(R.id.my_answer_comment_icon)
    ImageView mCommentIcon;
    @BindView(R.id.my_answer_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.my_answer_praise_count)
    TextView mPraiseCountText;
    @BindView(R.id.ll_praise)
    LinearLayout llPraised;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Root view of the row; taps and long presses on it produce the row-level events.
     */
    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        this.rootView = view;
        applyImageSize(view.getContext());
    }

    /**
     * answer and answer.socialStat must be non-null. rxBus must be non-null by the time a row,
     * title or long press handler fires, because those handlers post to it directly.
     */
    public void bindAnswer(final Answer answer, final int position, final RxBus rxBus, final AccountManager accountManager,
                           final ActivityNavigator navigator, final boolean allClickable) {
        // A missing question hides the title, and every event posted below then carries a null
        // question id.
        if (answer.question != null) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(answer.question.title);
        } else {
            mTitleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(answer.description)) {
            mContentText.setVisibility(View.VISIBLE);
            mContentText.setText(StringUtils.trimLineBreaks(answer.description));
        } else {
            mContentText.setVisibility(View.GONE);
        }

        if (answer.images == null || answer.images.size() == 0) {
            mAllImagesContainer.setVisibility(View.GONE);
        } else {
            mAllImagesContainer.setVisibility(View.VISIBLE);
            // The label appears only when there are more than three images. For example, 5 images
            // show the first three plus a label built from the count 5.
            mMultiImgLabel.setVisibility(answer.images.size() > 3 ? View.VISIBLE : View.GONE);
            mMultiImgLabel.setText(AndroidApplication.me.getString(R.string.question_detail_multi_imgs_template, answer.images.size()));
            // One image hides slots 2 and 3, two images hide slot 3, and three or more show all
            // three. Slot 1's visibility is never changed here, and slot 3 is shown or hidden
            // through its container.
            if (answer.images.size() <= 1) {
                mImageView1.setImage(answer.images.get(0));
                mImageView2.setVisibility(View.GONE);
                mImageContainer3.setVisibility(View.GONE);
            } else if (answer.images.size() <= 2) {
                mImageView1.setImage(answer.images.get(0));
                mImageView2.setVisibility(View.VISIBLE);
                mImageView2.setImage(answer.images.get(1));
                mImageContainer3.setVisibility(View.GONE);
            } else {
                mImageView1.setImage(answer.images.get(0));
                mImageView2.setVisibility(View.VISIBLE);
                mImageView2.setImage(answer.images.get(1));

                mImageContainer3.setVisibility(View.VISIBLE);
                mImageView3.setImage(answer.images.get(2));
            }
        }
        bindPraise(answer, rxBus, accountManager, navigator, allClickable);
        mCommentCountText.setText(StringUtils.formatCommentCount(answer.socialStat.commentCount));

        // throttleFirst passes at most one tap per 200 ms to the bus.
        RxView.clicks(rootView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        rxBus.post(new AnswerClickEvent(answer.id, answer.question != null ? answer.question.id : null, position));
                    }
                });

        // Giving the title its own click handler makes it clickable, so a tap on it posts
        // TitleHolder instead of the row's AnswerClickEvent.
        RxView.clicks(mTitleText)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TitleHolder event = new TitleHolder(answer.question != null ? answer.question.id : null);
                        event.position = position;
                        rxBus.post(event);
                    }
                });

        RxView.longClicks(rootView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AnswerClickEvent event = new AnswerClickEvent(answer.id, answer.question != null ? answer.question.id : null, position);
                        // A long press posts the same event as a tap, but marked action 2.
                        event.action = 2;
                        rxBus.post(event);
                    }
                });

        // When allClickable is true, a comment tap posts TitleSubtitle without throttling.
        if (allClickable) {
            RxView.clicks(llComment)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            rxBus.post(new TitleSubtitle(answer.id, answer.question != null ? answer.question.id : null, position));
                        }
                    });
        } else {
            llComment.setOnClickListener(null);
            // setOnClickListener leaves the view clickable; taps go to the row again.
            llComment.setClickable(false);
        }
    }

    /**
     * Runs once per bindView, because the size depends only on the screen width. For example, with
     * a 1080 px screen and 56dp equal to 168 px, each side is (1080 - 168) / 3 = 304 px; integer
     * division drops any remainder.
     */
    private void applyImageSize(Context context) {
        // Three square images per row, minus the 56dp of horizontal padding
        int imgSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 56.0f)) / 3;
        // The container height equals one thumbnail, so the image strip is exactly one image tall.
        ViewGroup.LayoutParams allImgContainerParams = mAllImagesContainer.getLayoutParams();
        allImgContainerParams.height = imgSize;
        mAllImagesContainer.setLayoutParams(allImgContainerParams);

        ViewGroup.LayoutParams params1 = mImageView1.getLayoutParams();
        params1.height = imgSize;
        params1.width = imgSize;
        mImageView1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = mImageView2.getLayoutParams();
        params2.height = imgSize;
        params2.width = imgSize;
        mImageView2.setLayoutParams(params2);

        // Slot 3 is sized through its container, not through mImageView3 directly.
        ViewGroup.LayoutParams params3 = mImageContainer3.getLayoutParams();
        params3.height = imgSize;
        params3.width = imgSize;
        mImageContainer3.setLayoutParams(params3);
    }

    /**
     * Sets the praise icon and count from the answer. When allClickable is true, it also attaches
     * a tap handler throttled to one tap per 300 ms.
     */
    private void bindPraise(final Answer answer, final RxBus rxBus, final AccountManager accountManager,
                            final ActivityNavigator navigator, final boolean allClickable) {
        mPraiseCountText.setText(StringUtils.formatPraiseCount(answer.socialStat.praiseCount));
        mPraiseIcon.setImageResource(answer.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
        if (allClickable) {
            RxView.clicks(llPraised).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Nothing happens unless rxBus, accountManager and navigator are all non-null.
                    if (rxBus != null) {
                        if (accountManager != null && navigator != null) {
                            if (accountManager.shouldRefresh()) {
                                // The icon and count show the toggled state at once; for example,
                                // a praised answer with count 10 shows grey and 9. answer.praised
                                // is not changed here, so ToggleText carries the state from before
                                // the tap.
                                mPraiseIcon.setImageResource(!answer.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
                                mPraiseCountText.setText(StringUtils.formatPraiseCount(answer.praised ? answer.socialStat.praiseCount - 1 : answer.socialStat.praiseCount + 1));
                                rxBus.post(new ToggleText(answer.id, answer.praised));
                            } else {
                                // When shouldRefresh() is false, the login intercept opens instead
                                // and the icon and count stay as they were.
                                navigator.openLoginIntercept(rootView.getContext());
                            }
                        }
                    }
                }
            });
        } else {
            llPraised.setOnClickListener(null);
            // setOnClickListener leaves the view clickable; taps go to the row again.
            llPraised.setClickable(false);
        }
    }
}
