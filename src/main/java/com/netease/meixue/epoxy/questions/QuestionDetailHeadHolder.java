/*
 * Fills the header of a question detail screen: the title, read and follow counts, first image,
 * description, follow button and category label. bindQuestion sets the fixed parts at once. It
 * then shows the description at three lines and, after layout, decides whether the fold view is
 * needed by checking the laid-out text for ellipsis. Tapping the fold view or the text expands the
 * description to all lines and hides the fold view. Follow, category and image taps are posted as
 * events on the RxBus passed in, and nothing is posted when that bus is null.
 */
package com.netease.meixue.epoxy.questions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.event.CategorySelectEvent;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.event.QuestionFlag;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.view.CustomEllipsisTextView;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;
import com.netease.meixue.view.widget.textview.SpannableTouchListener;

public class QuestionDetailHeadHolder extends ButterKnifeEpoxyHolder {
    /**
     * These views are injected by QuestionDetailHeadHolder_ViewBinding when the holder's view is
     * bound.
     */
    @BindView(R.id.vh_question_detail_head_title)
    TextView mTitleText;
    @BindView(R.id.vh_question_detail_head_content)
    CustomEllipsisTextView mContentText;
    @BindView(R.id.vh_question_detail_head_follow)
    FollowView mFollowText;
    @BindView(R.id.vh_question_detail_content_fold)
    View mContentFold;
    @BindView(R.id.vh_question_detail_head_read_follow_count_text)
    TextView mReadFollowCountText;
    @BindView(R.id.vh_question_detail_image)
    BeautyImageView mImage;
    @BindView(R.id.category_label)
    TextView mCategoryLabel;

    /**
     * Called before the text is set, both on the first bind and on expand; the label is drawn in a
     * transparent color, so it stays invisible.
     */
    private void setupEllipsis() {
        mContentText.setEllipsisLabel(R.string.ellipsis_question_content_holder);
        mContentText.setEllipsisLabelColor(Color.TRANSPARENT);
    }

