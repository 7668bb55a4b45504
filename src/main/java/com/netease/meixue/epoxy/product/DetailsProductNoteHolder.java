/*
 * Renders one product note as a list row: author header, star rating with the note text, images,
 * SKU and price, like and comment counts, and up to two comment previews, then wires the row's
 * taps. Epoxy calls bindView once to capture the views and create the image sub-holder. bindNote
 * must come after it for each note, because it relies on rootView and the bound fields. bindNote
 * fills the views through the private helpers and subscribes click handlers that either call the
 * NoteActionListener or post events on the RxBus. bindPraise is also called from the like handler,
 * to redraw the counts after the note's praise state is toggled locally.
 */
package com.netease.meixue.epoxy.product;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteActionListener;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.NoteImageHolder;
import com.netease.meixue.event.CommentItem;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.model2.IndexedTitle;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.VerticalAlignImageSpan;

import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailsProductNoteHolder extends EpoxyHolder {
    @BindView(R.id.note_item_grid_pic_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.note_item_grid_pic_update_time)
    TextView mUpdateTime;
    @BindView(R.id.note_item_grid_pic_vip)
    View mVipIcon;
    @BindView(R.id.note_item_grid_pic_author_name)
    TextView mAuthorName;
    @BindView(R.id.note_item_grid_pic_author_desc)
    TextView mAuthorDesc;
    @BindView(R.id.note_item_grid_pic_content)
    TextView mContent;
    /**
     * Handed to NoteImageHolder in bindView; hidden, together with the essence badge, when the
     * note has no images.
     */
    @BindView(R.id.note_item_grid_pic_image_container)
    View mImageContainer;
    @BindView(R.id.note_item_grid_pic_essence)
    ImageView mEssence;
    @BindView(R.id.note_item_grid_pic_praise_count)
    TextView mPraiseCount;
    /**
     * Second like label; bindPraise gives it the same text as mPraiseCount but leaves its colour
     * unchanged.
     */
    @BindView(R.id.note_item_grid_pic_praise_count_2)
    TextView mPraiseCount2;
    @BindView(R.id.note_item_grid_pic_comment_count)
    TextView mCommentCount;
    @BindView(R.id.note_item_grid_pic_comment_count_2)
    TextView mCommentCount2;
    @BindView(R.id.note_item_grid_pic_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.note_item_grid_pic_praise_container)
    ViewGroup mPraiseContainer;
    @BindView(R.id.note_item_grid_pic_praise_container_2)
    ViewGroup mPraiseContainer2;
    @BindView(R.id.note_item_grid_pic_comment_container)
    ViewGroup mCommentContainer;
    @BindView(R.id.note_item_grid_pic_comment_container_2)
    ViewGroup mCommentContainer2;
    @BindView(R.id.note_item_grid_pic_sku_price_container)
    ViewGroup mSkuPriceContainer;
    /**
     * Visible only when the note has a SKU value, so a price shown alone has no gap before it.
     */
    @BindView(R.id.note_item_grid_pic_sku_space)
    Space mSkuSpace;
    @BindView(R.id.note_item_grid_pic_sku_text)
    TextView mSkuText;
    @BindView(R.id.note_item_grid_pic_channel_price_text)
    TextView mChannelPriceText;
    @BindView(R.id.note_item_grid_pic_comment_list_container)
    ViewGroup mCommentListContainer;
    @BindView(R.id.note_item_grid_pic_comment_1)
    TextView mCommentText1;
    @BindView(R.id.note_item_grid_pic_comment_2)
    TextView mCommentText2;
    @BindView(R.id.note_item_grid_pic_comment_all)
    TextView mCommentTextAll;
    /**
     * Tappable area under the comment previews; its handler opens the last loaded comment or posts
     * the all-comments event, depending on the comment count.
     */
    @BindView(R.id.note_item_grid_pic_comment_space)
    Space mCommentSpace;
    /**
     * Shown only when note.crawled is true.
     */
    @BindView(R.id.tv_crawled)
    TextView tvCrawled;
    /**
     * Divider hidden on the last row, driven by bindNote's isLast flag.
     */
    @BindView(R.id.note_item_grid_pic_comment_last_line)
    View mLastLine;
    @BindView(R.id.note_item_grid_pic_comment_sep_line)
    View mCommentSepLine;

    /**
     * Created once per holder in bindView and reused for every note bound afterwards.
     */
    private NoteImageHolder imageHolder;

    /**
     * Kept from bindView as the source of Context and Resources for colours, drawables and dp
     * conversion in the helpers.
     */
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        // Fills every @BindView field from itemView; all later view access depends on this running
        // first.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        imageHolder = new NoteImageHolder();
        // Attaches the image sub-holder to the container once, so bindImages only has to feed it
        // image URIs.
        imageHolder.rebind(mImageContainer);
    }

    /**
     * Resets every part of the row from note, so a recycled row keeps nothing from its previous
     * note; listener and rxBus may be null, in which case the taps that need them do nothing.
     */
    public void bindNote(final Note note, boolean isLast, final NoteActionListener listener, boolean showComments, final int position, final RxBus rxBus, final AccountManager accountManager) {
        mLastLine.setVisibility(isLast ? View.GONE : View.VISIBLE);

        User author = note.getAuthor();
        // With no author, the avatar, name, VIP badge and description are all cleared so the
        // previous note's author does not stay visible.
        if (note.getAuthor() != null) {
            if (!TextUtils.isEmpty(author.avatarUrl)) {
                mAvatar.setImage(author.avatarUrl);
            } else {
                mAvatar.clearImage();
            }

            if (!TextUtils.isEmpty(author.name)) {
                mAuthorName.setText(author.name);
            } else {
                mAuthorName.setText(null);
            }

            mVipIcon.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);

            mAuthorDesc.setText(buildAuthorDesc(note.getAuthor()));
        } else {
            mAvatar.clearImage();
            mAuthorName.setText(null);
            mVipIcon.setVisibility(View.GONE);
            mAuthorDesc.setText(null);
        }

        mContent.setText(buildContentText(note));

        bindImages(note, rxBus);

        // The SKU/price block is hidden only when both the SKU value and the display price are
        // empty; if either one is present, the block is shown.
        if (TextUtils.isEmpty(note.getSkuValue()) && TextUtils.isEmpty(note.getDisplayPrice())) {
            mSkuPriceContainer.setVisibility(View.GONE);
        } else {
            mSkuPriceContainer.setVisibility(View.VISIBLE);
            mSkuText.setText(note.getSkuValue());
            String showPrice = null;
            if (!TextUtils.isEmpty(note.getDisplayPrice())) {
                // Prefixes the price with the localized buy-price label; with no price the text is
                // set to null, so only the SKU shows.
                showPrice = AndroidApplication.me.getString(R.string.buy_price_label) + note.getDisplayPrice();
            }
            mChannelPriceText.setText(showPrice);

            if (!TextUtils.isEmpty(note.getSkuValue())) {
                mSkuSpace.setVisibility(View.VISIBLE);
            } else {
                mSkuSpace.setVisibility(View.GONE);
            }
        }

        tvCrawled.setVisibility(note.crawled ? View.VISIBLE : View.GONE);
        mUpdateTime.setText(note.getModifyTime());

        bindPraise(note);

        // Passes the note's total comment count separately from its loaded comment list, which may
        // hold fewer entries.
        bindComments(showComments, note.getComments(), note.getCommentCount());

        // One action shared by both like containers; the listener gets the praise state from
        // before the tap, the note id and the row position.
        Action1<Void> likeClick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onNoteLikeChanged(note.isPraised(), position, note.getId());
                    // Without a session, the note is flipped locally and redrawn: praised false
                    // with count 10 becomes praised true with count 11, and tapping again returns
                    // it to false and 10.
                    if (!accountManager.hasSession()) {
                        // update the praise state locally
                        note.setPraised(!note.isPraised());
                        note.setPraiseCount(note.getPraiseCount() + ((!note.isPraised()) ? -1 : 1));
                        bindPraise(note);
                    }
                }
            }
        };

        // throttleFirst lets the first tap through and drops further taps for 850 ms, so a quick
        // double tap toggles the like only once.
        RxView.clicks(mPraiseContainer)
                .throttleFirst(850, TimeUnit.MILLISECONDS)
                .subscribe(likeClick);

        RxView.clicks(mPraiseContainer2)
                .throttleFirst(850, TimeUnit.MILLISECONDS)
                .subscribe(likeClick);

        RxView.clicks(mAvatar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null) {
                            rxBus.post(new UserEntry(note.getAuthor()));
                        }
                    }
                });

        RxView.clicks(rootView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onNoteItemClick(note, position);
                        }
                    }
                });

        // Each comment preview posts its own comment; the size check stops the handler when the
        // note's comment list is missing or too short.
        RxView.clicks(mCommentText1)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null && note.getComments() != null && note.getComments().size() > 0) {
                            rxBus.post(new CommentItem(note.getComments().get(0), note.getId()));
                        }
                    }
                });

        RxView.clicks(mCommentText2)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null && note.getComments() != null && note.getComments().size() > 1) {
                            rxBus.post(new CommentItem(note.getComments().get(1), note.getId()));
                        }
                    }
                });

        // The "all comments" text, the comment container and the spacer (for counts above 2) all
        // post the same IndexedTitle(2, note id) event.
        RxView.clicks(mCommentTextAll)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null) {
                            rxBus.post(new IndexedTitle(2, note.getId()));
                        }
                    }
                });

        RxView.clicks(mCommentSpace)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // StringUtils2.isNotEmpty must pass before the switch runs, so a note
                        // whose comment list is null or empty ignores the tap whatever its count.
                        if (StringUtils2.isNotEmpty(note.getComments())) {
                            switch (note.getCommentCount()) {
                                case 0:
                                    break;
                                // For 1 or 2 comments the last loaded comment is posted, for
                                // example comments.get(1) when two are loaded; larger counts go to
                                // the all-comments event instead.
                                case 1:
                                case 2:
                                    if (rxBus != null) {
                                        rxBus.post(new CommentItem(note.getComments().get(note.getComments().size() - 1), note.getId()));
                                    }
                                    break;
                                default:
                                    if (rxBus != null) {
                                        rxBus.post(new IndexedTitle(2, note.getId()));
                                    }
                            }
                        }
                    }
                });

        RxView.clicks(mCommentContainer)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (rxBus != null) {
                            rxBus.post(new IndexedTitle(2, note.getId()));
                        }
                    }
                });
    }

    /**
     * Builds "sender: content" or "sender reply receiver: content" with a colour span on each
     * part; the receiver is shown only when a sender name exists.
     */
    private void bindCommentText(TextView v, Comment comment) {
        SpannableStringBuilder sp = new SpannableStringBuilder();

        String senderName = comment.author != null ? comment.author.name : null;
        String receiverName = comment.replyComment != null && comment.replyComment.author != null
                ? comment.replyComment.author.name : null;

        if (!TextUtils.isEmpty(senderName)) {
            sp.append(senderName);
            if (!TextUtils.isEmpty(receiverName)) {
                // 红人 回复 红人2：内容
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.textPrimary)),
                        0, senderName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.append(" ").append(AndroidApplication.me.getString(R.string.reply_label)).append(" ");
                // Colours the " reply " label from the end of the sender name to the current end
                // of the builder.
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.textPrimaryLight)),
                        senderName.length(), sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Marks where the receiver name starts, so its colour covers the name and the
                // trailing full-width colon.
                int start = sp.length();
                sp.append(receiverName).append("：");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.colorAssist)),
                        start < 0 ? 0 : start, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // 大明星：这个产品真的好好好
                sp.append("：");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.textPrimary)),
                        0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (!TextUtils.isEmpty(comment.content)) {
            // The content colour span starts one character before the content, over the colon when
            // a prefix exists; it is clamped to 0 when nothing was written before.
            int length = sp.length();
            sp.append(comment.content);
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(rootView.getContext(), R.color.textPrimary)),
                    length - 1 < 0 ? 0 : length - 1,
                    sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        v.setText(sp);
    }

    /**
     * Sets the comment-count label (formatted by StringUtils.formatLimitedCount with a limit of
     * 1000) and, if showComment is set, up to two comment previews.
     */
    private void bindComments(boolean showComment, List<Comment> comments, int count) {
        String formatCommentCount = StringUtils.formatLimitedCount(AndroidApplication.me, count, 1000);
        mCommentCount.setText(StringUtils.commentLabelOrText(AndroidApplication.me, formatCommentCount, count));

        if (!showComment) {
            mCommentListContainer.setVisibility(View.GONE);
            mCommentSepLine.setVisibility(View.GONE);
            mCommentSpace.setVisibility(View.GONE);
        } else {
            // The previews, the separator and the spacer are hidden together when there is nothing
            // to show, so the spacer never takes a tap for an empty list.
            if (comments == null || comments.size() == 0) {
                mCommentListContainer.setVisibility(View.GONE);
                mCommentSpace.setVisibility(View.GONE);
                mCommentSepLine.setVisibility(View.GONE);
            } else {
                mCommentSpace.setVisibility(View.VISIBLE);
                mCommentListContainer.setVisibility(View.VISIBLE);
                mCommentSepLine.setVisibility(View.VISIBLE);

                // Both previews are hidden first, so a list with only one comment does not leave
                // the second preview from a recycled row on screen.
                mCommentText1.setVisibility(View.GONE);
                mCommentText2.setVisibility(View.GONE);

                // Stops after two entries, whatever the list size.
                for (int i = 0; i < comments.size() && i < 2; i++) {
                    Comment curComment = comments.get(i);
                    switch (i) {
                        case 0:
                            mCommentText1.setVisibility(View.VISIBLE);
                            bindCommentText(mCommentText1, curComment);
                            break;
                        case 1:
                            mCommentText2.setVisibility(View.VISIBLE);
                            bindCommentText(mCommentText2, curComment);
                            break;
                    }
                }

                // Uses the total count rather than the list size: a note with 5 comments but only
                // 2 loaded still shows the "all" text.
                mCommentTextAll.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
                mCommentTextAll.setText(AndroidApplication.me.getString(R.string.show_all_comments_in_product_note,
                        StringUtils.formatCountWithUnit(count, AndroidApplication.me)));
            }
        }
    }

    private void bindImages(Note note, RxBus rxBus) {
        if (note.getImages() == null || note.getImages().size() == 0) {
            mImageContainer.setVisibility(View.GONE);
            mEssence.setVisibility(View.GONE);
        } else {
            // The essence badge can only appear when the note has images.
            mEssence.setVisibility(EssenceChecker.isEssence(note.getEssenceStatus()) ? View.VISIBLE : View.GONE);
            mImageContainer.setVisibility(View.VISIBLE);
            // Guava's Lists.transform gives a lazy view that maps each Image to its URI as the
            // sub-holder reads it, rather than building a copy.
            imageHolder.bindImages(note.getId(), Lists.transform(note.getImages(), new Function<Image, String>() {
                @Override
                public String apply(Image image) {
                    return image.getUri();
                }
            }), rxBus);
        }
    }

    /**
     * Builds the note text behind a five-star rating, with image spans placed over the placeholder
     * stars.
     */
    private SpannableStringBuilder buildContentText(Note note) {
        // Tabs, newlines and carriage returns are removed, so the text runs on the same line as
        // the stars; a null text becomes empty.
        String content = note.getText() != null ? note.getText().replaceAll("[\\t\\n\\r]", "") : "";
        // Five placeholder asterisks at even indexes 0, 2, 4, 6 and 8 with spaces between them,
        // then an en space before the content.
        SpannableStringBuilder sb = new SpannableStringBuilder("* * * * * \u2002");
        sb.append(content);
        int starSize = DeviceUtils.dpToPx(rootView.getContext(), 13);
        // Active stars are 6 minus emotion: emotion 1 gives 6, so all five are active; emotion 5
        // gives 1 active star; emotion 6 or more leaves all five inactive.
        int fullStarCount = 5 - note.getEmotion() + 1;
        for (int i = 0; i < 5; i++) {
            Drawable drawable;
            if (i < fullStarCount) {
                drawable = rootView.getResources().getDrawable(R.drawable.star_active);
            } else {
                drawable = rootView.getResources().getDrawable(R.drawable.star_inactive);
            }
            drawable.setBounds(0, 0, starSize, starSize);
            // Each span covers one asterisk, i*2 to i*2+1, so the spaces between the stars stay as
            // text.
            sb.setSpan(new VerticalAlignImageSpan(drawable, 1f), i * 2, i * 2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sb;
    }

    /**
     * Joins age and skin-type name with a full-width bar, such as "25｜dry"; with only one of them
     * present no bar is added, and with neither the result is empty.
     */
    private String buildAuthorDesc(User author) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(author.age)) {
            sb.append(author.age);
        }

        if (author.skinType != null && !TextUtils.isEmpty(author.skinType.name)) {
            if (sb.length() > 0) {
                sb.append("｜");
            }
            sb.append(author.skinType.name);
        }

        return sb.toString();
    }

    /**
     * Public because the like handler in bindNote calls it again after toggling praise locally.
     */
    public void bindPraise(Note note) {
        // Formats the count through StringUtils.formatLikeCount10k, then praiseLabelOrText chooses
        // the text shown for that count.
        String formatCount = StringUtils.formatLikeCount10k(rootView.getContext(), note.getPraiseCount());
        String praiseCountText = StringUtils.praiseLabelOrText(rootView.getContext(), formatCount, note.getPraiseCount());

        mPraiseCount.setText(praiseCountText);
        mPraiseCount2.setText(praiseCountText);
        mPraiseIcon.setImageResource(note.isPraised() ? R.drawable.praise_selected : R.drawable.praise_grey);
        // Only the first count label changes colour with the praise state.
        if (note.isPraised()) {
            mPraiseCount.setTextColor(rootView.getResources().getColor(R.color.colorPrimary));
        } else {
            mPraiseCount.setTextColor(rootView.getResources().getColor(R.color.fontProductMainName));
        }
    }
}
