/*
 * Renders one note card: a square cover, the first product name, a line combining rating and text,
 * the author avatar with VIP mask and name, an essence tag, and a praise toggle. bindView must run
 * first; it fills the views, zeroes the root padding, shows the avatar frame and strips side
 * margins. bindNote then copies a NoteSummary into the views. Its click handlers write praise
 * changes back into that same note and post PraiseEvent or NoteClickEvent on the shared eventBus.
 * updatePraise refreshes the praise views without touching any model.
 */
package com.netease.meixue.epoxy.knowledge;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.event.NoteClickEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.navigation.Navigator;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.ImageLoader;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class KnowledgeNoteItemHolder extends EpoxyHolder {
    View rootView;
    @BindView(R.id.iv_cover)
    SquareBeautyImageView mImage;
    @BindView(R.id.product_name)
    TextView mTitle;
    @BindView(R.id.tv_text)
    TextView mContent;
    @BindView(R.id.biv_avator)
    BeautyImageView mAuthorAvatar;
    @BindView(R.id.avatar_vip_mask)
    View mAuthorVip;
    @BindView(R.id.tv_author_name)
    TextView mAuthorName;
    @BindView(R.id.iv_praise)
    ImageView mPraiseView;
    @BindView(R.id.tv_praise_count)
    TextView mPraiseCount;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.fl_authorAvatar)
    FrameLayout flAvatar;
    @BindView(R.id.iv_essence)
    ImageView mIvEssence;

    private EventBus eventBus;

    KnowledgeNoteItemHolder(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        rootView = view;
        // Root padding, the avatar frame's visibility and the side margins are set once per
        // inflated view, not on every bind.
        view.setPadding(0, 0, 0, 0);
        flAvatar.setVisibility(View.VISIBLE);
        adjustMargins();
    }

    public void bindNote(final NoteSummary note, final int position, final AccountManager accountManager, final Navigator brandNavigator) {
        // This runs before the null check because updateEssence handles a null note by leaving the
        // tag as it is.
        updateEssence(note);
        if (note != null) {
            // Without a cover URL the image is cleared, so a recycled cell does not keep the
            // previous note's cover.
            if (!TextUtils.isEmpty(note.coverImg)) {
                ImageLoader.prepareImageView(mImage, 2);
                mImage.setImage(note.coverImg);
            } else {
                mImage.clearImage();
            }
            // Only the first product name is shown. With no names, the title is cleared.
            if (note.nameMap != null && note.nameMap.productNameList != null && note.nameMap.productNameList.size() != 0) {
                String productName = note.nameMap.productNameList.get(0);
                mTitle.setText(productName == null ? null : productName.trim());
            } else {
                mTitle.setText(null);
            }

            // note.emotion is turned into a star order first; buildContent then joins that prefix
            // with the cleaned note text.
            mContent.setText(buildContent(ratingToOrder(note.emotion), note.text));
            if (note.author != null) {
                mAuthorAvatar.setImage(note.author.avatarUrl);
            } else {
                mAuthorAvatar.clearImage();
            }

            // The VIP mask shows only when AuthType.isVip accepts the author's authType; with no
            // author it is hidden.
            if (note.author != null) {
                mAuthorVip.setVisibility(AuthType.isVip(note.author.authType) ? View.VISIBLE : View.GONE);
            } else {
                mAuthorVip.setVisibility(View.GONE);
            }

            mAuthorName.setText(note.author != null ? note.author.name : null);
            mPraiseCount.setText(StringUtils.formatCount10k(rootView.getContext(), note.praiseCount));
            mPraiseView.setImageResource(note.praised ? R.drawable.zan_active : R.drawable.reco_zan);

            com.jakewharton.rxbinding.view.RxView.clicks(mPraiseView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // On a toggle the count moves by one and is clamped at zero, so a praised note
                    // with praiseCount 0 would give -1 and stores 0. The model and views are
                    // updated first, so the event carries the new praised state.
                    if (accountManager.isLoggedIn()) {
                        int count = note.praised ? (note.praiseCount - 1) : (note.praiseCount + 1);
                        count = count < 0 ? 0 : count;
                        note.praised = !note.praised;
                        note.praiseCount = count;
                        mPraiseView.setImageResource(note.praised ? R.drawable.zan_active : R.drawable.reco_zan);
                        mPraiseCount.setText(StringUtils.formatCount10k(rootView.getContext(), note.praiseCount));
                        eventBus.post(new PraiseEvent(note.praised, 2, note.id));
                    } else {
                        brandNavigator.openLogin(rootView.getContext());
                    }
                }
            });
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // A card tap passes the note, its bind-time position and the root view on the
                    // bus.
                    NoteClickEvent ne = new NoteClickEvent(note, position, rootView, "");
                    eventBus.post(ne);
                }
            });
        }
    }

    /**
     * Shows the essence tag when EssenceChecker.isEssence accepts note.essenceStatus. While the
     * tag is shown, the root stops clipping its children and padding so the tag can draw past the
     * card's bounds, and the tag's left margin comes from essence_tag_margin_left. If the tag has
     * no layout params yet, new wrap-content ones are made.
     */
    private void updateEssence(NoteSummary note) {
        if (note != null) {
            mIvEssence.setVisibility(EssenceChecker.isEssence(note.essenceStatus) ? View.VISIBLE : View.GONE);
            if (mIvEssence.getVisibility() == View.VISIBLE) {
                if (rootView instanceof ViewGroup) {
                    ((ViewGroup) rootView).setClipToPadding(false);
                    ((ViewGroup) rootView).setClipChildren(false);
                }

                mIvEssence.setImageResource(R.drawable.essence_tag_normal);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvEssence.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.MarginLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                lp.leftMargin = (int) mIvEssence.getContext().getResources().getDimension(R.dimen.essence_tag_margin_left);
                mIvEssence.setLayoutParams(lp);
            }
        }
    }

    /**
     * Refreshes only the praise views. mPraiseView and mPraiseCount are optional bindings, so the
     * null check also covers layouts that lack them.
     */
    public void updatePraise(final int count, final boolean praised) {
        if (mPraiseView != null && mPraiseCount != null) {
            mPraiseView.setImageResource(praised ? R.drawable.zan_active : R.drawable.reco_zan);
            mPraiseCount.setText(StringUtils.formatCount10k(rootView.getContext(), count));
        }
    }

    /**
     * The text is trimmed and then every line break and space is removed, so "a b" followed by a
     * newline becomes "ab". For order 1 to 5 the line starts with the order plus the
     * holder_home_reco_note_star string, joined to non-empty text by a full-width bar. For order 3
     * and up the prefix is coloured #ff6666 and the text #888888; otherwise the whole line is
     * #888888.
     */
    private SpannableStringBuilder buildContent(final int order, final String content) {
        String sTail = content;
        if (sTail == null) {
            sTail = "";
        }

        sTail = sTail.trim();
        sTail = sTail.replace("\n", "");
        sTail = sTail.replace("\r", "");
        sTail = sTail.replace(" ", "");
        final String sStar = (order < 1) ? null : (order + rootView.getContext().getString(R.string.holder_home_reco_note_star));
        String sFormat = (sStar == null) ? sTail : (sStar + (TextUtils.isEmpty(sTail) ? "" : "｜" + sTail));
        SpannableStringBuilder ssbFormat = new SpannableStringBuilder(sFormat);
        if (sStar != null && order >= 3) {
            ssbFormat.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6666")), 0, sStar.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(sTail)) {
                // The grey span starts one past the prefix to skip the bar. For order 4 and a
                // suffix of k characters, the bar sits at index 1+k and grey runs from 2+k to the
                // end.
                ssbFormat.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), sStar.length() + 1, ssbFormat.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            // nEnd equals the builder length in both cases, so an empty line gets a span from 0 to
            // 0.
            int nEnd = ssbFormat.length() - 1 < 0 ? 0 : ssbFormat.length();
            ssbFormat.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, nEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return ssbFormat;
    }

    /**
     * Reverses the 1 to 5 scale, so emotion 1 gives order 5 and emotion 5 gives order 1. Any other
     * value becomes 0, which buildContent treats as no rating.
     */
    private int ratingToOrder(int emotion) {
        if (emotion >= 1 && emotion <= 5) {
            return 6 - emotion;
        } else {
            return 0;
        }
    }

    /**
     * Zeroes the left and right margins of the user row, title and content, and keeps their top
     * and bottom margins. The casts require these views to have LinearLayout params; any other
     * type throws ClassCastException.
     */
    private void adjustMargins() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llUser.getLayoutParams();
        if (lp != null) {
            lp.setMargins(0, lp.topMargin, 0, lp.bottomMargin);
        }
        lp = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
        if (lp != null) {
            lp.setMargins(0, lp.topMargin, 0, lp.bottomMargin);
        }
        lp = (LinearLayout.LayoutParams) mContent.getLayoutParams();
        if (lp != null) {
            lp.setMargins(0, lp.topMargin, 0, lp.bottomMargin);
        }
    }
}
