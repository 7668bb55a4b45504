/*
 * Renders one flash-sale product card: image, name with spec, recommendation, price, remaining
 * count, start time, a status label, and a buy button styled by the item's sale state. bindItem
 * fills everything and wires clicks on the whole card and on the buy button to events on the given
 * EventBus. refreshBuyButton redraws only the button, for example after item.noticed changes.
 * bindView must run first, because the stored itemView supplies the context for colors and the
 * source of card clicks.
 */
package com.netease.meixue.goods.viewholder.item;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.goods.event.ReminderClickEvent;
import com.netease.meixue.goods.event.SaleClickEvent;
import com.netease.meixue.utils.CountFormatter;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DateFormatter;
import com.netease.meixue.view.widget.BeautyImageView;

public class DailyFlashSaleItemHolder extends EpoxyHolder {

    /**
     * Root view of the card, set in bindView rather than by ButterKnife; used for color lookups
     * and the whole-card click stream.
     */
    View itemView;

    @BindView(R.id.iv_product)
    BeautyImageView ivCover;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_spu_name)
    TextView tvSpuName;
    @BindView(R.id.tv_sale_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_left_count)
    TextView tvLeftCount;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price_hint)
    TextView tvBuyHint;

    @Override
    protected void bindView(View view) {
        this.itemView = view;
        ButterKnife.bind(this, view);
    }

    /**
     * belongToList is passed into the click handlers as inLevel, and position is passed unchanged
     * into every event they post.
     */
    void bindItem(EventBus eventBus, GoodsFlashSale.Item item, int position, int belongToList) {
        bindClickListeners(eventBus, item, position, belongToList);
        ivCover.setImage(item.imageUrl);
        // A null title or spec becomes an empty string, so the text never shows "null"; with no
        // spec the name ends in a single trailing space.
        tvSpuName.setText(String.format("%s %s",
                item.title == null ? "" : item.title,
                item.spec == null ? "" : item.spec));
        tvRecommend.setText(item.recoWords);
        bindPrice(item);
        // The count is run through CountFormatter before it fills the goods_left_count template.
        tvLeftCount.setText(tvLeftCount.getContext().getString(R.string.goods_left_count, CountFormatter.format(item.leftCount, 1000L)));
        // DateFormatter receives saleTime and the time_template_today string, and its result fills
        // the goods_sale_start_time template.
        tvStartTime.setText(tvStartTime.getContext().getString(R.string.goods_sale_start_time,
                DateFormatter.formatDate(item.saleTime, tvStartTime.getContext().getString(R.string.time_template_today))));
        // Sold out is checked before out of date, so an item that is both shows the sold-out
        // label; the label is hidden only when neither holds.
        if (item.isSaleOut()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.goods_flash_sale_out);
        } else if (item.isOutOfData()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.goods_flash_sale_time_out);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        bindBuyButton(item);
    }

    void refreshBuyButton(GoodsFlashSale.Item item) {
        bindBuyButton(item);
    }

    private void bindPrice(GoodsFlashSale.Item item) {
        // The span covers only the first character, index 0 to 1, and sets it to 15dp because the
        // second argument is true; the rest of the string keeps the TextView's own size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
        // While isOnSale holds, originPrice is shown in the main price view without a
        // strikethrough and the second price view is hidden. Otherwise salePrice is the main
        // price, and originPrice is shown struck through only when it is non-empty.
        if (item.isOnSale()) {
            tvOriginPrice.setVisibility(View.GONE);
            SpannableString price = new SpannableString(item.originPrice);
            price.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvPrice.setText(price);
        } else {
            SpannableString price = new SpannableString(item.salePrice);
            price.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvPrice.setText(price);
            if (TextUtils.isEmpty(item.originPrice)) {
                tvOriginPrice.setVisibility(View.GONE);
            } else {
                tvOriginPrice.setVisibility(View.VISIBLE);
                SpannableString originPrice = new SpannableString(item.originPrice);
                originPrice.setSpan(new StrikethroughSpan(),
                        0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvOriginPrice.setText(originPrice);
            }
        }
        // A sold-out item greys both prices; any other item uses the action color for the main
        // price and the title color for the original price.
        tvPrice.setTextColor(item.isSaleOut() ? ContextCompat.getColor(itemView.getContext(), R.color.colorTextGreyLight)
                : ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryActionText));
        tvOriginPrice.setTextColor(item.isSaleOut() ? ContextCompat.getColor(itemView.getContext(), R.color.colorTextGreyLight)
                : ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryTitle));
    }

    /**
     * The hint is reset first so that only the on-sale branch shows it. Branches are tried in
     * order: a leftCount of 0 comes before every sale state, then preview, on-sale and flash sale.
     * When none matches, the button keeps the text, color and background it had before this call.
     */
    private void bindBuyButton(GoodsFlashSale.Item item) {
        tvBuyHint.setVisibility(View.GONE);
        if (item.leftCount == 0) { // Sold out
            tvBuy.setEnabled(false);
            tvBuy.setText(R.string.goods_flash_sale_out);
            tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), R.color.colorTextGreyLight));
            tvBuy.setBackgroundResource(R.drawable.bg_goods_button_sale_out);
        } else if (item.isPreFlashSale() || item.isPreSale()) { // Preview
            // Before a reminder is set, the button is enabled and offers one; once item.noticed is
            // true, it is disabled and shows the finished text on the noticed background.
            tvBuy.setEnabled(!item.noticed);
            tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), R.color.white));
            tvBuy.setBackgroundResource(!item.noticed ? R.drawable.ic_goods_remind_me_bg
                    : R.drawable.bg_goods_flash_sale_button_noticed);
            tvBuy.setText(!item.noticed ? R.string.reminder_setup_time
                    : R.string.reminder_setup_finish);
        } else if (item.isOnSale()) {
            tvBuy.setEnabled(true);
            tvBuyHint.setVisibility(View.VISIBLE);
            tvBuy.setText(R.string.goods_on_sale_to_see);
            tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), R.color.colorPrimary));
            tvBuy.setBackgroundResource(R.drawable.bg_goods_button_on_sale);
        } else if (item.isOnFlashSale()) {
            tvBuy.setEnabled(true);
            tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), R.color.white));
            tvBuy.setText(R.string.goods_rush_to_buy);
            tvBuy.setBackgroundResource(R.drawable.ic_goods_rush_to_buy);
        }
    }

    /**
     * Both handlers post nothing when eventBus is null. Each SaleClickEvent here carries the
     * item's id, url and skuId, then inLevel and a fixed 1, and position is set on the event
     * before it is posted.
     */
    private void bindClickListeners(EventBus eventBus, GoodsFlashSale.Item item, int position, int inLevel) {
        com.jakewharton.rxbinding.view.RxView.clicks(itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (eventBus != null) {
                    SaleClickEvent event = new SaleClickEvent(item.id, item.url, item.skuId, inLevel, 1);
                    event.position = position;
                    eventBus.post(event);
                }
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(tvBuy).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (eventBus != null) {
                    // A pre-sale item always asks for a reminder, while a pre-flash-sale item does
                    // so only until it is noticed. In every other case, including a noticed
                    // pre-flash-sale item, the tap posts the same SaleClickEvent as a card click.
                    if (item.isPreSale() || (item.isPreFlashSale() && !item.noticed)) {
                        eventBus.post(new ReminderClickEvent(item.id, item.skuId,
                                item.promotionsId, position, inLevel));
                    } else {
                        SaleClickEvent event = new SaleClickEvent(item.id, item.url, item.skuId, inLevel, 1);
                        event.position = position;
                        eventBus.post(event);
                    }
                }
            }
        });
    }

}
