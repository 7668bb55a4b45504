/*
 * Shows a horizontal list of SKUs through a SkuSelectionController and keeps that list in step
 * with the rest of the page over an RxBus. Instances are told apart by the reverse flag. Only the
 * visible one posts its scroll position as a ScrollPosition event, and an instance with the other
 * flag scrolls to match. bind sets the bus on the adapter, loads the SKUs, replaces all bus
 * subscriptions and jumps to the position setSkus returns. unbind drops the subscriptions.
 * SelectionState events decide visibility, SkuHolder and SkuState events change the default SKU,
 * and RatingHolder events update the shared alpha.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductSkuAlpha;
import com.netease.meixue.epoxy.controllers.SkuSelectionController;
import com.netease.meixue.event.ScrollPosition;
import com.netease.meixue.event.SkuState;
import com.netease.meixue.model2.RatingHolder;
import com.netease.meixue.model2.SelectionState;
import com.netease.meixue.model2.SkuHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.logging.Logger;

import rx.functions.Action1;

import java.util.List;

public class DetailsProductSkuHolder extends EpoxyHolder {

    private static final String TAG = DetailsProductSkuHolder.class.getSimpleName();

    @BindView(R.id.rcv_sku)
    RecyclerView rcvSku;

    /**
     * Created in the constructor, so it exists before bindView attaches it to the list and before
     * bind gives it the bus.
     */
    private SkuSelectionController adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The same instance is passed to setSkus on every bind, and RatingHolder events change its
     * alpha afterwards.
     */
    private ProductSkuAlpha skuAlpha;

    /**
     * Holds every bus subscription made in bind. bind clears it before re-subscribing, and unbind
     * clears it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private boolean reverse;
    /**
     * Only a visible instance posts its scroll position or follows an idle-time scroll to a SKU.
     * setReverse and SelectionState events set it.
     */
    private boolean visible;

    public DetailsProductSkuHolder() {
        adapter = new SkuSelectionController();
        skuAlpha = new ProductSkuAlpha();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvSku.setLayoutManager(layoutManager);
        rcvSku.setAdapter(adapter);
        // Every scroll step, including scrolls started by scrollToPositionWithOffset, calls
        // postScrollPosition. The visible check there keeps a following instance from posting
        // back.
        rcvSku.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                postScrollPosition();
            }
        });
    }

    // Shares this list's scroll position so the holder with the other reverse flag can follow it.
    private void postScrollPosition() {
        // The bus comes from the adapter, so nothing is posted before bind has called
        // setClickHandler.
        RxBus rxBus = adapter.getClickHandler();
        if (visible && rxBus != null) {
            // findFirstVisibleItemPosition returns -1 when no item is laid out, and then nothing
            // is posted.
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position != -1) {
                View first = layoutManager.getChildAt(0);
                // Child 0 is the first visible item, and its left edge is the offset. For example,
                // item 2 scrolled 40 px off the left edge posts (2, -40). The other instance then
                // calls scrollToPositionWithOffset(2, -40) and lines up exactly.
                int offset = first.getLeft();
                Logger.info(TAG, String.format("Post from %1$s: (%2$d, %3$d)", reverse ? "OUT" : "IN", position, offset));
                rxBus.post(new ScrollPosition(reverse, position, offset));
            }
        }
    }

    /**
     * Rebuilds the adapter's models around the given SKU and gets that SKU's position. When smooth
     * is false or the list is hidden, the models change but the list does not scroll.
     */
    private void scrollToSku(final SkuDetail sku, boolean smooth) {
        final int position = adapter.buildSkuModels(sku);

        if (smooth && visible) {
            // Runs as an idle handler, so the scroll waits until this thread's message queue next
            // goes idle. Returning false removes the handler after one run.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    layoutManager.scrollToPosition(position);
                    return false;
                }
            });
        }
    }

    /**
     * Handles SkuState events. Only events whose SKU is not selected change the default SKU and
     * rebuild the models, without scrolling. Selected states are ignored.
     */
    private class StateListener implements Action1<SkuState> {

        @Override
        public void call(SkuState state) {
            if (!state.isSelected()) {
                adapter.setDefaultSku(state.getSku());
                scrollToSku(state.getSku(), false);
            }
        }
    }

    /**
     * The reverse instance starts hidden and the other starts visible. setReverse must run before
     * bind, because setSkus receives the flag.
     */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        this.visible = !reverse;
    }

    public boolean isReady() {
        // True only when the adapter reports an image through hasImage.
        return adapter != null && adapter.hasImage();
    }

    /**
     * rxBus must not be null here, because toObservable is called on it directly. Only the click
     * handlers inside the adapter could cope with a missing bus.
     */
    public void bind(List<SkuDetail> skuList, List<ImageAttributes> imageList,
                     SkuDetail defaultSku, final RxBus rxBus) {
        adapter.setClickHandler(rxBus);

        final int position = adapter.setSkus(skuList, imageList, defaultSku, reverse, skuAlpha);

        // Cleared first, so a rebound holder keeps one set of subscriptions instead of stacking a
        // new set on each bind.
        subscriptions.clear();
        subscriptions.add(rxBus.toObservable(SkuHolder.class)
                .subscribe(new Action1<SkuHolder>() {
                    @Override
                    public void call(SkuHolder skuHolder) {
                        adapter.setDefaultSku(skuHolder.getSku());
                        scrollToSku(skuHolder.getSku(), true);
                    }
                }));
        subscriptions.add(rxBus.toObservable(SkuState.class)
                .subscribe(new StateListener()));
        subscriptions.add(rxBus.toObservable(SelectionState.class)
                .subscribe(new Action1<SelectionState>() {
                    @Override
                    public void call(SelectionState selection) {
                        // An instance is visible when its reverse flag equals selection.selected.
                        // With selected true, the reverse instance becomes visible and posts its
                        // current position at once so the other can align. The other instance is
                        // hidden, and its running fling is stopped.
                        visible = (reverse == selection.selected);
                        if (visible){
                            postScrollPosition();
                        } else {
                            rcvSku.stopScroll();
                        }
                    }
                }));
        subscriptions.add(rxBus.toObservable(ScrollPosition.class)
                .subscribe(new Action1<ScrollPosition>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void call(ScrollPosition scroll) {
                        // Events an instance posted itself carry its own flag and are ignored, so
                        // only the opposite list is moved.
                        if (reverse != scroll.isReverse()) {
                            Logger.info(TAG, String.format("Post from %1$s: (%2$d, %3$d)", reverse ? "OUT" : "IN", scroll.getPosition(), scroll.getLeft()));
                            layoutManager.scrollToPositionWithOffset(scroll.getPosition(), scroll.getLeft());
                        }
                    }
                }));
        subscriptions.add(rxBus.toObservable(RatingHolder.class)
                .subscribe(new Action1<RatingHolder>() {
                    @Override
                    public void call(RatingHolder rating) {
                        skuAlpha.setAlpha(rating.getRating());
                    }
                }));

        // A position of 0 or less leaves the list where the layout manager already has it.
        if (position > 0) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Drops all bus subscriptions. The adapter, the alpha holder and the list stay set up for a
     * later bind.
     */
    public void unbind() {
        subscriptions.clear();
    }
}
