/*
 * Binds a list row holding two note cards side by side, each about half the screen wide with a
 * square cover. bindView finds the two side containers mLeft and mRight, binds a ViewContainer to
 * each, then sizes them. bind runs the same per-side routine for the left and right notes, filling
 * cover, product and text, author and praise views. Taps on a card or its praise area become
 * events on the given RxBus, with the left note at position and the right at position + 1.
 * rootView, kept from bindView, supplies the Context for formatting and colors.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.netease.meixue.R;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.event.FlaggedText;
import com.netease.meixue.event.TextItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class UserDetailNoteHolder extends EpoxyHolder {

    @BindView(R.id.note_l)
    ViewGroup mLeft;
    @BindView(R.id.note_r)
    ViewGroup mRight;
    private View rootView;
    /**
     * One container per side, filled by ButterKnife in bindView and reused for every note later
     * shown on that side.
     */
    private ViewContainer leftContainer = new ViewContainer();
    private ViewContainer rightContainer = new ViewContainer();

    @Override
    protected void bindView(View itemView) {
        // The holder must be bound first: this sets mLeft and mRight, which the next two binds
        // search for their views.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        ButterKnife.bind(leftContainer, mLeft);
        ButterKnife.bind(rightContainer, mRight);
        // Sizing comes last because it reads each container's cover view, which stays null until
        // the container binds above.
        setItemWidth(itemView.getContext());
    }

    /**
     * Gives each side half the screen width less 1 dp, and makes each cover as tall as that width
     * so covers are square. Example: a 1080 px screen at 3 px per dp gives 540 - 3 = 537 px wide
     * sides and 537 px tall covers.
     */
    private void setItemWidth(Context ctx) {
        int width = DeviceUtils.getScreenWidth(ctx) / 2 - DeviceUtils.dpToPx(ctx, 1);

        ViewGroup.LayoutParams params = mLeft.getLayoutParams();
        params.width = width;
        mLeft.setLayoutParams(params);

        params = mRight.getLayoutParams();
        params.width = width;
        mRight.setLayoutParams(params);

        params = leftContainer.mIvCover.getLayoutParams();
        params.height = width;
        leftContainer.mIvCover.setLayoutParams(params);

        params = rightContainer.mIvCover.getLayoutParams();
        params.height = width;
        rightContainer.mIvCover.setLayoutParams(params);
    }

    /**
     * Either note may be null; that side is then hidden. The right card reports position + 1, so a
     * row at position 4 posts 4 for the left note and 5 for the right.
     */
    public void bind(final Note note, final Note rightNote, final RxBus rxBus, final int position, final AccountManager accountManager, final ActivityNavigator navigator) {
        bindSide(note, position, mLeft, leftContainer, rxBus, accountManager, navigator);
        bindSide(rightNote, position + 1, mRight, rightContainer, rxBus, accountManager, navigator);
    }

    private void bindSide(final Note note, final int position, ViewGroup sideRoot, final ViewContainer sideContainer, final RxBus rxBus, final AccountManager accountManager, final ActivityNavigator navigator) {
        if (note != null) {
            sideRoot.setVisibility(View.VISIBLE);
            bindCover(note, sideContainer);
            bindProduct(note, sideContainer);
            bindAuthor(note, sideContainer);
            bindPraise(note, sideContainer, rxBus, accountManager, navigator);

            // Card taps pass only the first one in each 200 ms window and post a TextItem with
            // this note's id and position; with a null bus a tap does nothing.
            RxView.clicks(sideRoot).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (rxBus != null) {
                        rxBus.post(new TextItem(note.getId(), position));
                    }
                }
            });
        } else {
            // INVISIBLE, unlike GONE, keeps the empty half taking up its space in the layout.
            sideRoot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When author is null, the avatar, name and VIP mask are cleared.
     */
    private void bindAuthor(Note note, ViewContainer sideContainer) {
        User author = note.getAuthor();
        if (author != null) {
            String name = author.name;
            String url = author.avatarUrl;

            if (!TextUtils.isEmpty(url)) {
                sideContainer.mIvAvator.loadResizedUrl(url, 50, 50);
            } else {
                sideContainer.mIvAvator.clearImage();
            }

            // An empty name clears the previous text.
            sideContainer.mTvAuthorName.setText(name);

            if (AuthType.isVip(author.authType)) {
                sideContainer.vipMask.setVisibility(View.VISIBLE);
            } else {
                sideContainer.vipMask.setVisibility(View.INVISIBLE);
            }
        } else {
            sideContainer.mIvAvator.clearImage();
            sideContainer.mTvAuthorName.setText(null);
            sideContainer.vipMask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the current praise count and icon, and turns praise-area taps into a FlaggedText
     * event; taps pass at most one per 850 ms and are ignored with a null bus.
     */
    private void bindPraise(final Note note, final ViewContainer sideContainer, final RxBus rxBus, final AccountManager accountManager, final ActivityNavigator navigator) {
        String title = StringUtils.formatLikeCount10k(rootView.getContext(), note.getPraiseCount());

        // change praise number
        sideContainer.mPraisedCount.setText(StringUtils.praiseLabelOrText(rootView.getContext(), title, note.getPraiseCount()));
        sideContainer.mPraisedIcon.setImageResource((note.isPraised() ? R.drawable.praise_selected : R.drawable.praise_grey));
        RxView.clicks(sideContainer.mPraiseContainer).throttleFirst(850, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    // When shouldRefresh is true the views flip at once: icon to the opposite
                    // state and count one up or down. Example: 12 praises and not praised shows
                    // the selected icon and 13. The event carries the note's state before the tap,
                    // and the note itself is not changed here; otherwise
                    // navigator.openLoginIntercept is called instead.
                    if (accountManager.shouldRefresh()) {
                        sideContainer.mPraisedIcon.setImageResource((!note.isPraised() ? R.drawable.praise_selected : R.drawable.praise_grey));
                        sideContainer.mPraisedCount.setText(StringUtils.formatPraiseCount(note.isPraised() ? note.getPraiseCount() - 1 : note.getPraiseCount() + 1));
                        rxBus.post(new FlaggedText(note.getId(), note.isPraised()));
                    } else {
                        navigator.openLoginIntercept(rootView.getContext());
                    }
                }
            }
        });
    }

    /**
     * Shows the first product name only when the name list has at least one entry, else clears it,
     * then fills the text view from the rating and line-break-trimmed text.
     */
    private void bindProduct(Note note, ViewContainer sideContainer) {
        if (note.getProduct() != null
                && note.getProduct().getNameMap() != null
                && note.getProduct().getNameMap().productNameList != null
                && note.getProduct().getNameMap().productNameList.size() != 0) {
            sideContainer.productName.setText(note.getProduct().getNameMap().productNameList.get(0));
        } else {
            sideContainer.productName.setText(null);
        }

        String text = StringUtils.trimLineBreaks(note.getText());


        if (note.getEmotion() > 0 || !TextUtils.isEmpty(text)) {
            // Emotion is inverted into a rating of 6 - emotion, so emotion 1 gives 5 and emotion 5
            // gives 1; emotion 0 or less gives 0, which buildEmotionText renders as plain text.
            // The view is cleared only when there is neither emotion nor text.
            int rating = note.getEmotion() > 0 ? 5 - note.getEmotion() + 1 : 0;
            sideContainer.mTvText.setText(buildEmotionText(rating, text));
        } else {
            sideContainer.mTvText.setText(null);
        }
    }

    /**
     * Picks the cover in order: the note's first image, then the product image, or a placeholder
     * drawable when the product is USER_DEFINED or has no image url; with no image and no product
     * the cover is cleared. Each branch sets its scale type before the image because the view is
     * reused across notes.
     */
    private void bindCover(Note note, ViewContainer sideContainer) {
        if (note.getImages() != null && note.getImages().size() != 0 && note.getImages().get(0) != null) {
            DraweeViewUtils.applyScaleType(sideContainer.mIvCover, 2);
            sideContainer.mIvCover.setImage(note.getImages().get(0).getUri());
        } else if (note.getProduct() != null) {
            if (note.getProduct().getProductType() == ProductType.USER_DEFINED || TextUtils.isEmpty(note.getProduct().getImageUrl())) {
                DraweeViewUtils.applyScaleType(sideContainer.mIvCover, 0);
                sideContainer.mIvCover.setImage(R.drawable.empty_common);
            } else {
                //product
                DraweeViewUtils.applyScaleType(sideContainer.mIvCover, 3);
                sideContainer.mIvCover.setImage(note.getProduct().getImageUrl());
            }
        } else {
            sideContainer.mIvCover.clearImage();
        }

        if (EssenceChecker.isEssence(note.getEssenceStatus())) {
            sideContainer.mIvEssence.setVisibility(View.VISIBLE);
        } else {
            sideContainer.mIvEssence.setVisibility(View.GONE);
        }

        if (note.crawled) {
            sideContainer.ivSource.setVisibility(View.VISIBLE);
        } else {
            sideContainer.ivSource.setVisibility(View.GONE);
        }
    }

    /**
     * Prefixes the trimmed text with the rating and a ｜ separator, coloring the prefix colorAssist
     * only for ratings of 3 or more; the rest is colorPrimaryText. Example: rating 4 and text
     * "nice" give "4星｜nice", indices 0 to 2 in colorAssist and 3 to 7 in colorPrimaryText; rating
     * 2 colors the whole string colorPrimaryText. A rating below 1 yields only the trimmed text.
     */
    private SpannableStringBuilder buildEmotionText(int emotion, String text) {
        String s = text != null ? text : "";
        s = s.trim();

        String emotionText = emotion < 1 ? null : emotion + "星";
        text = emotionText == null ? s : (emotionText + (TextUtils.isEmpty(s) ? "" : "｜" + s));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        if (emotionText == null || emotion < 3) {
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.colorPrimaryText)), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.colorAssist)), 0, emotionText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(s)) {
                // The start skips the one separator character after the prefix, so the separator
                // gets no color span.
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.colorPrimaryText)), emotionText.length() + 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return stringBuilder;
    }

    /**
     * Holds one card's views so the same binding code serves both halves; its fields stay null
     * until ButterKnife binds it against mLeft or mRight.
     */
    public class ViewContainer {
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.iv_cover)
        SquareBeautyImageView mIvCover;
        @BindView(R.id.tv_text)
        TextView mTvText;
        @BindView(R.id.ll_praise_container)
        ViewGroup mPraiseContainer;
        @BindView(R.id.biv_avator)
        BeautyImageView mIvAvator;
        @BindView(R.id.tv_author_name)
        TextView mTvAuthorName;
        @BindView(R.id.ll_user)
        LinearLayout mLlUser;
        @BindView(R.id.avatar_vip_mask)
        ImageView vipMask;
        @BindView(R.id.iv_praise)
        ImageView mPraisedIcon;
        @BindView(R.id.tv_praise_count)
        TextView mPraisedCount;
        @BindView(R.id.iv_essence)
        ImageView mIvEssence;
        @BindView(R.id.iv_source)
        ImageView ivSource;

        public ViewContainer() {
        }
    }
}
