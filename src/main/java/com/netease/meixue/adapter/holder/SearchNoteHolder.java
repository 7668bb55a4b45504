/*
 * Shows two note summaries side by side, a left and a right cell. Each cell has a square image, a
 * product name, a star-and-text line, a praise count and icon, an optional author line and an
 * essence badge. The constructor sizes both cells once from the screen width. bindPair fills each
 * cell, hides an absent side, wires throttled tap handlers that report exposure and praise
 * positions to the click listener, and finally evens out the text height of the two cells.
 * updateLeftPraise and updateRightPraise refresh only the praise part and can be called on their
 * own.
 */
package com.netease.meixue.adapter.holder;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeAdapter;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.navigation.BrandNavigator;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.PraiseView;

import java.util.concurrent.TimeUnit;

public class SearchNoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_product_container)
    ViewGroup mLContainer;

    @BindView(R.id.home_reco_product_image)
    BeautyImageView mLImage;

    @BindView(R.id.home_reco_product_star)
    ViewGroup mLBorder;

    @BindView(R.id.home_reco_product_brand)
    TextView mLTitleText;

    @BindView(R.id.home_reco_product_text)
    TextView mLContentText;

    @BindView(R.id.home_reco_product_praise)
    TextView mLPraisedCount;

    @BindView(R.id.home_reco_product_author_avatar)
    BeautyImageView mLeftAuthorAvatar;

    @BindView(R.id.home_reco_product_author_name)
    TextView mLeftAuthorName;

    @BindView(R.id.home_reco_product_author)
    View mLeftAuthorLayout;

    @BindView(R.id.home_reco_product_ll_praise)
    LinearLayout mLlLeftPraise;

    @BindView(R.id.home_reco_product_iv_praise)
    PraiseView mIvLeftPraise;

    @BindView(R.id.home_reco_product_essence_icon)
    View essenceIconLeft;

    @BindView(R.id.home_reco_product_container_r)
    ViewGroup mRContainer;

    @BindView(R.id.home_reco_product_image_r)
    BeautyImageView mRImage;

    @BindView(R.id.home_reco_product_star_r)
    ViewGroup mRBorder;

    @BindView(R.id.home_reco_product_brand_r)
    TextView mRTitleText;

    @BindView(R.id.home_reco_product_text_r)
    TextView mRContentText;

    @BindView(R.id.home_reco_product_praise_r)
    TextView mRPraisedCount;

    @BindView(R.id.home_reco_product_author_avatar_r)
    BeautyImageView mRightAuthorAvatar;

    @BindView(R.id.home_reco_product_author_name_r)
    TextView mRightAuthorName;

    @BindView(R.id.home_reco_product_author_r)
    View mRightAuthorLayout;

    @BindView(R.id.home_reco_product_ll_praise_r)
    LinearLayout mLlRightPraise;

    @BindView(R.id.home_reco_product_iv_praise_r)
    PraiseView mIvRightPraise;

    @BindView(R.id.home_reco_product_essence_icon_r)
    View essenceIconRight;

    /**
     * Pixel width above which a cell's one-line text counts as too long; it is set to the cell
     * width minus 20dp.
     */
    private int maxTextWidth;
    /**
     * Parent's context, used by buildStyledText to read the star label string.
     */
    private Context context;
    private BrandNavigator listener;

    /**
     * Same as bindPair; pos is the row index from which each side's exposure and praise positions
     * are derived.
     */
    public void bind(NoteSummary left, NoteSummary right, boolean singleRow, HomeAdapter.ClickListener clickListener, int pos) {
        bindPair(left, right, singleRow, clickListener, pos);
    }

    public SearchNoteHolder(ViewGroup parent, BrandNavigator listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_note, parent, false));
        ButterKnife.bind(this, itemView);
        mLeftAuthorAvatar.init();
        mRightAuthorAvatar.init();
        context = parent.getContext();
        this.listener = listener;

        int screenWidth = DisplayUtils.getScreenWidth(parent.getContext());
        // The two cells share the screen width minus 36dp of margins. For example, a 1080px screen
        // at 3px per dp gives (1080 - 108) / 2 = 486px per cell.
        int width = (screenWidth - DisplayUtils.dpToPx(parent.getContext(), 36.0F)) / 2;

        // Both images become squares of the cell width, 486 by 486 in the example.
        ViewGroup.LayoutParams lp = mLImage.getLayoutParams();
        ViewGroup.LayoutParams rp = mRImage.getLayoutParams();
        lp.width = width;
        lp.height = width;
        mLImage.setLayoutParams(lp);
        rp.width = width;
        rp.height = width;
        mRImage.setLayoutParams(rp);

        // Leaves 20dp inside the cell, giving 486 - 60 = 426px in the example; bindPair later
        // compares text widths against this value.
        maxTextWidth = width - DisplayUtils.dpToPx(parent.getContext(), 20.0F);

        lp = mLContainer.getLayoutParams();
        rp = mRContainer.getLayoutParams();
        lp.width = width;
        rp.width = width;

        mLContainer.setLayoutParams(lp);
        mRContainer.setLayoutParams(rp);

        // The star borders are given the same square size as the images.
        lp = mLBorder.getLayoutParams();
        rp = mRBorder.getLayoutParams();
        lp.width = width;
        rp.width = width;
        lp.height = width;
        rp.height = width;

        mLBorder.setLayoutParams(lp);

        mRBorder.setLayoutParams(rp);

        mLeftAuthorAvatar.getHierarchy().setPlaceholderImage(R.drawable.user_default_avatar);
        mRightAuthorAvatar.getHierarchy().setPlaceholderImage(R.drawable.user_default_avatar);
    }

    /**
     * Either note may be null. A null side is made INVISIBLE rather than GONE, so it still takes
     * up its space in the layout. Exposure positions are pos and pos + 1, while praise positions
     * are pos * 2 and pos * 2 + 1. For pos 3 that gives exposure 3 and 4 and praise 6 and 7.
     */
    public void bindPair(final NoteSummary left, final NoteSummary right, boolean singleRow, final HomeAdapter.ClickListener clickListener, final int pos) {
        // Clears both avatars first, so a recycled holder does not keep showing an earlier note's
        // author, even on a side that ends up hidden.
        mLeftAuthorAvatar.clearImage();
        mRightAuthorAvatar.clearImage();

        if (left != null) {
            mLContainer.setVisibility(View.VISIBLE);

            // Shows only the first image; with no images it passes an empty string.
            String url = (left.imageArray == null || left.imageArray.size() == 0) ? "" : left.imageArray.get(0);
            mLImage.setImage(url);

            // The title is the first product name, or null if the map or the list is absent or the
            // list is empty; it is trimmed before display.
            String name = (left.nameMap == null || left.nameMap.productNameList == null ||
                    left.nameMap.productNameList.size() == 0) ? null : left.nameMap.productNameList.get(0);

            mLTitleText.setText(name == null ? null : name.trim());
            mLContentText.setText(buildStyledText(mapEmotionToStars(left.emotion), left.text));

            // throttleFirst lets the first tap through and drops any further taps within 800 ms,
            // so a double tap reports one exposure.
            com.jakewharton.rxbinding.view.RxView.clicks(mLContainer).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (clickListener != null) {
                        clickListener.onNoteExposed(left.id, pos, left.pvid, left.abtest);
                    }
                }
            });

            com.jakewharton.rxbinding.view.RxView.clicks(mLlLeftPraise).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (clickListener != null) {
                        // Praise taps pass the note object itself and its flat index pos * 2.
                        clickListener.onPraiseClick(left, pos *  2);
                    }
                }
            });

            // The author line appears only in single-row mode; without an author, it shows the
            // default avatar and an empty name.
            if (singleRow) {
                mLeftAuthorLayout.setVisibility(View.VISIBLE);
                if (left.author != null) {
                    mLeftAuthorAvatar.setImage(left.author.avatarUrl);
                    mLeftAuthorName.setText(left.author.name == null ? null : left.author.name.trim());
                } else {
                    mLeftAuthorAvatar.setImage(R.drawable.user_default_avatar);
                    mLeftAuthorName.setText("");
                }
            } else {
                mLeftAuthorLayout.setVisibility(View.GONE);
            }

            // Resets to one line, because a recycled holder may still carry two from an earlier
            // bind; the pair check at the end can raise it again.
            mLContentText.setMinLines(1);
            // false here means binding sets the praise state without animating the icon.
            updateLeftPraise(left, false);

            essenceIconLeft.setVisibility(EssenceChecker.isEssence(left.essenceStatus) ? View.VISIBLE : View.GONE);
        } else {
            mLContainer.setVisibility(View.INVISIBLE);
        }

        if (right != null) {
            mRContainer.setVisibility(View.VISIBLE);

            String url = (right.imageArray == null || right.imageArray.size() == 0) ? "" : right.imageArray.get(0);
            mRImage.setImage(url);

            String name = (right.nameMap == null || right.nameMap.productNameList == null ||
                    right.nameMap.productNameList.size() == 0) ? null : right.nameMap.productNameList.get(0);

            mRTitleText.setText(name == null ? null : name.trim());
            mRContentText.setText(buildStyledText(mapEmotionToStars(right.emotion), right.text));

            com.jakewharton.rxbinding.view.RxView.clicks(mRContainer).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    // Unlike the left cell, the right cell also skips the exposure callback when
                    // the note id is empty.
                    if (clickListener != null && !TextUtils.isEmpty(right.id)) {
                        clickListener.onNoteExposed(right.id, pos + 1, right.pvid, right.abtest);
                    }
                }
            });

            com.jakewharton.rxbinding.view.RxView.clicks(mLlRightPraise).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (clickListener != null) {
                        clickListener.onPraiseClick(right, pos *  2 + 1);
                    }
                }
            });

            if (singleRow) {
                mRightAuthorLayout.setVisibility(View.VISIBLE);
                if (right.author != null) {
                    mRightAuthorAvatar.setImage(right.author.avatarUrl);
                    mRightAuthorName.setText(right.author.name == null ? null : right.author.name.trim());
                } else {
                    mRightAuthorAvatar.setImage(R.drawable.user_default_avatar);
                    mRightAuthorName.setText("");
                }
            } else {
                mRightAuthorLayout.setVisibility(View.GONE);
            }

            mRContentText.setMinLines(1);
            updateRightPraise(right, false);

            essenceIconRight.setVisibility(EssenceChecker.isEssence(right.essenceStatus) ? View.VISIBLE : View.GONE);
        } else {
            mRContainer.setVisibility(View.INVISIBLE);
        }

        // The text heights are evened out only when both cells show and single-row mode is on;
        // otherwise each keeps the one-line minimum set above. measure(0, 0) passes UNSPECIFIED
        // specs, so the measured width is the text's unwrapped one-line width.
        if (left != null && right != null && singleRow) {
            // If the text of either side's content takes 2 lines, make both block view 2 lines high
            mLContentText.measure(0, 0);
            mRContentText.measure(0, 0);

            // With maxTextWidth 426, a left text measuring 500px and a right text of 300px give
            // both cells a minimum of two lines, so the two cells stay the same height.
            if (mLContentText.getMeasuredWidth() > maxTextWidth || mRContentText.getMeasuredWidth() > maxTextWidth) {
                mLContentText.setMinLines(2);
                mRContentText.setMinLines(2);
            } else {
                mLContentText.setMinLines(1);
                mRContentText.setMinLines(1);
            }
        }
    }

    /**
     * Maps emotion 1 to 5 stars down to emotion 5 to 1 star, so emotion 2 gives 6 - 2 = 4. Any
     * other value, including 0 and negatives, gives 0, which buildStyledText treats as no rating.
     */
    private int mapEmotionToStars(int emotion) {
        if (1 <= emotion && emotion <= 5) {
            return 6 - emotion;
        } else {
            return 0;
        }
    }

    public void updateLeftPraise(final NoteSummary note, boolean anim) {
        // note must be non-null. The shown text comes from formatCount10k, and praiseLabelOrText
        // then receives both that text and the raw count.
        String praiseCountText = StringUtils.formatCount10k(itemView.getContext(), note.praiseCount);
        mLPraisedCount.setText(StringUtils.praiseLabelOrText(itemView.getContext(), praiseCountText, note.praiseCount));
        mIvLeftPraise.setPraised(note.praised, anim);

        // Praised counts use the primary color; all others use the gray font color.
        if (note.praised) {
            mLPraisedCount.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            mLPraisedCount.setTextColor(itemView.getResources().getColor(R.color.fontGrayColor));
        }
    }


    /**
     * Mirrors updateLeftPraise for the right cell's views.
     */
    public void updateRightPraise(final NoteSummary right, boolean anim) {
        String praiseCountText = StringUtils.formatCount10k(itemView.getContext(), right.praiseCount);
        mRPraisedCount.setText(StringUtils.praiseLabelOrText(itemView.getContext(), praiseCountText, right.praiseCount));
        mIvRightPraise.setPraised(right.praised, anim);

        if (right.praised) {
            mRPraisedCount.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            mRPraisedCount.setTextColor(itemView.getResources().getColor(R.color.fontGrayColor));
        }

    }


    /**
     * With a rating of 1 or more, the line is the rate, then the star label, then "｜" and the
     * trimmed text if any. With no rating, it is just the text.
     */
    private SpannableStringBuilder buildStyledText(int rate, String content) {
        // null content is treated as empty, so a note without text and without a rating yields an
        // empty line.
        content = content == null ? "" : content;
        content = content.trim();

        String stars = null;
        if (rate < 1) {
            stars = null;
        } else {
            stars = rate + context.getString(R.string.holder_home_reco_note_star);
        }

        String styled = stars == null ? content :
                stars + (TextUtils.isEmpty(content) ? "" : "｜" + content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(styled);

        // No rating and ratings 1 and 2 are shown all gray, while ratings 3 to 5 get a red star
        // part. Through mapEmotionToStars, emotions 1 to 3 show red and emotions 4 and 5 show
        // gray.
        if (stars == null || rate < 3) {
            // The span runs to the end of the text; empty text gives an empty span.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                    0, ssb.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6666")),
                    0, stars.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The gray span starts at stars.length() + 1, skipping the one-character separator,
            // which keeps the default text color. For stars of length 3 and content "nice", the
            // 8-character result is red over 0 to 3 and gray over 4 to 8.
            if (!TextUtils.isEmpty(content)) {
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                        stars.length() + 1, ssb.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return ssb;
    }
}
