/*
 * Shows a note's star rating and price, shrinks the price text to fit, and lets a tap show an
 * exchange hint for prices not in RMB. bindView binds the views, wraps the same view in an
 * EmotionHolder for the stars, and computes the width limit once. bindPrice then sets the rating,
 * the price text and the hint state, and subscribes to taps on the price. setPriceText needs
 * priceWidthThreshold, so bindView must run first.
 */
package com.netease.meixue.epoxy;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.EmotionHolder;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.logging.Logger;

public class NoteReviewPriceHolder extends EpoxyHolder {
    private static final String TAG = NoteReviewPriceHolder.class.getSimpleName();

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.exchange_hint)
    TextView exchangeHint;

    private EmotionHolder emotionHolder;
    private int priceWidthThreshold;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        // This anonymous subclass supplies the active and inactive star drawables the rating uses.
        emotionHolder = new EmotionHolder(view) {
            @Override
            public int getActiveStarRes() {
                return R.drawable.star_active;
            }

            @Override
            public int getInactiveStarRes() {
                return R.drawable.star_inactive;
            }
        };

        // Width left for the price: the screen width minus 233 dp. If the screen is 1080 px and
        // 233 dp converts to 699 px, the limit is 381 px.
        priceWidthThreshold = DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPx(view.getContext(), 233);
    }

    public void bindPrice(Note note) {
        emotionHolder.bindRating(note.getEmotion(), false);

        Context context = price.getContext();

        // The original price is shown first. The RMB price is shown only when there is no original
        // price, and with neither the price view is hidden.
        if (TextUtils.isEmpty(note.getOriginalPrice())) {
            if (TextUtils.isEmpty(note.getRmbPrice())) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
                setPriceText(context.getString(R.string.note_price_template, note.getRmbPrice()), 15);
            }
        } else {
            price.setVisibility(View.VISIBLE);
            setPriceText(context.getString(R.string.note_price_template, note.getOriginalPrice()), 15);
        }

        final String currency = note.getCurrency() == null ? null : note.getCurrency().getId();
        // The hint applies when the currency is missing or its id doesn't end with RMB, and an RMB
        // price exists to show. For example, a USD note with an RMB price gets the hint text and a
        // trailing icon on the price.
        final boolean showHint = (currency == null || !currency.endsWith("RMB")) && !TextUtils.isEmpty(note.getRmbPrice());
        if (showHint) {
            exchangeHint.setText(context.getString(R.string.exchange_hint_template, note.getRmbPrice()));
            price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_note_price_hint, 0);
        } else {
            // Removes the icon a reused holder may still show from a previous note.
            price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        com.jakewharton.rxbinding.view.RxView.clicks(price).subscribe(new rx.functions.Action1<Void>() {

            // Kept in the subscription so repeated taps reuse and restart one animation.
            private ObjectAnimator animator;

            @Override
            public void call(Void aVoid) {
                // Only a note whose hint text was set above shows the hint.
                if (!showHint) {
                    return;
                }
                exchangeHint.setVisibility(View.VISIBLE);
                if (animator == null) {
                    // Alpha stays at 1 for the first two thirds of the 2000 ms, about 1333 ms,
                    // then fades to 0. A tap while it runs cancels it and starts it over.
                    animator = ObjectAnimator.ofFloat(exchangeHint, "alpha", 1, 1, 1, 0);
                    animator.setDuration(2000);
                } else {
                    animator.cancel();
                }
                animator.start();
            }
        });
    }

    // Shrinks the text size step by step (15 -> 12 -> 10) until the price fits.
    private void setPriceText(String text, int size) {
        price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        // The width is measured after the size is set, because the paint's width depends on it.
        // For example, 400 px at size 15 against a 381 px limit tries again at size 12.
        int priceWidth = (int) price.getPaint().measureText(text);
        Logger.info(TAG, "text width: " + priceWidth + ", threshold: " + priceWidthThreshold);
        // Size 10 is the floor: at that size the text is set even if it still overflows.
        if (size <= 10 || priceWidth < priceWidthThreshold) {
            price.setText(text);
        } else {
            switch (size) {
                case 15:
                    setPriceText(text, 12);
                    break;
                case 12:
                    setPriceText(text, 10);
                    break;
                default:
                    break;
            }
        }
    }
}
