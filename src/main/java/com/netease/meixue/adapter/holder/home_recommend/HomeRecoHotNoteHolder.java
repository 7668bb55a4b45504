/*
 * Shows two note cards side by side. Each card has an image, a product title, a rating-and-text
 * content line and an optional author row. The constructor sizes the images, borders and
 * containers to half the screen width and stores textWidth. bind fills each side on its own and
 * hides a missing side. When both notes have authors, bind measures both content lines and gives
 * them the same minimum line count. emotionToStars turns the note's emotion into a count, and
 * buildContentText turns that count and the text into a coloured content line.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.navigation.AppRouter;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class HomeRecoHotNoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_hot_note_l_container)
    ViewGroup mLContainer;
    @BindView(R.id.home_reco_hot_note_r_container)
    ViewGroup mRContainer;
    @BindView(R.id.home_reco_hot_note_l_border)
    ViewGroup mLBorder;
    @BindView(R.id.home_reco_hot_note_r_border)
    ViewGroup mRBorder;
    @BindView(R.id.home_reco_hot_note_l_image)
    BeautyImageView mLImage;
    @BindView(R.id.home_reco_hot_note_r_image)
    BeautyImageView mRImage;
    @BindView(R.id.home_reco_hot_note_l_title)
    TextView mLTitleText;
    @BindView(R.id.home_reco_hot_note_r_title)
    TextView mRTitleText;
    @BindView(R.id.home_reco_hot_note_l_content)
    TextView mLContentText;
    @BindView(R.id.home_reco_hot_note_r_content)
    TextView mRContentText;

    @BindView(R.id.author_layout_l)
    View mLeftAuthorLayout;
    @BindView(R.id.author_avatar_l)
    BeautyImageView mLeftAuthorAvatar;
    @BindView(R.id.author_name_l)
    TextView mLeftAuthorName;

    @BindView(R.id.author_layout_r)
    View mRightAuthorLayout;
    @BindView(R.id.author_avatar_r)
    BeautyImageView mRightAuthorAvatar;
    @BindView(R.id.author_name_r)
    TextView mRightAuthorName;

    private Context context;
    private AppRouter router;
    /**
     * Card width minus 20dp. bind compares it with the unwrapped, single-line width of each
     * content line to decide whether the text overflows.
     */
    private int textWidth;

    public HomeRecoHotNoteHolder(ViewGroup parent, AppRouter router) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_home_reco_hot_note, parent, false));
        ButterKnife.bind(this, itemView);

        // Both avatars are drawn as circles for the life of the holder.
        mLeftAuthorAvatar.setCircle();
        mRightAuthorAvatar.setCircle();

        context = parent.getContext();
        this.router = router;

        // Half the screen after a 3dp gap. For example, on a 1080px screen where 3dp is 9px, (1080
        // - 9) / 2 = 535 with integer division.
        final int itemWidth = (DisplayUtils.getScreenWidth(parent.getContext())
                - DisplayUtils.dpToPx(parent.getContext(), 3.0F)) / 2;
        // Images and borders get the same width and height, so each card's picture is square.
        ViewGroup.LayoutParams lLayoutParams = mLImage.getLayoutParams();
        ViewGroup.LayoutParams rLayoutParams = mRImage.getLayoutParams();
        lLayoutParams.width = itemWidth;
        lLayoutParams.height = itemWidth;
        mLImage.setLayoutParams(lLayoutParams);
        rLayoutParams.width = itemWidth;
        rLayoutParams.height = itemWidth;
        mRImage.setLayoutParams(rLayoutParams);
        // Continuing the example, if 20dp is 60px, then textWidth = 535 - 60 = 475.
        textWidth = itemWidth - DisplayUtils.dpToPx(parent.getContext(), 20.0F);

        lLayoutParams = mLContainer.getLayoutParams();
        rLayoutParams = mRContainer.getLayoutParams();
        lLayoutParams.width = itemWidth;
        rLayoutParams.width = itemWidth;
        mLContainer.setLayoutParams(lLayoutParams);
        mRContainer.setLayoutParams(rLayoutParams);

        lLayoutParams = mLBorder.getLayoutParams();
        rLayoutParams = mRBorder.getLayoutParams();
        lLayoutParams.width = itemWidth;
        rLayoutParams.width = itemWidth;
        lLayoutParams.height = itemWidth;
        rLayoutParams.height = itemWidth;
        mLBorder.setLayoutParams(lLayoutParams);
        mRBorder.setLayoutParams(rLayoutParams);

        // The default avatar shows while an author image loads.
        mLeftAuthorAvatar.getHierarchy().setPlaceholderImage(R.drawable.user_default_avatar);
        mRightAuthorAvatar.getHierarchy().setPlaceholderImage(R.drawable.user_default_avatar);
    }

    public void bind(final NoteSummary leftNote, final NoteSummary rightNote, boolean hasAuthor) {
        // Both avatars are cleared before this bind assigns anything, so neither side shows a
        // picture from the previous note.
        mLeftAuthorAvatar.clearImage();
        mRightAuthorAvatar.clearImage();

        if (leftNote != null) {
            mLContainer.setVisibility(View.VISIBLE);
            // Uses the first image, or an empty string when the list is null or empty.
            mLImage.setImage(leftNote.imageArray != null && leftNote.imageArray.size() != 0
                    ? leftNote.imageArray.get(0) : "");

            // The title is the first product name. It stays null when nameMap or its list is
            // missing or empty.
            String title = null;
            if (leftNote.nameMap != null && leftNote.nameMap.productNameList != null
                    && leftNote.nameMap.productNameList.size() != 0) {
                title = leftNote.nameMap.productNameList.get(0);
            }
            mLTitleText.setText(title == null ? null : title.trim());
            mLContentText.setText(buildContentText(emotionToStars(leftNote.emotion), leftNote.text));

            // Each bind subscribes to a new click stream on the container. throttleFirst lets the
            // first tap through and drops further taps for 800ms, so a quick double tap opens the
            // detail page once.
            RxView.clicks(mLContainer)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            router.openNoteDetail(context, leftNote.id);
                        }
                    });

            if (hasAuthor) {
                mLeftAuthorLayout.setVisibility(View.VISIBLE);
                if (leftNote.author != null) {
                    mLeftAuthorAvatar.setImage(leftNote.author.avatarUrl);
                    mLeftAuthorName.setText(leftNote.author.name == null ? null : leftNote
                            .author.name.trim());
                } else {
                    // When there is no author, the row still shows, with the default avatar and an
                    // empty name.
                    mLeftAuthorAvatar.setImage(R.drawable.user_default_avatar);
                    mLeftAuthorName.setText("");
                }
            } else {
                mLeftAuthorLayout.setVisibility(View.GONE);
            }

            // Resets to one line. The equal-height step at the end of bind may raise this to two.
            mLContentText.setMinLines(1);
        } else {
            // INVISIBLE keeps the empty column's space, so the other card does not move.
            mLContainer.setVisibility(View.INVISIBLE);
        }

        if (rightNote != null) {
            mRContainer.setVisibility(View.VISIBLE);
            mRImage.setImage(rightNote.imageArray != null && rightNote.imageArray.size() != 0
                    ? rightNote.imageArray.get(0) : "");

            String title = null;
            if (rightNote.nameMap != null && rightNote.nameMap.productNameList != null
                    && rightNote.nameMap.productNameList.size() != 0) {
                title = rightNote.nameMap.productNameList.get(0);
            }
            mRTitleText.setText(title == null ? null : title.trim());
            mRContentText.setText(buildContentText(emotionToStars(rightNote.emotion), rightNote
                    .text));

            RxView.clicks(mRContainer)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            router.openNoteDetail(context, rightNote.id);
                        }
                    });

            if (hasAuthor) {
                mRightAuthorLayout.setVisibility(View.VISIBLE);
                if (rightNote.author != null) {
                    mRightAuthorAvatar.setImage(rightNote.author.avatarUrl);
                    // A null author name is passed through as null, so trim is never called on it.
                    mRightAuthorName.setText(rightNote.author.name != null ? rightNote.author.name
                            .trim() : null);
                } else {
                    mRightAuthorAvatar.setImage(R.drawable.user_default_avatar);
                    mRightAuthorName.setText("");
                }
            } else {
                mRightAuthorLayout.setVisibility(View.GONE);
            }

            mRContentText.setMinLines(1);
        } else {
            // Same as the left side. A null right note leaves an invisible but space-holding
            // column.
            mRContainer.setVisibility(View.INVISIBLE);
        }

        // keep both columns the same height when either content line overflows
        if (leftNote != null && rightNote != null && hasAuthor) {
            // measure(0, 0) uses the unspecified mode for both sizes, so the measured width is the
            // full text on one line. For example, a left line measuring 520px against a textWidth
            // of 475 gives both lines a minimum of two lines.
            mLContentText.measure(0, 0);
            mRContentText.measure(0, 0);
            if (mLContentText.getMeasuredWidth() > textWidth || mRContentText.getMeasuredWidth()
                    > textWidth) {
                mLContentText.setMinLines(2);
                mRContentText.setMinLines(2);
            } else {
                mLContentText.setMinLines(1);
                mRContentText.setMinLines(1);
            }
        }
    }

    // maps emotion 1..5 to 5..1 stars; anything else gives 0
    private int emotionToStars(int emotion) {
        if (emotion < 1 || emotion > 5) {
            return 0;
        } else {
            // For example, emotion 2 gives 5 - 2 + 1 = 4.
            return 5 - emotion + 1;
        }
    }

    /**
     * Builds the content line as the star count followed by the star label string, then the
     * separator "｜", then the trimmed text. When stars is 0, only the text is used. A null passage
     * is treated as empty.
     */
    private SpannableStringBuilder buildContentText(int stars, String passage) {
        if (passage == null) {
            passage = "";
        }
        passage = passage.trim();

        // Null when stars is below 1. For example, 4 stars gives "4" followed by the label.
        String bracketStars = stars < 1 ? null : "" + stars + context.getString(R.string
                .holder_home_reco_note_star);
        // The separator is added only when there is text. So 4 stars with no text gives just the
        // star part, and 0 stars with "ok" gives "ok".
        final String content = bracketStars == null ? passage : bracketStars + (TextUtils
                .isEmpty(passage) ? "" : "｜" + passage);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Only 3 stars or more get the #ff6666 colour, applied to the star part alone.
        if (bracketStars != null && stars >= 3) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6666")), 0,
                    bracketStars.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(passage)) {
                // Adding 1 skips the one-character separator, so the grey span starts at the first
                // character of the text.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), bracketStars
                                .length() + 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            // With fewer than 3 stars, or none, the whole line is grey, including any star part.
            // For empty content, the span covers 0 to 0.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, builder
                            .length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return builder;
    }


}
