/*
 * Binds one flash-sale item to a big card: the image, the price with an enlarged first character,
 * title, remaining count, description, start time, struck-through original price and a
 * reminder-or-buy button. Type 0x16 selects sale mode, which shows the price fields and hides the
 * description. Each bind first cancels the click subscriptions of the previous bind, then
 * subscribes throttled clicks on the card and the button that post events to the RxBus.
 * updateReminder can be called again later to refresh the button, and it writes the noticed flag
 * back into the bound item.
 */
package com.netease.meixue.goods.viewholder;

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
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.goods.event.GoodsBuyEvent;
import com.netease.meixue.goods.event.GoodsItemClickEvent;
import com.netease.meixue.goods.event.GoodsRemindEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * 商品大图
 */
public class GoodsBigCardHolder extends EpoxyHolder {

    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;

    @BindView(R.id.tv_reminder)
    TextView tvReminder;

    @BindView(R.id.tv_former_price)
    TextView tvFormerPrice;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * The whole card view, kept from bindView; a click on it posts a GoodsItemClickEvent.
     */
    View rootView;

    /**
     * Kept so that updateReminder can read the type and sale state and store the noticed flag.
     */
    private GoodsFlashSale.Item item;

    /**
     * Both subscriptions are kept so a rebind of a reused holder can cancel them; otherwise old
     * listeners would post events for the previous item.
     */
    private Subscription clickSubscription;

    private Subscription reminderSubscription;

    @Override
    protected void bindView(View itemView) {
        // Fills the @BindView fields; this has to happen before bindItem touches any view.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindItem(final RxBus rxBus, final GoodsFlashSale.Item item,
                         final int position) {
        this.item = item;

        // Cancelling comes before the null check, so binding a null item leaves no listeners
        // active.
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
            clickSubscription = null;
        }
        if (reminderSubscription != null) {
            reminderSubscription.unsubscribe();
            reminderSubscription = null;
        }

        // With a null item the views keep whatever the previous bind put there.
        if(item == null) {
            return;
        }

        // Runs first so the steps below, such as hiding the original price or updateReminder, can
        // override the visibility it sets.
        updateSaleMode(item.type == 0x16);

        // 图片
        ivCover.setImage(item.imageUrl);

        // 价格
        if (TextUtils.isEmpty(item.salePrice)) {
            tvPrice.setText("");
        } else {
            SpannableString priceSpanString = new SpannableString(item.salePrice);
            // Only the first character is enlarged to 16 dp; the isEmpty check above guarantees
            // the range 0..1 exists.
            priceSpanString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            tvPrice.setText(priceSpanString);
        }

        // 标题
        tvTitle.setText(item.title);

        // 剩余数量
        tvCount.setText(tvCount.getContext().getString(R.string.goods_left_count, item.leftCount));

        // 设置提醒
        tvLabel.setEnabled(!item.noticed);

        // 文案
        tvActivityDesc.setText(item.activeDesc);

        String time = TimeUtils.formatShowTime(item.saleTime);
        tvStartTime.setText(tvStartTime.getContext().getString(R.string
                .goods_sale_start_time, time));

        // 原价
        if(!TextUtils.isEmpty(item.originPrice)) {
            SpannableString spannableString = new SpannableString(item.originPrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            tvFormerPrice.setText(spannableString);

        } else {
            // There is no matching VISIBLE in the other branch; updateSaleMode has already set
            // this view's visibility for the current bind.
            tvFormerPrice.setVisibility(View.GONE);
            tvFormerPrice.setText("");
        }

        // 更新提醒
        updateReminder(item.noticed, item.saleTime);

        // 点击事件
        clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(rootView).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(new
                LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null) {
                    // Source 1 marks the flash-sale big card, and the type is the item's own type.
                    rxBus.post(new GoodsItemClickEvent(item.id, item.type, item.url, position, 1));
                }
            }
        });

        // 设置提醒点击事件
        reminderSubscription = com.jakewharton.rxbinding.view.RxView.clicks(tvReminder).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(new
                LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null) {

                    // isOnSale is read at click time, not at bind time. Either event is posted
                    // with type 0x16 whatever the item's type is.
                    if (item.isOnSale()) {
                        rxBus.post(new GoodsBuyEvent(item.id, 0x16, item.url, position));
                    }else {
                        rxBus.post(new GoodsRemindEvent(item.id, 0x16, position));
                    }
                }
            }
        });

    }

    // 设置提醒状态
    public void updateReminder(boolean noticed, long time) {
        // Storing noticed in the item means a later bind of the same item object starts from the
        // updated state. Without a bound item, isBigCard stays false and the button is hidden.
        boolean isBigCard = false;
        if(item != null) {
            item.noticed = noticed;
            isBigCard = item.type == 0x16;
        }

        // 泡泡出售提醒
        if(item != null && item.isOnSale()) {
            // On sale: the button shows only for type 0x16 and is always enabled, as a buy button.
            tvReminder.setVisibility(isBigCard ? View.VISIBLE : View.GONE);
            tvReminder.setEnabled(true);
            tvReminder.setText(R.string.click_to_buy_now);
        }else {
            // 限时抢购+ 有start_time
            tvReminder.setVisibility(isBigCard && time > 0 ? View.VISIBLE : View.GONE);
            // Not on sale: the button shows only for type 0x16 with a time above 0. Once noticed
            // it shows the finished text and is disabled, so the reminder cannot be requested
            // twice.
            if(noticed) {
                tvReminder.setText(R.string.reminder_setup_finish);
            }else {
                tvReminder.setText(R.string.reminder_setup_time);
            }
            tvReminder.setEnabled(!noticed);
        }
    }

    /**
     * 活动样式
     *
     * @param isSaleMode 默认为活动样式，如果是售卖true，其他为false
     */
    private void updateSaleMode(boolean isSaleMode) {
        // Sale mode shows every field here except the activity description, which shows only
        // outside sale mode. The reminder visibility set here is replaced later by updateReminder.
        tvActivityDesc.setVisibility(isSaleMode ? View.GONE : View.VISIBLE);
        tvCount.setVisibility(isSaleMode ? View.VISIBLE : View.GONE);
        tvPrice.setVisibility(isSaleMode ? View.VISIBLE : View.GONE);
        tvReminder.setVisibility(isSaleMode ? View.VISIBLE : View.GONE);

        tvLabel.setText(isSaleMode ? R.string.goods_price_label : R.string.goods_activity_label);
        tvFormerPrice.setVisibility(isSaleMode ? View.VISIBLE : View.GONE);
        tvStartTime.setVisibility(isSaleMode ? View.VISIBLE : View.GONE);
    }
}
