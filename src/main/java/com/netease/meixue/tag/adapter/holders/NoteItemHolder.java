/*
 * Holds one note card in a RecyclerView. bind() first clears the text, image and praise views
 * through resetViews() so a recycled view shows no stale data. It then fills cover, first product
 * name, rating-and-text line, author avatar, name and VIP mask, praise count and icon, source icon
 * and the essence badge from a TagContent.Note. Tapping the praise icon, when the user is logged
 * in and an RxBus is set, toggles the praise locally through setPraised() and posts a NoteCell on
 * that bus. setPraised() works on the note stored by the latest non-null bind().
 */
package com.netease.meixue.tag.adapter.holders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.SimpleAuthor;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.event.NoteCell;
import com.netease.meixue.tag.adapter.NoteAdapter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class NoteItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.iv_cover)
    SquareBeautyImageView mIvCover;
    @BindView(R.id.tv_text)
    TextView mTvText;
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
    @BindView(R.id.source)
    ImageView sourceIcon;

    /**
     * These sizes are copied from NoteAdapter's statics when the holder is created and are used to
     * request resized images.
     */
    int avatarSize = NoteAdapter.avatarSize;
    int coverSize = NoteAdapter.noteImageSize;

    private RxBus listener;
    TagContent.Note note;
    public NoteItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.brand_note_item, parent, false));
        ButterKnife.bind(this, itemView);
    }
    public NoteItemHolder(ViewGroup parent, boolean showProductName) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(showProductName ? R.layout.tag_note_item_left : R.layout.tag_note_item_right, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void setListener(RxBus listener) {
        this.listener = listener;
    }

    public void bind(TagContent.Note note) {
        resetViews();
        // resetViews() does not touch vipMask, sourceIcon or mIvEssence. With a null note, those
        // views keep their last state and the field keeps the previous note.
        if (note != null) {
            this.note = note;
            String[] images = note.imageArray;
            // Only the first image becomes the cover; an empty first entry leaves the cover as
            // resetViews() set it.
            if (images != null && images.length > 0) {
                String val = images[0];
                if (!TextUtils.isEmpty(val)) {
                    mIvCover.loadResizedUrl(val, coverSize, coverSize);
                }
            }

            // Only the first product name is shown, even when the list holds several.
            if (note.nameMap != null && note.nameMap.productNameList != null && !note.nameMap.productNameList.isEmpty()) {
                String productNameStr = note.nameMap.productNameList.get(0);
                productName.setText(productNameStr);
            }

            // Stars are 6 - emotion: emotion 1 gives 5星 and emotion 5 gives 1星. Emotion 0 (no
            // rating) or 6 and more give no prefix.
            if (note.emotion > 0 || !TextUtils.isEmpty(note.text)) {
                mTvText.setText(buildNoteText(note.emotion > 0 ? 5 - note.emotion + 1 : 0, note.text));
            }

            SimpleAuthor author = note.author;
            if (author != null) {
                String avatar = author.avatarUrl;
                if (!TextUtils.isEmpty(avatar)) {
                    mIvAvator.loadResizedUrl(avatar, avatarSize, avatarSize);
                    mIvAvator.setCircle();
                }
                String name = author.nickname;
                if (!TextUtils.isEmpty(name)) {
                    mTvAuthorName.setText(name);
                }

                // This runs only when there is an author, so with a null author vipMask keeps its
                // previous visibility.
                if (AuthType.isVip(author.authType)) {
                    vipMask.setVisibility(View.VISIBLE);
                } else {
                    vipMask.setVisibility(View.INVISIBLE);
                }
            }

            // praiseCount is cast to int. The formatted text and the raw count are both passed to
            // praiseLabelOrText.
            String formatCount = StringUtils.formatLikeCount10k(itemView.getContext(), (int) note.praiseCount);
            mPraisedCount.setText(StringUtils.praiseLabelOrText(itemView.getContext(), formatCount, (int) note.praiseCount));
            mPraisedIcon.setImageResource(note.praised ? R.drawable.praise_selected : R.drawable.praise_grey);
            // The listener keeps the adapter position from this bind, not the position at click
            // time.
            mPraisedIcon.setOnClickListener(new PraiseClickListener(note, getAdapterPosition()));
            if (note.crawled) {
                sourceIcon.setVisibility(View.VISIBLE);
            } else {
                sourceIcon.setVisibility(View.GONE);
            }
        }
        updateEssence(note);
    }

    private void updateEssence(TagContent.Note note) {
        if (note != null) {
            mIvEssence.setVisibility(EssenceChecker.isEssence(note.essenceStatus) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empties the text views, loads an empty URL at 0x0 into the cover and avatar, removes the
     * praise click listener and shows the grey praise icon.
     */
    private void resetViews() {
        mIvCover.loadResizedUrl("", 0, 0);
        productName.setText("");
        mTvText.setText("");
        mIvAvator.loadResizedUrl("", 0, 0);
        mTvAuthorName.setText("");
        mPraisedCount.setText("");
        mPraisedIcon.setOnClickListener(null);
        mPraisedIcon.setImageResource(R.drawable.praise_grey);
    }

    /**
     * Builds the star label and note text. Example: star 4 and content " nice " give "4星｜nice".
     * star below 1 gives no label, so the result is the trimmed content alone; content may be null
     * and is treated as empty.
     */
    private SpannableStringBuilder buildNoteText(int star, String content) {
        content = content == null ? "" : content;

        String starStr = star < 1 ? null : star + "星";
        content = content.trim();
        String text = starStr == null ? content : starStr + (TextUtils.isEmpty(content) ? "" : "｜" + content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        // Ratings of 3 and above color the label with colorAssist and the content after the
        // separator with colorPrimaryText; the separator at index starStr.length() falls in
        // neither span. Lower ratings, and text without a rating, are colored entirely with
        // colorPrimaryText.
        if (starStr != null && star >= 3) {
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.colorAssist)), 0, starStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (!TextUtils.isEmpty(content)) {
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryText)), starStr.length() + 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryText)), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }
    /**
     * Updates the stored note itself, so a later bind of the same Note object shows the new state.
     * The count changes by one and is clamped at zero: unpraising at 0 gives -1, which becomes 0.
     */
    public void setPraised(boolean praised) {
        if (note != null) {
            note.praised = praised;
            mPraisedIcon.setImageResource(praised ? R.drawable.praise_selected : R.drawable.praise_grey);
            int count = (int) note.praiseCount + (praised ? 1 : -1);
            if (count < 0) {
                count = 0;
            }
            note.praiseCount = count;
            String formatCount = StringUtils.formatLikeCount10k(itemView.getContext(), count);
            mPraisedCount.setText(StringUtils.praiseLabelOrText(itemView.getContext(), formatCount, count));
        }
    }
    /**
     * Keeps the note and position from the bind that created it.
     */
    private class PraiseClickListener implements View.OnClickListener {
        private TagContent.Note note;
        private int position;

        private PraiseClickListener(TagContent.Note note, int position) {
            this.note = note;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A logged-out user is sent to the login intercept, and neither the praise state nor
            // the bus is touched.
            if (!AndroidApplication.me.accountManager.isLoggedIn()) {
                AndroidApplication.me.getApplicationComponent().activityNavigator().openLoginIntercept(view.getContext());
                return;
            }

            // With no listener the click does nothing. With one, the local toggle runs before the
            // post, so the NoteCell carries the note's new praised state. setPraised() acts on the
            // holder's current note, while the posted NoteCell carries the note captured at bind.
            if (null != listener) {
                setPraised(!note.praised);
                listener.post(new NoteCell(note, position, view));
            }
        }
    }
}
