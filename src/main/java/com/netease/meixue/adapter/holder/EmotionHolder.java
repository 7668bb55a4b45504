/*
 * Shows a rating as five star images plus an emotion label taken from the application's emotion
 * list. bindRating maps the rating to an index, picks the label at that index, and lights the
 * stars up to it. setLabel only sets the label text. The label view may be absent, so every use of
 * it is null-checked.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;

public class EmotionHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_star_container)
    ViewGroup mStarContainer;
    @BindView(R.id.tv_emotion)
    TextView mEmotion;

    private String[] emotions;

    public EmotionHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);

        AndroidApplication application = (AndroidApplication) v.getContext().getApplicationContext();
        emotions = application.getEmotions();
    }

    /**
     * Text shown in the emotion label until a rating is bound.
     */
    public void setLabel(CharSequence label) {
        if (mEmotion != null) {
            mEmotion.setText(label);
        }
    }

    public void bindRating(int rating, boolean showEmotion) {
        Context context = itemView.getContext();

        int w = convertEmotion(rating);
        // Any index outside the emotion list, including a negative one, shows the no-emotion text.
        // showEmotion only decides whether the label colour changes.
        if (w >= 0 && w < emotions.length) {
            if (mEmotion != null) {
                mEmotion.setText(emotions[w]);
                if (showEmotion) {
                    mEmotion.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                }
            }
        } else {
            if (mEmotion != null) {
                mEmotion.setText(R.string.no_emotion);
                if (showEmotion) {
                    mEmotion.setTextColor(ContextCompat.getColor(context, R.color.colorNoRankColor));
                }
            }
        }

        // Stars 0 through w are active. Rating 1 gives w = 4, so all five are active; rating 5
        // gives w = 0, so one is active; a negative w leaves all five inactive. mStarContainer
        // needs at least five ImageView children.
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) mStarContainer.getChildAt(i);
            if (i <= w) {
                star.setImageResource(getActiveStarRes());
            } else {
                star.setImageResource(getInactiveStarRes());
            }
        }
    }

    /**
     * Reverses the rating into an index, so 1 maps to 4 and 5 maps to 0. Ratings below 1 stay
     * negative.
     */
    private int convertEmotion(int w) {
        int index = w - 1;
        if (index >= 0) {
            index = 4 - index;
        }
        return index;
    }

    public int getActiveStarRes() {
        return R.drawable.star_active;
    }

    public int getInactiveStarRes() {
        return R.drawable.star_inactive;
    }
}
