package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.d.o;
import com.netease.meixue.R;
import com.netease.meixue.domain.model.Image;
import com.netease.meixue.domain.model.NameMap;
import com.netease.meixue.domain.model.Note;
import com.netease.meixue.domain.model.Product;
import com.netease.meixue.utils.CountFormatter;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * List row for a note: cover, product name, emotion, flattened text, praise and comment counts.
 * Tapping it opens the note details.
 */
public class NoteListHolder extends RecyclerView.ViewHolder {

    @BindView
    BeautyImageView mCover;

    @BindView
    TextView mProductName;

    @BindView
    View mStarContainer;

    @BindView
    TextView mContent;

    @BindView
    TextView mPraiseCount;

    @BindView
    TextView mCommentCount;

    private EmotionHolder emotionHolder;

    public NoteListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        emotionHolder = new EmotionHolder(mStarContainer);
    }

    /**
     * A null note binds nothing.
     */
    public void bind(final Note note) {
        if (note != null) {
            // Cover falls back from the first note image to the product image.
            String cover = null;
            if (note.getImages() != null && note.getImages().size() > 0) {
                cover = ((Image) note.getImages().get(0)).getUri();
            }
            Product product = note.getProduct();
            if (product != null) {
                if (cover == null) {
                    cover = product.getImageUrl();
                }
                NameMap nameMap = product.getNameMap();
                if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
                    mProductName.setText(nameMap.productNameList.get(0));
                }
            }

            // A null or empty cover shows the img_empty placeholder with a different scale type.
            if (TextUtils.isEmpty(cover)) {
                mCover.getHierarchy().a(o.b_2.e);
                mCover.setImage(R.drawable.img_empty);
            } else {
                mCover.getHierarchy().a(o.b_2.g_3);
                mCover.setImage(cover);
            }
            emotionHolder.bind(note.getEmotion(), false);
            String content = note.getText();
            // \r\n is replaced first, so a Windows line break becomes one space, not two.
            if (content != null) {
                content = content.replaceAll("\r\n", " ").replaceAll("\r", " ").replaceAll("\n", " ");
            }
            mContent.setText(content);
            // Replaces any listener from an earlier bind, so the tap opens this note.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = itemView.getContext();
                    context.startActivity(NoteDetailsActivity.newIntent(context, note.getId()));
                }
            });

            // Praise uses the plain format; comments use a threshold of 1000, as on the details
            // page.
            mPraiseCount.setText(CountFormatter.format(itemView.getContext(), note.getPraiseCount()));
            mCommentCount.setText(CountFormatter.formatWithThreshold(itemView.getContext(), note.getCommentCount(), 1000));
        }
    }
}
