/*
 * Fills a product card's rating and price row. bindView must run first: it wires the star-rating
 * helper and computes priceWidthLimit from the screen width. bindProduct then hides the row when
 * there is nothing to show. Otherwise it binds the rating, picks one price string and shrinks it
 * to fit through fitPriceText. When both an original and an RMB price exist, tapping the price
 * shows an ExchangePricePop with the RMB figure, which then fades out.
 */
package com.netease.meixue.epoxy;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.EmotionHolder;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.logging.Logger;
import com.netease.meixue.view.widget.ExchangePricePop;

import rx.functions.Action1;

public class ProductCardEvaluationHolder extends BaseEpoxyHolder {

    private static final String logTag = ProductCardEvaluationHolder.class.getSimpleName();

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    private EmotionHolder emotionHolder;

    /**
     * Price width budget in pixels; while it is still zero, before bindView runs, every price
     * would drop to the smallest size.
     */
    private int priceWidthLimit;

    private ExchangePricePop pricePop;

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Anonymous subclass supplies this card's own active and inactive star drawables to the
        // shared rating helper.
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
        emotionHolder.setLabel(context.getString(R.string.product_evaluation_emotion));
        // Reserves 43+35+30+120+5 = 233 dp, passed through dpToPx, for the rest of the row;
        // whatever remains of the screen width is the price budget.
        priceWidthLimit = DeviceUtils.getScreenWidth(view.getContext()) -
                DeviceUtils.dpToPx(view.getContext(), 43 + 35 + 30 + 120 + 5);
    }

    public void bindProduct(Product product) {
        boolean hideInfoLayout = false;
        // A null product returns here, so the code below can dereference it; the row hides only
        // when the rating is not above zero and neither price string is non-empty.
        if (product == null ||
                (product.getEmotion() <= 0 && !StringUtils2.isNotEmpty(product.getRmbPrice()) &&
                        !StringUtils2.isNotEmpty(product.getOriginalPrice()))) {
            hideInfoLayout = true;
        }
        llInfo.setVisibility(hideInfoLayout ? View.GONE : View.VISIBLE);
        if (hideInfoLayout) {
            return;
        }

        emotionHolder.bindRating(product.getEmotion(), false);
        final Context context = price.getContext();
        final boolean hasOriginal = !TextUtils.isEmpty(product.getOriginalPrice());
        final boolean hasRmb = !TextUtils.isEmpty(product.getRmbPrice());

        // The original price wins when both exist; the RMB price is shown directly only as a
        // fallback.
        if (hasOriginal) {
            price.setVisibility(View.VISIBLE);
            fitPriceText(context.getString(R.string.note_price_template, product.getOriginalPrice()),
                    13);
            if (hasRmb) {
                pricePop = new ExchangePricePop(context);
                pricePop.setPriceText(
                        context.getString(R.string.exchange_hint_template, product.getRmbPrice()));
            }
        } else if (hasRmb) {
            price.setVisibility(View.VISIBLE);
            fitPriceText(context.getString(R.string.note_price_template, product.getRmbPrice()),
                    13);
        } else {
            price.setVisibility(View.GONE);
        }
        // The hint icon appears only when both prices exist; passing 0 clears an icon left by an
        // earlier bind.
        price.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                hasRmb && hasOriginal ? R.drawable.ic_note_price_hint : 0, 0);

        RxView.clicks(price).subscribe(new Action1<Void>() {
            private ObjectAnimator animator;

            @Override
            public void call(Void aVoid) {
                if (hasOriginal && hasRmb) {
                    pricePop.showAt(price);
                    if (animator == null) {
                        // Keyframes 1,1,1,0 keep the pop-up opaque for two of three equal parts of
                        // the 2000 ms progress, then fade it out; one animator per subscription is
                        // built once and reused.
                        animator = ObjectAnimator
                                .ofFloat(pricePop.getContentView(), "alpha", 1f, 1f, 1f, 0f);
                        animator.setDuration(2000);
                    } else {
                        // Cancelling first lets a quick second tap restart the fade from full
                        // opacity.
                        animator.cancel();
                    }
                    animator.start();
                }
            }
        });
    }

    // shrink the text size until the price text fits within priceWidthLimit
    private void fitPriceText(String priceText, int textSize) {
        // Starting at 13 dp, text measured at least as wide as priceWidthLimit is retried at 10,
        // and at 10 or below it is set whatever its width; e.g. 750 px against a 700 px limit gets
        // one retry at 10, then stops.
        price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int textWidth = (int) price.getPaint().measureText(priceText);
        Logger.debug(logTag, "text width: " + textWidth + ", threshold: " + priceWidthLimit);
        if (textSize <= 10 || textWidth < priceWidthLimit) {
            price.setText(priceText);
        } else {
            fitPriceText(priceText, textSize - 3);
        }
    }
}
