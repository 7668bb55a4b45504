/*
 * Binds a Note into a compact card showing its cover, its product name as the title, its collapsed
 * text, a star rating with an emotion name, its praise state and an essence badge. bindView stores
 * the root and binds the views; each bind call then fills the views and attaches click handlers
 * that post events to the RxBus. A plain click posts a TextItem and a long click posts a TextItem
 * of type 2. A praise tap either flips the shown praise state and posts a FlaggedText, or opens
 * the login screen when the account check fails.
 */
package com.netease.meixue.epoxy;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.event.FlaggedText;
import com.netease.meixue.event.TextItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SimpleNoteHolder extends EpoxyHolder {

    @BindView(R.id.vh_simple_note_cover)
    BeautyImageView mCoverImage;

    @BindView(R.id.vh_simple_note_title)
    TextView mTitleText;

    @BindView(R.id.vh_simple_note_content)
    TextView mContentText;

    @BindView(R.id.vh_simple_note_stars)
    TextView mStarsText;

    @BindView(R.id.vh_simple_note_praise_click_responder)
    View mPraiseClickResponder;

    @BindView(R.id.vh_simple_note_praise_icon)
    ImageView mPraiseIcon;

    @BindView(R.id.vh_simple_note_praise_count)
    TextView mPraiseCountText;

    @BindView(R.id.iv_essence)
    ImageView mIvEssence;

    /**
     * Set in bindView; it receives the click listeners and supplies the Context for login
     * navigation.
     */
    View rootView;

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);

        this.rootView = rootView;
    }

    /**
     * The cover, title and content, stars, praise and essence are filled first, then the root's
     * click handlers are attached. A null rxBus makes every handler do nothing.
     */
    public void bind(final Note note, final RxBus rxBus, final int position, AccountManager accountManager, ActivityNavigator activityNavigator) {
        bindCover(note);

        bindTitleAndContent(note);

        bindStars(note);

        bindPraise(note, rxBus, accountManager, activityNavigator);

        bindEssence(note);

        RxView.clicks(rootView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void nullable) {
                        if (rxBus != null) {
                            rxBus.post(new TextItem(note.getId(), position));
                        }
                    }
                });

        RxView.longClicks(rootView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void nullable) {
                        if (rxBus != null) {
                            TextItem textItem = new TextItem(note.getId(), position);
                            // Type 2 marks the long-click variant of the same TextItem event.
                            textItem.type = 2;
                            rxBus.post(textItem);
                        }
                    }
                });
    }

    private void bindEssence(Note note) {
        if (note != null) {
            // A null note leaves the badge as it was.
            mIvEssence.setVisibility(EssenceChecker.isEssence(note.getEssenceStatus()) ? View.VISIBLE : View.GONE);
        }
    }

    private void bindCover(Note note) {
        // When there is no usable first image, a note whose product is not user-defined shows the
        // product image with scale type 3; otherwise the cover is cleared. A note image uses scale
        // type 2.
        if (note.getImages() == null || note.getImages().size() == 0 || note.getImages().get(0) == null) {
            if (note.getProduct() != null && note.getProduct().getProductType() != ProductType.USER_DEFINED) {
                DraweeViewUtils.applyScaleType(mCoverImage, 3);
                mCoverImage.setImage(note.getProduct().getImageUrl());
            } else {
                mCoverImage.clearImage();
            }
        } else {
            DraweeViewUtils.applyScaleType(mCoverImage, 2);
            mCoverImage.setImage(note.getImages().get(0).getUri());
        }
    }

    private void bindTitleAndContent(Note note) {
        // Any null or empty step along the product name chain clears the title; otherwise the
        // first product name is shown.
        if (note.getProduct() == null || note.getProduct().getNameMap() == null || note.getProduct().getNameMap().productNameList == null || note.getProduct().getNameMap().productNameList.size() == 0) {
            mTitleText.setText(null);
        } else {
            mTitleText.setText(note.getProduct().getNameMap().productNameList.get(0));
        }

        mContentText.setText(StringUtils.collapseWhitespace(note.getText()));
    }

    private void bindStars(Note note) {
        // starLevel indexes the emotions array at starLevel - 1, so it must be between 1 and that
        // array's length.
        int starLevel = ErrorHandler.invertRating(note.getEmotion());

        String emoName = AndroidApplication.me.getEmotions()[starLevel - 1];
        String starUnit = String.valueOf(starLevel) + AndroidApplication.me.getString(R.string.star_unit_name);
        // With an emotion name the text is the star unit, then " | ", then the name. With an empty
        // name it is the star unit alone.
        String finalText = starUnit + (TextUtils.isEmpty(emoName) ? "" : " | " + emoName);

        SpannableStringBuilder ssb = new SpannableStringBuilder(finalText);

        // Below 3 stars the whole text except its last character is drawn in dark gray; the guard
        // keeps the end from going below 0.
        if (starLevel < 3) {
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStarsText.getContext(), R.color.fontDarkGrayColor)), 0, ssb.length()-1>=0 ?ssb.length()-1 : 0, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // At 3 stars or more the star unit part uses the assist color.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStarsText.getContext(), R.color.colorAssist)), 0, starUnit.length(), android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // the emotion part only exists when the emotion name is not empty
            if (!TextUtils.isEmpty(emoName)) {
                // This span starts one past the star unit, at the '|' after the space, and ends
                // one character before the end of the text.
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mStarsText.getContext(), R.color.fontDarkGrayColor)), starUnit.length() + 1, ssb.length()-1, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        mStarsText.setText(ssb);
    }

    private void bindPraise(final Note note, final RxBus rxBus, final AccountManager accountManager, final ActivityNavigator activityNavigator) {
        // The icon and count show the note's current praise state each time it is bound.
        mPraiseCountText.setText(StringUtils.formatPraiseCount(note.getPraiseCount()));
        mPraiseIcon.setImageResource(note.isPraised() ? R.drawable.praise_selected : R.drawable.praise_grey);

        RxView.clicks(mPraiseClickResponder)
                .throttleFirst(850, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void nullable) {
                        if (rxBus != null) {
                            // When the account check passes, the icon and count flip at once
                            // without waiting. For example, a praised note with 10 praises shows
                            // the grey icon and 9.
                            if (accountManager.shouldRefresh()) {
                                mPraiseIcon.setImageResource(note.isPraised() ? R.drawable.praise_grey : R.drawable.praise_selected);
                                mPraiseCountText.setText(StringUtils.formatPraiseCount(note.isPraised() ? note.getPraiseCount() - 1 : note.getPraiseCount() + 1));
                                // The posted flag is the note's praise state from before this tap.
                                rxBus.post(new FlaggedText(note.getId(), note.isPraised()));
                            } else {
                                // When the account check fails, nothing changes on the card and
                                // the login screen is opened instead.
                                activityNavigator.openLoginIntercept(rootView.getContext());
                            }
                        }
                    }
                });
    }
}
