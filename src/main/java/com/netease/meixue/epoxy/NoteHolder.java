/*
 * Fills one note card in an Epoxy list: bindView looks up the child views once, then bindNote runs
 * for each note to pick the cover image, set the essence badge and the product title, and fill the
 * rest according to displayMode. Mode 1 shows the author, the praise count and a star line merged
 * with the note text. Mode 2 shows the text, a star line with an emotion word, and the praise
 * count. Long clicks and plain clicks on the whole card go to the two subjects passed to the
 * constructor, and a null subject turns that handling off. bindView must run before bindNote
 * because rootView and defaultScaleType are set there.
 */
package com.netease.meixue.epoxy;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteHolder extends EpoxyHolder {
    private View rootView;

    @BindView(R.id.vh_note_image)
    BeautyImageView mImage;

    @BindView(R.id.vh_note_title)
    TextView mTitle;

    @BindView(R.id.vh_note_content)
    TextView mContent;

    @BindView(R.id.vh_note_stars)
    TextView mStars;

    @BindView(R.id.vh_note_praise_count)
    TextView mPraiseCount;

    @BindView(R.id.vh_note_author_avatar)
    BeautyImageView mAuthorAvatar;

    @BindView(R.id.vh_note_author_name)
    TextView mAuthorName;

    @BindView(R.id.vh_note_author_avatar_vip)
    View mVip;

    @BindView(R.id.iv_essence)
    ImageView mIvEssence;


    /**
     * Receives a RepoViewData when the card is long-clicked; null means long clicks are not
     * handled.
     */
    private rx.subjects.PublishSubject<RepoViewData> imageClickObserver;

    /**
     * Receives a RepoTrackData when the card is clicked; null means clicks are not handled.
     */
    private rx.subjects.PublishSubject<RepoTrackData> contentClickObserver;

    /**
     * 1 or 2 selects the set of views bindNote fills; any other value binds only the image, the
     * essence badge and the title. The initial 1 is replaced by the constructor.
     */
    private int displayMode = 1;

    /**
     * Passed to EssenceChecker.isEssence to decide whether the essence badge shows, so every note
     * bound by this holder gets the same badge state.
     */
    private int essenceLevel;

    /**
     * Scale type the layout gave mImage, captured in bindView so bindNote can undo the CENTER
     * scaling used for user-defined products.
     */
    private ScalingUtils.ScaleType defaultScaleType;



    public NoteHolder(int displayMode, rx.subjects.PublishSubject<RepoViewData> imageClickObserver, rx.subjects.PublishSubject<RepoTrackData> contentClickObserver, int essenceLevel) {
        this.imageClickObserver = imageClickObserver;
        this.contentClickObserver = contentClickObserver;
        this.displayMode = displayMode;
        this.essenceLevel = essenceLevel;
    }

    @Override
    protected void bindView(View view) {
        // Fills the @BindView fields; all fields except mImage and mTitle are optional and stay
        // null when the layout lacks them, hence the null checks here and in bindNote.
        ButterKnife.bind(this, view);
        rootView = view;
        defaultScaleType = mImage.getHierarchy().getActualImageScaleType();
        if (mAuthorAvatar != null) {
            mAuthorAvatar.setCircle();
        }
    }

    public void bindNote(Note note, int position) {
        // Reset first, because a reused holder that last showed a user-defined product would
        // otherwise keep CENTER scaling.
        mImage.getHierarchy().setActualImageScaleType(defaultScaleType);
        // Image choice, in order: the note's first image; with none, nothing if there is no
        // product, a centered placeholder drawable for a USER_DEFINED product, otherwise the
        // product's image URL. An empty list and a null first entry both count as no image.
        if (note.getImages() == null || note.getImages().size() == 0 || note.getImages().get(0) == null) {
            if (note.getProduct() == null) {
                mImage.clearImage();
            } else {
                if (note.getProduct().getProductType() == ProductType.USER_DEFINED) {
                    mImage.getHierarchy().setActualImageScaleType(CENTER);
                    mImage.setImage(R.drawable.empty_common);
                } else {
                    mImage.setImage(note.getProduct().getImageUrl());
                }
            }
        } else {
            mImage.setImage(note.getImages().get(0).getUri());
        }

        if (mIvEssence != null) {
            mIvEssence.setVisibility(EssenceChecker.isEssence(essenceLevel) ? View.VISIBLE : View.GONE);
        }

        // The title is the first product name. A missing product, name map or list, or an empty
        // list, clears the title so a reused holder doesn't keep an old one.
        if (note.getProduct() != null && note.getProduct().getNameMap() != null && note.getProduct().getNameMap().productNameList != null && note.getProduct().getNameMap().productNameList.size() != 0) {
            mTitle.setText(note.getProduct().getNameMap().productNameList.get(0));
        } else {
            mTitle.setText(null);
        }

        // bindAuthor uses mAuthorAvatar and mAuthorName without null checks, so mode 1 needs a
        // layout with the author views, and mode 2 needs mContent; both modes use mStars and
        // mPraiseCount.
        switch (displayMode) {
            case 1:
                bindAuthor(note.getAuthor());
                bindPraiseCount(note.getPraiseCount());
                bindStarsWithContent(note.getEmotion(), note.getText());
                break;
            case 2:
                bindContent(note.getText());
                bindStars(note.getEmotion());
                bindPraiseCount(note.getPraiseCount());
                break;
            default:
                break;
        }
        // The subject is checked here and again inside the callback. The event carries the note
        // id, the position given to this bind and the root view, and the long-click event also
        // carries the note itself.
        if (imageClickObserver != null) {
            com.jakewharton.rxbinding.view.RxView.longClicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (imageClickObserver != null) {
                        RepoViewData repoViewData = new RepoViewData(note.getId(), position, rootView);
                        repoViewData.setNote(note);
                        imageClickObserver.onNext(repoViewData);
                    }
                }
            });
        }
        if (contentClickObserver != null) {
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void v) {
                    if (contentClickObserver != null) {
                        contentClickObserver.onNext(new RepoTrackData(note.getId(), position, rootView));
                    }
                }
            });
        }
    }

    /**
     * A null author clears the avatar, the name and the VIP badge, so nothing from a previous note
     * stays visible.
     */
    private void bindAuthor(User author) {
        if (author != null) {
            mAuthorAvatar.setImage(author.avatarUrl);
            mAuthorName.setText(author.name);
            if (mVip != null) {
                mVip.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
            }
        } else {
            mAuthorAvatar.clearImage();
            mAuthorName.setText(null);
            if (mVip != null) {
                mVip.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The count is turned into text by StringUtils.formatLikeCount10k, using the card's context.
     */
    private void bindPraiseCount(int praiseCount) {
        mPraiseCount.setText(StringUtils.formatLikeCount10k(rootView.getContext(), praiseCount));
    }

    /**
     * The text is shown as one string with its line breaks removed; null becomes empty.
     */
    private void bindContent(String content) {
        mContent.setText(cleanText(content));
    }

    /**
     * Builds "<n><unit> | <emotion>" for mode 2, where the emotion word comes from the
     * application's emotions array at index n − 1. With 5 stars, for example, that index is 4.
     */
    private void bindStars(int stars) {
        Context context = rootView.getContext();
        int starCount = toStarLevel(stars);
        String emotion = "";
        // Any failure of the lookup, such as an index outside the array when n is 0, is caught and
        // leaves emotion empty, so the text is only the star part.
        try {
            emotion = ((AndroidApplication) context.getApplicationContext()).getEmotions()[starCount - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        String starString = starCount + context.getString(R.string.star_unit_name);
        String starText = starString + (TextUtils.isEmpty(emotion) ? "" : " | " + emotion);
        SpannableStringBuilder builder = new SpannableStringBuilder(starText);
        // With three or more stars, the star part gets the assist color and the text from one
        // character after it to the end gets dark gray, which skips the space before the bar. With
        // fewer stars, the whole line is dark gray.
        if (starString != null && starCount >= 3) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStars.getContext(), R.color.colorAssist)), 0,
                    starString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(starText)) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStars.getContext(), R.color.fontDarkGrayColor)),
                        starString.length() + 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStars.getContext(), R.color.fontDarkGrayColor)), 0,
                    builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mStars.setText(builder);
    }

    /**
     * Mode 1 variant that joins the star part and the cleaned note text with a full-width bar. For
     * example, emotion 2 gives 4 stars, so the line is the 4-star part, the bar and the note text.
     */
    private void bindStarsWithContent(int stars, String content) {
        int starCount = toStarLevel(stars);

        String starString = null;
        // Zero stars, from an emotion outside 1..5, means no star part at all, so only the cleaned
        // text shows, with no bar.
        if (starCount >= 1) {
            starString = starCount + rootView.getContext().getString(R.string.star_unit_name);
        }

        String cleanedText = cleanText(content);

        String starText = starString == null ? cleanedText : starString + (TextUtils.isEmpty(cleanedText) ? "" : "｜" + cleanedText);
        SpannableStringBuilder builder = new SpannableStringBuilder(starText);
        // The dark gray span starts one character past the star part, so the bar gets no span of
        // its own and keeps the view's own color.
        if (starString != null && starCount >= 3) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStars.getContext(), R.color.colorAssist)), 0,
                    starString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(cleanedText)) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStars.getContext(), R.color.fontDarkGrayColor)),
                        starString.length() + 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStars.getContext(), R.color.fontDarkGrayColor)), 0,
                    builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mStars.setText(builder);
    }

    /**
     * Trims first, then removes every \n and \r, so inner line breaks join the lines with no
     * space: " a\nb " becomes "ab".
     */
    private String cleanText(String text) {
        if (text == null) {
            text = "";
        }
        text = text.trim().replace("\n", "").replace("\r", "");
        return text;
    }

    // Emotion values 1..5 map to 5..1 stars; anything else yields 0.
    private int toStarLevel(int stars) {
        if (stars < 1 || stars > 5) {
            return 0;
        }
        return 6 - stars;
    }

}
