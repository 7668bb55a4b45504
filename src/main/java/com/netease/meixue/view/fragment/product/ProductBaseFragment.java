/*
 * Abstract base for product pages that runs the bottom action bar: a grass toggle, an
 * add-to-repository button and a purchase-channel button. Subclasses call setup() first, which
 * injects dependencies, binds views, attaches the collection presenter to a per-fragment event bus
 * and restores the selected SKU; the lifecycle and click methods then read presenter, productModel
 * and the bound views without null checks. Grass state is held in productModel. It is flipped
 * locally on click for logged-in users, updated from click-presenter callbacks and collection
 * events on the bus, and redrawn through updateGrassStatus. Purchase either opens a self-support
 * URL directly or shows a channel dialog whose choice comes back through onActivityResult with
 * request code 100. Each tracking call from trackEvent, trackLocatedEvent and jumpToChannel also
 * carries current-page and referrer ids.
 */
package com.netease.meixue.view.fragment.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.collection.CollectRemoveResult;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.ProductSharePresenter;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ExternalLinkChecker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.bottom.product.PurchaseChannelDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.click.GrowGrassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ClickListener to receive grass click results, and HolderHost so the collection
 * presenter can show dialogs through showHolder.
 */
public abstract class ProductBaseFragment extends BaseTrackingFragment implements BaseClickPresenter.ClickListener<BaseClickSummary>, CollectionPresenter2.HolderHost {
    /**
     * Attached to appUtils in setup(), started on each onResume and cleared in onDestroy.
     */
    @Inject
    CollectionPresenter2 presenter;
    @BindView(R.id.tv_channel_link)
    TextView mTvChannelLink;
    @BindView(R.id.ll_channel_link)
    View mLlChannelLink;
    @BindView(R.id.ll_grass_status)
    View mLlGrassStatus;
    @BindView(R.id.btn_add_to_repo)
    View mBtnAddToRepo;
    @BindView(R.id.aniv_grass_status)
    GrowGrassView mGrowGrassView;
    @BindView(R.id.grass_status)
    TextView mGrassStatus;
    /**
     * Supplies the user id sent with each event from trackEvent and trackLocatedEvent.
     */
    @Inject
    protected AccountManager tracker;
    @Inject
    protected RxBus sessionUtils;
    /**
     * A bus created for each fragment instance; setup() hands it to presenter and subscribeToBus()
     * listens on it.
     */
    protected RxBus appUtils = RxBus.newInstance();
    /**
     * Holds the product, selected SKU and grass flag that every action reads; null until setup()
     * runs.
     */
    private ProductSharePresenter productModel;
    private String pageName;
    /**
     * Cleared in onDestroyView and unsubscribed in onDestroy.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Injection comes first because presenter is null until then, and presenter must be attached
     * before onResume calls start(). The SKU is read back under the same key onSaveInstanceState
     * writes, so a recreated fragment keeps the selected SKU; a saved null SKU is restored as
     * null.
     */
    public void setup(View view, ProductSharePresenter model, String pageName, Bundle savedInstanceState) {
        getComponent(ProductComponent.class).injectProductBaseFragment(this);
        ButterKnife.bind(this, view);
        this.pageName = pageName;
        presenter.attach(getContext(), appUtils, this);
        presenter.setPageSource(pageName);

        this.productModel = model;
        if (savedInstanceState != null && savedInstanceState.containsKey("selcted_sku_bundle_key")) {
            SkuDetail sku = savedInstanceState.getParcelable("selcted_sku_bundle_key");
            productModel.setSku(sku);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
        productModel.onResume();
        // After unsubscribe() a CompositeSubscription is finished for good: any subscription added
        // later is unsubscribed at once.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public String getResourceId() {

        // Falls back to the base id when called before setup() has set productModel.
        return productModel != null ? productModel.getProductId() : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        // The same 4 is sent as CurrentType by buildTrackParams and as type by jumpToChannel.
        return 4;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        productModel.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("selcted_sku_bundle_key", productModel.getSku());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the current entries but, unlike unsubscribe(), leaves the group
        // usable if the view is recreated and subscribeToBus runs again.
        if (subscriptions != null) subscriptions.clear();
    }

    /**
     * Receives clicks from the three views wired in ProductBaseFragment_ViewBinding; any other id
     * is ignored.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_grass_status: {
                getTitleArg();
                break;
            }
            case R.id.btn_add_to_repo: {
                presenter.addOrEditProduct(productModel.getProductId(), productModel.getSkuId(), productModel.getMainImageUrl(), false);
                break;
            }
            case R.id.ll_channel_link: {
                onBuyClick();
                break;
            }
            default:
                break;

        }
    }

    /**
     * Only grow-grass results are handled. The view is redrawn with animation only when the
     * reported state differs from the local flag, so a local toggle that already matches is not
     * animated a second time.
     */
    @Override
    public void onSuccess(BaseClickSummary summary) {
        if (summary instanceof GrowGrassSummary) {
            GrowGrassSummary grassSummary = (GrowGrassSummary) summary;
            if (productModel.isGrass() != grassSummary.isPositive()) {
                productModel.setGrassFlag(grassSummary.isPositive());
                updateGrassStatus(true);
            }
        }
    }

    /**
     * On a failed grow-grass click the flag is set to the summary's isPositive() and redrawn
     * without animation. The error is shown for every summary type, whatever success says.
     */
    @Override
    public void onFailure(BaseClickSummary summary, boolean success, String msg) {
        if (summary instanceof GrowGrassSummary) {
            if (!success) {
                productModel.setGrassFlag(summary.isPositive());
                updateGrassStatus(false);
            }
        }
        showError(new ApiException(msg));
    }

    /**
     * Splits the action bar by layout weight. With channel links the weights 115, 103 and 167 sum
     * to 385, so grass takes about 30%, add-to-repo about 27% and buy about 43%. Without them buy
     * is hidden with weight 0 and the other two share the width equally. Label and icon use the
     * self-support variant when the product has a self-support channel.
     */
    protected void updateChannelLayout( ProductV2 product) {
        LinearLayout.LayoutParams llGrassStatus = (LinearLayout.LayoutParams) mLlGrassStatus.getLayoutParams();
        LinearLayout.LayoutParams llAddRepo = (LinearLayout.LayoutParams) mBtnAddToRepo.getLayoutParams();
        LinearLayout.LayoutParams llBuy = (LinearLayout.LayoutParams) mLlChannelLink.getLayoutParams();
        if (product != null && StringUtils2.isNotEmpty(product.channelLinks)) {
            mLlChannelLink.setVisibility(View.VISIBLE);
            llGrassStatus.weight = 115f;
            llAddRepo.weight = 103f;
            llBuy.weight = 167f;
            boolean isSelfSupport = product.getSelfSupportChannel() != null;
            mTvChannelLink.setCompoundDrawablesWithIntrinsicBounds(isSelfSupport ? R.drawable.icon_channel_self_support : R.drawable.icon_channel_normal, 0, 0, 0);
            mTvChannelLink.setText(getString(isSelfSupport ? R.string.product_channel_link_self_support : R.string.product_channel_link_normal));
        } else {
            mLlChannelLink.setVisibility(View.GONE);
            llGrassStatus.weight = 1f;
            llAddRepo.weight = 1f;
            llBuy.weight = 0f;
            mBtnAddToRepo.setLayoutParams(llAddRepo);
        }
        mLlGrassStatus.setLayoutParams(llGrassStatus);
        mBtnAddToRepo.setLayoutParams(llAddRepo);
        mLlChannelLink.setLayoutParams(llBuy);
        updateGrassStatus(false);
    }

    /**
     * The selected SKU's flag takes precedence over the product's; nothing is drawn while the
     * product is null.
     */
    protected void updateGrassStatus(boolean isAnimate) {
        if (productModel.getProduct() != null) {
            if (productModel.getSku() != null) {
                updateGrassView(productModel.getSku().isGrassFlag(), isAnimate);
            } else if (productModel.getProduct() != null) {
                updateGrassView(productModel.getProduct().grassFlag, isAnimate);
            }
        }
    }

    /**
     * Toggles grass for the current product. Clicks during the grass animation are dropped, and a
     * selected SKU with an empty id stops with a toast. The new state is taken from productModel
     * before anything changes. Only a logged-in user gets the local flip, redraw and toast, but
     * the review editor (turning on) or the review list (turning off) opens and the event is
     * tracked either way.
     */
    private void getTitleArg() {
        if (mGrowGrassView.isAnimating()) {
            return;
        }
        if (productModel.getSku() != null && !StringUtils2.isNotEmpty(productModel.getSku().getSkuId())) {
            ToastManager.getInstance().show("添加产品信息有误");
            return;
        }

        boolean isGrassed = !productModel.isGrass();
        if (getAppComponent().isLoggedIn()) {
            productModel.setGrassFlag(isGrassed);
            updateGrassStatus(true);
            ToastManager.getInstance().show(isGrassed ? R.string.toast_grass_succeed : R.string.toast_ungrass_succeed);
        }
        if (isGrassed) {
            productModel.openReviewEditor();
            trackWantBuy(true);
        } else {
            productModel.openReviewList();
            trackWantBuy(false);
        }
    }

    /**
     * Sends the add or cancel event with the product id; buildTrackParams adds page and referrer
     * keys to this same map.
     */
    private void trackWantBuy(boolean isAdd){
        Map<String,String> params = new HashMap<>(1);
        params.put("ProductId",productModel.getProductId());
        if(isAdd)
        trackEvent("OnProductdetail_WantBuy",params);
        else
            trackEvent("OnProductdetail_WantBuy_cancel",params);
    }

    protected void updateGrassView(boolean isGrass, boolean isAnimate) {
        if (isGrass) {
            mGrassStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.growGrassTextColor));
            mGrassStatus.setText(R.string.grassed_label);
        } else {
            mGrassStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.frontBlankColor));
            mGrassStatus.setText(R.string.grass_label);
        }
        mGrowGrassView.setGrassStatus(isGrass, isAnimate);
    }

    protected void trackPageEvent(String eventId) {
        trackEvent(eventId, null);
    }

    /**
     * Sends location value 0 and no location; trackLocatedEvent is the variant that takes both.
     */
    protected void trackEvent(String eventId, Map<String, String> params) {
        AnalyticsTracker.trackClickEvent(eventId, pageName, 0, null, (String) null, tracker.getUserId(), buildTrackParams(params));
    }

    protected void trackLocatedEvent(String eventId, int locationValue, String location, Map<String, String> params) {
        AnalyticsTracker.trackClickEvent(eventId, pageName, locationValue, location, (String) null, tracker.getUserId(), buildTrackParams(params));
    }

    /**
     * 所有事件都添加入口信息
     */
    private Map<String, String> buildTrackParams(Map<String, String> params) {
        // A null product id or referrer id is sent as an empty string.
        Map<String, String> entry = AnalyticsTracker.buildMap(
                "CurrentType", String.valueOf(4),
                "CurrentId", productModel.getProductId() == null ? "" : productModel.getProductId(),
                "ref1_type", String.valueOf(getLastPageType()),
                "ref1_id", getLastPageResId() == null ? "" : getLastPageResId()
        );
        // A caller's map is changed in place, and entry keys overwrite same-named keys; with no
        // map, the entry map itself is returned.
        if (params == null) {
            params = entry;
        } else {
            params.putAll(entry);
        }
        return params;
    }


    /**
     * Does nothing until the product is loaded. A self-support channel's URL is opened with false
     * as the last argument, the slot where jumpToChannel passes shouldOpenExternally; otherwise
     * the channel dialog is shown.
     */
    public void onBuyClick() {
        if (productModel.getProduct() == null) {
            return;
        }
        ChannelLink selfChannel = productModel.getProduct().getSelfSupportChannel();
        if (selfChannel != null) {
            // 用户可直接购买的产品
            trackPageEvent("OnBeautySell");
            PushRouter.open(getContext(), selfChannel.url, false);
        } else {
            // 用户不可直接购买： 打开购买弹出
            trackPageEvent("OnSalePlatform");
            showPurchaseChannels();
        }
    }

    /**
     * Shows nothing when the product or its channel list is missing or empty. The list is copied
     * into a new ArrayList for the dialog, and this fragment is set as target with request code
     * 100 so the choice returns through onActivityResult.
     */
    protected void showPurchaseChannels() {
        ProductV2 product = productModel.getProduct();
        if (product == null) {
            return;
        }
        if (StringUtils2.isNotEmpty(product.channelLinks)) {
            PurchaseChannelDialogFragment pdf = PurchaseChannelDialogFragment.newInstance(new ArrayList<>(product.channelLinks), product.displayPrice, product.currencyCode);
            pdf.setTargetFragment(this, 100);
            showDialogFragment(PurchaseChannelDialogFragment.class.getSimpleName(), pdf);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 100:{
                    if(data!=null) {
                    String url = data.getStringExtra("extra_channel_url");
                        int position = data.getIntExtra("extra_channel_position", 0);
                        ChannelLink channelLink  = data.getParcelableExtra("extra_channel_link");
                        jumpToChannel(url, position,channelLink);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void showHolder(DialogHolder holder, String tag) {
        // HolderHost callback: wraps the holder in a sized dialog shown under the given tag.
        showDialogFragment(tag, SizedHolderDialogFragment.newInstance(holder));
    }

    /**
     * Listens on appUtils, the same bus handed to the presenter in setup(). Only a collected
     * target of type 1 sets the grass flag; removals are ignored. The subscription joins the group
     * released where subscriptions.unsubscribe() is called.
     */
    protected void subscribeToBus() {

        if (subscriptions != null) {
            subscriptions.add(appUtils.toObservable(CollectRemoveResult.class).subscribe(new rx.functions.Action1<CollectRemoveResult>() {
                @Override
                public void call(CollectRemoveResult collectOrRemoveResult) {
                    if (collectOrRemoveResult.success) {
                        if (collectOrRemoveResult.collections != null && collectOrRemoveResult.collections.type == 1) {
                            // success is always true inside this branch, so a collect event only
                            // ever turns grass on.
                            productModel.setGrassFlag(collectOrRemoveResult.success);
                            updateGrassStatus(true);
                        }
                    }
                }
            }));
        }
    }

    /**
     * Subclasses decide how errors appear; onFailure reports click failures through it.
     */
    protected abstract void showError(Throwable e);

    /**
     * The jump toast and the URL open always happen; the OnChannel event is sent only when a
     * channel link is present. LocationValue is one-based, so position 0 is sent as "1". WakeType
     * is APP when the link can open in a native app, otherwise Html.
     */
    private void jumpToChannel(String url, int position, ChannelLink channelLink) {
        ToastManager.getInstance().show(R.string.product_jump_to_channel_link);
        if(channelLink!=null) {
            boolean isNative = ExternalLinkChecker.canOpenInNativeApp(channelLink);

            AnalyticsTracker.trackEventWithAttrs(
                    "OnChannel",
                    pageName,
                    getAppPageId(),
                    AnalyticsTracker.buildMap(
                            "url",
                            url,
                            "LocationValue",
                            String.valueOf(position + 1),
                            "WakeType",
                            isNative?"APP":"Html",
                            "Channel",
                            channelLink.channelName,
                            "id",
                            getResourceId(),
                            "type",
                            String.valueOf(4),
                            "ref1_type",
                            String.valueOf(getLastPageType()),
                            "ref1_id",
                            getLastPageResId()
                    )
            );
        }
        PushRouter.open(getContext(), url, ChannelLinkMapper.shouldOpenExternally(channelLink));
    }

}