    /**
     * The listener removes itself after its first call, so the fold check and the text reset run
     * once for each call of this method, and the work is posted to run after that layout pass.
     */
    private void bindDescription(Object target, Question question) {
        final Object actionTarget = target;
        final Question mQuestion = question;

        // Once the content is laid out, decide whether the fold button is needed
        mContentText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContentText.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fold view stays visible when either ellipsis check finds the last
                        // line cut; text that fits in three lines sets it to GONE.
                        mContentFold.setVisibility(shouldShowFold() ? View.VISIBLE : View.GONE);

                        // The same highlighted text is set again, with a fresh touch listener,
                        // once the first layout is known.
                        CharSequence text = TextHelper.highlightMentionsDefault(actionTarget, mQuestion.description);
                        setContentTouchListener(text);
                        mContentText.setText(text);
                        mContentText.requestLayout();
                    }
                });

                // removeGlobalOnLayoutListener is the deprecated name of
                // removeOnGlobalLayoutListener; without this call the block would run again on
                // every layout pass.
                mContentText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    // Spans are only touchable while the content is shown in full
    @SuppressLint("ClickableViewAccessibility")
    private void setContentTouchListener(final CharSequence text) {
        // Delayed 200 ms so the check reads the layout made for the text just set; while the text
        // is cut, removing the touch listener lets a tap reach the click listener that expands it.
        mContentText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTextEllipsized() || mContentText.isEllipsized()) {
                    mContentText.setOnTouchListener(null);
                } else {
                    // The cast requires the highlighted text to be a Spannable.
                    mContentText.setOnTouchListener(new
                            SpannableTouchListener((Spannable) text));
                }
            }
        }, 200);
    }

    public void bindQuestion(final Question question, final RxBus rxBus, final Object target) {
        // Starts collapsed at three lines, which also resets a reused holder that was left
        // expanded by an earlier question.
        mContentText.setMaxLines(3);
        mTitleText.setText(question.title);
        mReadFollowCountText.setText(buildCountText(question));

        bindImage(question, rxBus);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on text that is already expanded or short do nothing, since neither
                // ellipsis check then finds a cut line.
                if (shouldShowFold()) {
                    setupEllipsis();
                    // Integer.MAX_VALUE lines removes the limit, so the whole description shows
                    // and the fold view stays hidden for the rest of this bind.
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    CharSequence text = TextHelper.highlightMentionsDefault(target, question.description);
                    setContentTouchListener(text);
                    mContentText.setText(text);
                    mContentText.requestLayout();
                    mContentFold.setVisibility(View.GONE);
                }
            }
        };

        mContentFold.setOnClickListener(onClickListener);
        mContentText.setOnClickListener(onClickListener);

        // A null or empty description hides the content view and the fold view.
        if (!TextUtils.isEmpty(question.description)) {
            setupEllipsis();
            mContentText.setVisibility(View.VISIBLE);
            CharSequence text = TextHelper.highlightMentionsDefault(target, question.description);
            setContentTouchListener(text);
            mContentText.setText(text);
            mContentText.requestLayout();

            // The text is set now and again after layout, once the three-line layout can be
            // checked for ellipsis.
            bindDescription(target, question);

        } else {
            mContentText.setVisibility(View.GONE);
            mContentFold.setVisibility(View.GONE);
        }

        Context context = mFollowText.getContext();

        mFollowText.setFollowStatus(question.followed);

        // Each tap posts a QuestionFlag on the bus; the follow state is only displayed here from
        // question.followed and is not changed by the tap.
        com.jakewharton.rxbinding.view.RxView.clicks(mFollowText).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    rxBus.post(new QuestionFlag());
                }
            }
        });

        // A null category shows the all-categories label instead of the template filled with a
        // name.
        if (question.category == null) {
            mCategoryLabel.setText(context.getString(R.string.question_all_category));
        } else {
            mCategoryLabel.setText(context.getString(R.string.question_category_label_template, question.category.name));
        }

        // Posts the tapped category; a null category is sent as a CategorySelectEvent with a null
        // id and name, matching the all-categories label.
        com.jakewharton.rxbinding.view.RxView.clicks(mCategoryLabel).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                IdNamePair category = question.category;
                if (rxBus != null) {
                    CategorySelectEvent event;
                    if (category == null) {
                        event = new CategorySelectEvent(null, null);
                    } else {
                        event = new CategorySelectEvent(category.id, category.name);
                    }
                    rxBus.post(event);
                }
            }
        });
    }

    /**
     * Only the first media entry is used, and only when it is an ImageMedia; otherwise the image
     * view is hidden and the url stays null, so taps post nothing.
     */
    private void bindImage(final Question question, final RxBus rxBus) {
        String imageUrl = null;
        if (question.medias == null || question.medias.size() <= 0 || !(question.medias.get(0) instanceof ImageMedia)) {
            mImage.setVisibility(View.GONE);
        } else {
            ImageMedia imageMedia = (ImageMedia) question.medias.get(0);

            mImage.setVisibility(View.VISIBLE);
            imageUrl = imageMedia.url;

            // Scales the image to the screen width less 30 dp, keeping its aspect ratio in integer
            // pixels: on a 1080 px wide screen at 3x density, 1080 - 90 = 990, and a 1000 by 500
            // image gives 990 * 500 / 1000 = 495 px. A zero or negative width skips the division
            // and yields 0.
            int imageHeight = imageMedia.width > 0
                    ? (DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 30.0F))
                            * imageMedia.height / imageMedia.width
                    : 0;
            ViewGroup.LayoutParams params = mImage.getLayoutParams();
            // A height of 0 or less falls back to 120 dp.
            params.height = imageHeight > 0 ? imageHeight : DeviceUtils.dpToPx(context, 120.0F);
            mImage.setLayoutParams(params);

            mImage.setImage(imageUrl);
        }

        final String url = imageUrl;
        // Taps post an ImageClickEvent only when the bus is set and the url is non-empty.
        com.jakewharton.rxbinding.view.RxView.clicks(mImage).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null && !TextUtils.isEmpty(url)) {
                    rxBus.post(new ImageClickEvent(url, 0));
                }
            }
        });
    }

    /**
     * Both counts default to 0 when socialStat is null, and a zero count drops its part: a read
     * count of 0 and a follow count of 12 give only the follow text, with no leading gap, and two
     * zero counts give an empty string. When both counts are nonzero, three spaces separate the
     * parts.
     */
    private String buildCountText(Question question) {
        int readCount = 0;
        int followCount = 0;
        if (question.socialStat != null) {
            readCount = question.socialStat.readCount;
        }

        if (question.socialStat != null) {
            followCount = question.socialStat.followCount;
        }

        String readText = "";
        String followText = "";
        if (readCount != 0) {
            readText = AndroidApplication.me.getString(R.string.question_read_template, StringUtils.formatCountWithUnit(readCount, AndroidApplication.me));
        }
        if (followCount != 0) {
            followText = AndroidApplication.me.getString(R.string.question_follow_template, StringUtils.formatCountWithUnit(followCount, AndroidApplication.me));
        }

        return readText + (TextUtils.isEmpty(readText) ? "" : "   ") + followText;
    }


    /**
     * True when the platform layout reports an ellipsis on the last line or the custom view
     * reports itself ellipsized; either one is enough.
     */
    private boolean shouldShowFold() {
        return isTextEllipsized() || mContentText.isEllipsized();
    }

    private boolean isTextEllipsized() {
        boolean isEllipsized = false;
        // getLayout is null before the first layout, and the text then counts as not cut.
        Layout layout = mContentText.getLayout();
        if (layout != null) {
            final int lines = layout.getLineCount();
            // Only the last line is checked, since under a line limit the cut text ends there.
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                isEllipsized = true;
            }
        }
        return isEllipsized;
    }

}
