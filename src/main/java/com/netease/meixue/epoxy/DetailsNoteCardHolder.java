/*
 * Binds one note to a card view that shows up to two preview images, a product title, a star
 * rating in front of the note text, the author and a praise count. bindView sizes the image slots
 * once for the screen width. bind then runs the four bind helpers in turn and attaches a click
 * that posts the note's id on the bus. Every helper sets or clears each view it touches, so a
 * recycled card does not keep data from an earlier note.
 */
package com.netease.meixue.epoxy;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.Space;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.event.TextItem;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.VerticalAlignImageSpan;

import rx.functions.Action1;

public class DetailsNoteCardHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.details_note_card_images_container)
    ViewGroup imagesContainer;

    @BindView(R.id.details_note_card_images_space)
    Space imagesSpace;

    @BindView(R.id.details_note_card_img_l)
    BeautyImageView leftImage;

    @BindView(R.id.details_note_card_img_r_container)
    ViewGroup rightImageContainer;

    @BindView(R.id.details_note_card_img_r_normal)
    BeautyImageView rightImageNormal;

    @BindView(R.id.details_note_card_img_r_product)
    BeautyImageView rightImageProduct;

    @BindView(R.id.details_note_card_img_r_product_container)
    ViewGroup rightImageProductContainer;

    @BindView(R.id.details_note_card_multi_count)
    TextView multiImagesCount;

    @BindView(R.id.details_note_card_title)
    TextView titleView;

    @BindView(R.id.details_note_card_content)
    TextView contentView;

    @BindView(R.id.details_note_card_praise_count)
    TextView praiseCountView;

    @BindView(R.id.details_note_card_author_avatar)
    BeautyImageView authorAvatar;

    @BindView(R.id.details_note_card_author_vip)
    View authorVipIcon;

    @BindView(R.id.details_note_card_author_name)
    TextView authorNameView;

    @Override
    protected void bindView(View itemView) {
        super.bindView(itemView);

        // Each image slot gets half of the screen width minus 75dp; for example, a 1080 px screen
        // at density 3 gives (1080 - 225) / 2 = 427 px.
        int cardWidth = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 75f)) / 2;
        ViewGroup.LayoutParams lp = leftImage.getLayoutParams();
        lp.width = cardWidth;
        leftImage.setLayoutParams(lp);

        // The right container gets the same width, so both images sit side by side at equal size.
        lp = rightImageContainer.getLayoutParams();
        lp.width = cardWidth;
        rightImageContainer.setLayoutParams(lp);

        rightImageProduct.setResizeType(2);

    }

    public void bind(final NoteMedia media, final RxBus bus) {
        bindImages(media);
        bindContent(media);
        bindAuthor(media);
        bindPraiseCount(media);

        // The click posts only when a bus was passed; with a null bus the card still takes clicks
        // but does nothing.
        RxView.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bus != null) {
                    bus.post(new TextItem(media.id));
                }
            }
        });
    }

    public void bindImages(NoteMedia media) {
        // The image row shows when there are at least two images, or at least one image plus a
        // non-empty product image URL; a single image with no product URL hides the whole row.
        if (media.imageArray != null && (media.imageArray.size() > 1 || (media.imageArray.size() > 0 && !TextUtils.isEmpty(media.productImageUrl)))) {
            imagesContainer.setVisibility(View.VISIBLE);
            imagesSpace.setVisibility(View.VISIBLE);
            leftImage.setImage(media.imageArray.get(0));
            // With two or more images the right slot shows the second image; with one image it
            // shows the product image in its own container instead.
            if (media.imageArray.size() > 1) {
                rightImageNormal.setVisibility(View.VISIBLE);
                rightImageProductContainer.setVisibility(View.GONE);
                rightImageNormal.setImage(media.imageArray.get(1));
            } else {
                rightImageNormal.setVisibility(View.GONE);
                rightImageProductContainer.setVisibility(View.VISIBLE);
                rightImageProduct.setImage(media.productImageUrl);
            }

            int size = media.imageArray.size();
            // The count label shows only for three or more images, for example "3"; its text is
            // still set when it is hidden.
            multiImagesCount.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
            multiImagesCount.setText(AndroidApplication.me.getString(R.string.home_multi_image_label_template, size));
        } else {
            imagesContainer.setVisibility(View.GONE);
            imagesSpace.setVisibility(View.GONE);
        }
    }

    public void bindContent(NoteMedia media) {
        if (media.nameMap == null || media.nameMap.productNameList == null || media.nameMap.productNameList.size() == 0) {
            titleView.setVisibility(View.GONE);
            // Clearing the text, and not only hiding the view, keeps an old product name off a
            // recycled card.
            titleView.setText(null);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(media.nameMap.productNameList.get(0));
        }

        String text = media.text != null ? StringUtils.trimLineBreaks(media.text) : "";
        // The prefix holds five asterisks at offsets 0, 2, 4, 6 and 8, each followed by a space,
        // then an en space before the note text; each star image span below replaces one asterisk.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder("* * * * * \u2002").append(text);

        int drawableSize = DeviceUtils.dpToPx(view.getContext(), 12f);
        // For example, emotion 1 gives 5 active stars, emotion 3 gives 3 and emotion 5 gives 1;
        // emotion 0 or lower makes all five active, and 6 or higher makes none active.
        int truePos = 5 - media.emotion + 1; // number of active stars
        for (int i = 0; i < 5; i++) {
            Drawable drawable = i < truePos
                    ? view.getContext().getResources().getDrawable(R.drawable.star_active)
                    : view.getContext().getResources().getDrawable(R.drawable.star_inactive);
            // Bounds must be set on each drawable, or the image span draws it with no size.
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            ssBuilder.setSpan(new VerticalAlignImageSpan(drawable, 1f),
                    i * 2, i * 2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// each star placeholder is followed by a space
        }

        contentView.setText(ssBuilder);
    }

    public void bindAuthor(NoteMedia media) {
        if (media.author != null) {
            authorAvatar.setImage(media.author.avatarUrl);
            authorNameView.setText(media.author.name);
            authorVipIcon.setVisibility(AuthType.isVip(media.author.authType) ? View.VISIBLE : View.GONE);
        } else {
            authorAvatar.clearImage();
            authorNameView.setText(null);
            authorVipIcon.setVisibility(View.GONE);
        }
    }

    public void bindPraiseCount(NoteMedia media) {
        // A count of zero or less sets null and leaves the view empty; a positive count is
        // shortened by formatCount and then put into the template.
        praiseCountView.setText(media.praiseCount > 0
                ? AndroidApplication.me.getString(R.string.note_card_praise_count_template,
                StringUtils.formatCount(media.praiseCount))
                : null);
    }
}
