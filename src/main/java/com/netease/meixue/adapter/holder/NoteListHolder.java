/*
 * Fills one row of a note list: a cover image, the product's first name, a star rating, a one-line
 * preview of the text, praise and comment counts, and a click that opens the note's details. bind
 * does nothing for a null note and leaves the row's previous contents in place.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_cover)
    BeautyImageView mCover;

    @BindView(R.id.tv_product_name)
    TextView mProductName;

    @BindView(R.id.ll_star_container)
    View mStarContainer;

    @BindView(R.id.tv_content)
    TextView mContent;

    @BindView(R.id.praise_count)
    TextView mPraiseCount;

    @BindView(R.id.comment_count)
    TextView mCommentCount;

    private EmotionHolder emotionHolder;

    public NoteListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Created after ButterKnife.bind because it needs mStarContainer to be set.
        emotionHolder = new EmotionHolder(mStarContainer);
    }

    public void bind(final Note note) {
        if (note != null) {
            // Cover falls back from the first note image to the product image.
            String cover = null;
            if (note.getImages() != null && note.getImages().size() > 0) {
                // Only the first image is used, and it is cast to Image before its URI is read.
                cover = ((Image) note.getImages().get(0)).getUri();
            }
            // The name is cleared first, so a product with no names, or no product at all, shows a
            // blank name instead of a stale one.
            mProductName.setText("");
            Product product = note.getProduct();
            if (product != null) {
                if (cover == null) {
                    // The product image is used only when the note has no images.
                    cover = product.getImageUrl();
                }
                NameMap nameMap = product.getNameMap();
                // Only the first entry of productNameList is shown; a null map or an empty list
                // leaves the name blank.
                if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
                    mProductName.setText(nameMap.productNameList.get(0));
                }
            }

            // With no cover, img_empty is drawn centred without scaling; a real cover is
            // centre-cropped.
            if (TextUtils.isEmpty(cover)) {
                mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                mCover.setImage(R.drawable.img_empty);
            } else {
                mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                mCover.setImage(cover);
            }
            emotionHolder.bindRating(note.getEmotion(), false);
            String content = note.getText();
            if (content != null) {
                // Example: "a\r\nb\nc" becomes "a b c". \r\n is replaced before a lone \r, so it
                // gives one space, not two.
                content = content.replaceAll("\r\n", " ").replaceAll("\r", " ").replaceAll("\n", " ");
            }
            mContent.setText(content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = itemView.getContext();
                    // The click opens details for the note captured by this bind.
                    context.startActivity(NoteDetailsActivity.createIntent(context, note.getId()));
                }
            });

            // Praise uses formatCount10k, while the comment count uses formatLimitedCount with a
            // limit of 1000.
            mPraiseCount.setText(StringUtils.formatCount10k(itemView.getContext(), note.getPraiseCount()));
            mCommentCount.setText(StringUtils.formatLimitedCount(itemView.getContext(), note.getCommentCount(), 1000));
        }
    }
}
