/*
 * Shows one collection's items in a paged list and handles what the user does with them. onCreate
 * injects the presenters and wires them to this fragment. onActivityCreated subscribes to bus
 * events and then starts the collection and first-page loads. The presenter answers through
 * onItemsLoaded, onEmpty and onLoadFailed, which switch the state view and feed the adapter. Row
 * events on the bus open menus and dialogs, toggle grass, open links or reload; grass results come
 * back through onSuccess and onFailure and are settled in updateGrassState. Bus and menu
 * subscriptions share one container that onDestroy releases.
 */
package com.netease.meixue.view.fragment.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.CollectionDetailsAdapter;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.CollectionComponent;
import com.netease.meixue.epoxy.productcard.CollectionDetailsProductHolder;
import com.netease.meixue.event.EnabledHolder;
import com.netease.meixue.collection.CollectRemoveResult;
import com.netease.meixue.collection.CollectionHolder;
import com.netease.meixue.collection.CollectionItem;
import com.netease.meixue.collection.CollectionNameEntry;
import com.netease.meixue.collection.CollectionPage;
import com.netease.meixue.collection.CollectionPlaceholder;
import com.netease.meixue.collection.CollectionWrapper;
import com.netease.meixue.model2.ChannelLinkItem;
import com.netease.meixue.model2.CollectionDisplayEvent;
import com.netease.meixue.model2.CollectionRefreshEvent;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.presenter.CollectionPresenter;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ExternalLinkChecker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.collection.CollectionDetailsActivity;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.dialogfragment.holder.collection.CollectionDescHolder;
import com.netease.meixue.view.dialogfragment.holder.collection.ShowCollectDescDetailHolder;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.GuideOverlay;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * The collection object is held by collectionPresenter, and the adapter reads it too. The code
 * treats a row's adapter position as its presenter index plus one, with position 0 as the header
 * row.
 */
public class CollectionDetailsFragment extends StateFragment implements BaseClickPresenter.ClickListener<BaseClickSummary>,
        CollectionPresenter.CollectionView, CollectionPresenter2.HolderHost, LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    CollectionPresenter collectionPresenter;
    @Inject
    RxBus rxBus;
    @Inject
    CollectionPresenter2 productPresenter;
    @Inject
    GrowGrassPresenter grassManager;

    @BindView(R.id.rv_content)
    LoadMoreRecyclerView recyclerView;

    private CollectionDetailsAdapter adapter;
    private GuideOverlay guideOverlay;
    private MenuItem editItem;

    /**
     * Holds every bus subscription and every product-menu subscription. Once it is unsubscribed,
     * an RxJava 1 CompositeSubscription unsubscribes anything added to it later straight away.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public static CollectionDetailsFragment newInstance() {
        return new CollectionDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before the presenter calls below, because the injected fields stay
        // null until then.
        super.onCreate(savedInstanceState);
        getComponent(CollectionComponent.class).inject(this);
        collectionPresenter.attachView(this);
        grassManager.setListener(this);
        grassManager.setHost(this);

        // The collection must be set here, before onCreateView builds the adapter from
        // collectionPresenter.getCollection(). Without arguments, the presenter keeps whatever
        // collection it already holds.
        if (getArguments() != null) {
            Collections collections = getArguments().getParcelable("extra_collections");
            collectionPresenter.setCollection(collections);
        }
        productPresenter.attach(getContext(), rxBus, this);
        productPresenter.setPageSource(getPageId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_collection_details, container, false);
        // Binding fills recyclerView, so it has to come before setupRecyclerView uses that field.
        ButterKnife.bind(this, root);

        stateManager.attach(root);
        setupRecyclerView();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bus subscriptions start before the first load, and onDestroy releases them.
        subscribeEvents();

        // The fragment shows state 99001 while the collection and its first page load. The
        // argument true to loadItems asks for a first-page refresh, not an append.
        stateManager.showState(99001);

        collectionPresenter.loadCollection();
        collectionPresenter.loadItems(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard skips a second unsubscribe. Afterwards the presenters cancel their pending
        // work, so no callback reaches this destroyed fragment.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        collectionPresenter.cancelAll();
        productPresenter.clear();
        grassManager.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Edit casts the host to CollectionDetailsActivity, so it throws ClassCastException
            // under any other host. It consumes the click and returns true.
            AnalyticsTracker.trackClickEvent("OnEdit", getPageId(), getResourceType(), collectionPresenter.getCollection().id, null, getAppPageId(), null);

            CollectionDetailsActivity parent = (CollectionDetailsActivity) getFragmentActivity();
            parent.showEditFragment(collectionPresenter.getCollection(), "page_normal_details");
            return true;
        }
        // Share goes ahead only when checkLogin passes. Either way it falls through and returns
        // the superclass result.
        if (item.getItemId() == R.id.action_share) {
            if (checkLogin()) {
                AnalyticsTracker.trackEventWithId("OnShare", getPageId(), getAppPageId());
                collectionPresenter.shareCollection(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_collection_details_edit, menu);
        // editItem is cached so the load callbacks can enable or disable it. It stays null until
        // the menu exists, which is why those callbacks check it first.
        editItem = menu.findItem(R.id.action_edit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Android builds the menu before preparing it, so editItem is set here. Edit stays
        // disabled while another page is loading.
        editItem.setEnabled(!collectionPresenter.isLoadingMore());
    }

    /**
     * Also turns on the options menu and sets up the state view. The empty state gets its image
     * and text, and a click on state 99003 goes back to state 99001 and reloads the first page.
     */
    private void setupRecyclerView() {
        setHasOptionsMenu(true);
        stateManager.showEmpty(R.drawable.empty_product, getString(R.string.empty_collection));
        stateManager.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateManager.showState(99001);
                collectionPresenter.loadItems(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectionDetailsAdapter(collectionPresenter.getCollection(), rxBus, getAppComponent());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The fixed 60.5dp is turned into pixels once, when the listener is created. At
            // density 2 this comes to about 121px.
            private int threshold = DeviceUtils.dpToPx(getContext(), 60.5f);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The scroll offset comes from the top edge of row 0. When row 0 is no longer
                // attached, the list is treated as scrolled far down. Example: with row 0 at top
                // -80px and a threshold of 121px, the generic title stays.
                RecyclerView.ViewHolder top = recyclerView.findViewHolderForAdapterPosition(0);
                int scrollY = top == null ? Integer.MAX_VALUE : -top.itemView.getTop();
                if (scrollY >= threshold) {
                    String title = collectionPresenter.getCollection().name;
                    // Falls back to the generic title when the collection has no name.
                    if (TextUtils.isEmpty(title)) {
                        title = getString(R.string.collection_title);
                    }
                    getFragmentActivity().setToolbarTitle(title);
                } else {
                    getFragmentActivity().setToolbarTitle(R.string.collection_title);
                }
            }
        });
    }

    /**
     * Shows a guide once per install, tracked by a flag in the "ne_beauty" preferences. It runs
     * after every successful load, but returns early once the flag is set.
     */
    private void showGuideIfNeeded() {
        SharedPreferences sp = getActivity().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
        boolean done = sp.getBoolean("is_collection_details_guide_show", false);
        if (done) {
            return;
        }
        // The overlay is built once and reused. It has no mask click handler and is not
        // cancelable, so only the confirm button inside it closes it.
        if (guideOverlay == null) {
            View controlPanel = View.inflate(getContext(), R.layout.view_collection_details_hint, null);
            controlPanel.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideOverlay.dismiss();
                }
            });
            guideOverlay = new GuideOverlay.GuideOverlayBuilder(getContext())
                    .setAnchorView(getView())
                    .setContentView(controlPanel)
                    .setOnMaskClickListener((View.OnClickListener) null)
                    .setMaskColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_guide_mask))
                    .setCancelable(false)
                    .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                    .build();
        }

        // The flag is written before the overlay shows, so the guide will not appear again even if
        // the user leaves while it is open. apply() writes the flag asynchronously.
        sp.edit().putBoolean("is_collection_details_guide_show", true).apply();
        if (!guideOverlay.isShowing) {
            guideOverlay.show();
        }
    }

    @Override
    public void onLoadMore() {
        // false asks the presenter to append the next page instead of replacing the list.
        collectionPresenter.loadItems(false);
    }

    @Override
    public void onItemsLoaded(boolean refresh, List<Collection> items, boolean hasMore) {
        if (refresh) {
            stateManager.showContent();
        }
        recyclerView.onLoadComplete();
        if (editItem != null) {
            editItem.setEnabled(true);
        }
        adapter.setCollections(items, refresh);
        if (!hasMore) {
            recyclerView.setLoadFinished();
        }

        showGuideIfNeeded();
    }

    @Override
    public void onEmpty(boolean refresh) {
        // Only a first-page refresh reacts; an empty later page changes nothing here. Edit is
        // disabled because there is nothing to edit.
        if (refresh) {
            if (editItem != null) {
                editItem.setEnabled(false);
            }
            recyclerView.onLoadComplete();
            stateManager.showState(99003);

            View emptyView = stateManager.getStateView();
            // Resets any vertical shift on the state view, so the empty state shows at its normal
            // place.
            if (emptyView.getTranslationY() != 0) {
                emptyView.setTranslationY(0);
            }
        }
    }

    @Override
    public void onLoadFailed(boolean refresh) {
        // Always ends the load-more spinner and re-enables edit.
        recyclerView.onLoadComplete();
        if (editItem != null) {
            editItem.setEnabled(true);
        }
        // A failed refresh shows the content area with the adapter marked empty, and stops further
        // load-more. A failed later page keeps the rows already shown.
        if (refresh) {
            stateManager.showContent();

            adapter.markEmpty();
            adapter.notifyDataSetChanged();

            recyclerView.setLoadFinished();
        }
    }

    /**
     * Each bus event type gets its own subscriber, and every one is added to subscriptions. This
     * method is meant to run once, from onActivityCreated.
     */
    private void subscribeEvents() {
        subscriptions.add(rxBus.toObservable(CollectionItem.class)
                .subscribe(new rx.functions.Action1<CollectionItem>() {
                    @Override
                    public void call(CollectionItem collectionItem) {
                        showProductMenu(collectionItem);
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectionDisplayEvent.class)
                .subscribe(new rx.functions.Action1<CollectionDisplayEvent>() {
                    @Override
                    public void call(CollectionDisplayEvent event) {

                        // The event's isGrassed value picks between adding and removing grass.
                        grassProduct(event.getSkuName(), event.getProductId(), event.getSkuId(), event.isGrassed());
                    }
                }));

        subscriptions.add(rxBus.toObservable(VideoPlaybackState.class)
                .subscribe(new rx.functions.Action1<VideoPlaybackState>() {
                    @Override
                    public void call(VideoPlaybackState playbackState) {
                        String url = playbackState.getUrl();
                        String path = playbackState.getPath();

                        // Paused, loading and other states each log a different event. The product
                        // detail is opened afterwards in all three cases.
                        if (playbackState.isPaused()) {
                            TrackBuilder.create().fromSource(getPageId()).setEventName("OnNotes").send();
                        } else if (playbackState.isLoading()) {

                            String id = collectionPresenter.getCollection() == null ? "" : collectionPresenter.getCollection().id;
                            // The resource type is 4 when the path is empty and 13 otherwise. The
                            // collection id falls back to "" when no collection is set.
                            AnalyticsTracker.trackClickEvent("OnSalePlatform", getPageId(),
                                    TextUtils.isEmpty(path) ? 4 : 13, url, path, getAppPageId(), AnalyticsTracker.buildMap("CurrentType", String.valueOf(50), "CurrentId", id,
                                            "onsale", String.valueOf(playbackState.position)));
                        } else {
                            AnalyticsTracker.trackClickEvent("OnProduct", getPageId(),
                                    TextUtils.isEmpty(path) ? 4 : 13, url, path, getAppPageId(), null);
                        }

                        userRepository.openProductDetail(CollectionDetailsFragment.this, playbackState.getUrl(), playbackState.getPath(), playbackState.isLoading(), playbackState.isPaused());
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectRemoveResult.class)
                .subscribe(new rx.functions.Action1<CollectRemoveResult>() {
                    @Override
                    public void call(CollectRemoveResult collectRemoveResult) {
                        // Acts only on a successful removal from a collection of type 1. It then
                        // marks the first listed product as grassed.
                        if (collectRemoveResult.success && collectRemoveResult.collections != null && collectRemoveResult.collections.type == 1) {
                            String productId = collectRemoveResult.products.get(0).productId;
                            String skuId = collectRemoveResult.products.get(0).skuKey;
                            updateGrassState(productId, skuId, true);
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectionPage.class)
                .subscribe(new rx.functions.Action1<CollectionPage>() {
                    @Override
                    public void call(CollectionPage collection) {
                        // When hasMore is set and the page belongs to this collection, the page
                        // replaces the local copy: name and desc are copied, then the items are
                        // swapped or cleared.
                        if (collection.hasMore) {
                            if (collection.collections != null && TextUtils.equals(collection.collections.id, collectionPresenter.getCollection().id)) {
                                collectionPresenter.getCollection().name = collection.collections.name;
                                collectionPresenter.getCollection().desc = collection.collections.desc;

                                // An empty page clears the presenter's items and goes through the
                                // failed-refresh path, which shows the list marked empty. A
                                // non-empty page becomes a full refresh with no further pages.
                                if (collection.collectionList == null || collection.collectionList.isEmpty()) {
                                    collectionPresenter.getItems().clear();
                                    onLoadFailed(true);
                                } else {
                                    collectionPresenter.setItems(collection.collectionList);
                                    onItemsLoaded(true, collection.collectionList, false);
                                }
                                CollectionDetailsFragment.this.recyclerView.setLoadFinished();
                            }
                        } else {
                            // Otherwise the first page is reloaded only when the item counts
                            // differ. Example: 5 local items against 4 remote ones shows state
                            // 99001 and reloads; 5 against 5 does nothing.
                            int localSize = collectionPresenter.getItems() == null ? 0 : collectionPresenter.getItems().size();
                            int remoteSize = collection.collectionList == null ? 0 : collection.collectionList.size();

                            if (localSize != remoteSize) {
                                stateManager.showState(99001);
                                collectionPresenter.loadItems(true);
                            }
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectionRefreshEvent.class)
                .subscribe(new rx.functions.Action1<CollectionRefreshEvent>() {
                    @Override
                    public void call(CollectionRefreshEvent event) {
                        // Reloads the first page without switching to the loading state.
                        collectionPresenter.loadItems(true);
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectionNameEntry.class)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((CollectionNameEntry) o);
                    }

                    public void onEvent(CollectionNameEntry collectionNameEntry) {
                        // Ignores entries with no collection. Otherwise it sends the new name to
                        // the presenter and updates the adapter right away, without waiting for
                        // the presenter.
                        if (collectionNameEntry == null || collectionNameEntry.collection == null) {
                            return;
                        }
                        collectionPresenter.createCollection(collectionNameEntry.collection.id, collectionNameEntry.name);

                        adapter.updateDesc(collectionNameEntry.collection, collectionNameEntry.name);
                        ToastManager.getInstance().show(R.string.mobile_binding_change_success);
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectionHolder.class)
                .subscribe(new EmptySubscriber() {
                    @Override
                    public void onNext(Object o) {

                        onEvent((CollectionHolder) o);
                    }

                    public void onEvent(CollectionHolder collectionHolder) {
                        // Opens a ShowCollectDescDetailHolder dialog under the tag "showDesc".
                        showHolder(new ShowCollectDescDetailHolder(CollectionDetailsFragment.this.getContext(), collectionHolder.collection), "showDesc");
                    }
                }));

        subscriptions.add(rxBus.toObservable(CollectionWrapper.class)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((CollectionWrapper) o);
                    }

                    public void onEvent(CollectionWrapper collectionListLoadEvent) {
                        // Opens the same "modifyDesc" dialog as the product menu's second entry,
                        // and logs the same event.
                        showHolder(new CollectionDescHolder(CollectionDetailsFragment.this.getContext(), collectionListLoadEvent.collection), "modifyDesc");
                        AnalyticsTracker.trackEventWithId("OnEditRemark", getPageId(), getAppPageId());
                    }
                }));

        subscriptions.add(rxBus.toObservable(ChannelLinkItem.class)
                .subscribe(new rx.functions.Action1<ChannelLinkItem>() {
                    @Override
                    public void call(ChannelLinkItem item) {
                        ChannelLink link = item.getLink();
                        // Does nothing when there is no link or no URL.
                        if (link == null || TextUtils.isEmpty(link.url)) {
                            return;
                        }
                        PushRouter.open(getContext(), link.url, ChannelLinkMapper.toExtra(link));
                        boolean canOpen = ExternalLinkChecker.canOpenInNativeApp(link);
                        // The position is logged 1-based, so position 0 is sent as "1". WakeType
                        // is "APP" when the link can open in a native app and "Html" otherwise.
                        AnalyticsTracker.trackEventWithAttrs("OnChannel", getPageId(), getAppPageId(), AnalyticsTracker.buildMap("url", link.url,
                                "LocationValue", String.valueOf(item.getPosition() + 1),
                                "WakeType", canOpen ? "APP" : "Html",
                                "Channel", link.channelName,
                                "id", getResourceId(),
                                "type", String.valueOf(4),
                                "ref1_type", String.valueOf(getLastPageType()),
                                "ref1_id", getLastPageResId()
                        ));
                    }
                }));

        subscriptions.add(rxBus.toObservable(EnabledHolder.class)
                .subscribe(new rx.functions.Action1<EnabledHolder>() {
                    @Override
                    public void call(EnabledHolder enabledHolder) {
                        // Logs whether the buy section was expanded or shrunk.
                        AnalyticsTracker.trackClickEvent(enabledHolder.isEnabled() ? "OnExpandBuy" : "OnShrinkBuy", getPageId(), getResourceType(), getResourceId(), null, getAppComponent().getUserId(), null);
                    }
                }));
    }

    private void showProductMenu(final CollectionItem item) {
        // Dialogs are shown only while the fragment is added, visible and not hidden; otherwise
        // the menu request is dropped.
        if (!isAdded() || !isVisible() || isHidden()) {
            // can't show dialog
            return;
        }
        // Entries are added in a fixed order that handleProductMenuAction reads by position: 0 is
        // delete, 1 is the description entry, 2 is add to collection. Changing the order here
        // means changing the switch as well.
        final OperationAdapter adapter = new OperationAdapter();
        adapter.addItem(getString(R.string.delete));

        // The description entry's label depends on whether the item already has a description, but
        // both labels lead to the same action.
        if (TextUtils.isEmpty(item.collection.desc)) {
            adapter.addItem(this.getString(R.string.menu_item_add_product_desc));
        } else {
            adapter.addItem(this.getString(R.string.menu_item_modify_product_desc));
        }
        adapter.addItem(this.getString(R.string.menu_item_add_to_collection));

        final com.afollestad.materialdialogs.MaterialDialog dialog =  new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .adapter(adapter, null).build();
        // This subscription joins the fragment-wide container, so it is released in onDestroy rather than
        // when the dialog closes.
        subscriptions.add(adapter.getPositionSubject()
                .subscribe(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer position) {
                        dialog.dismiss();
                        handleProductMenuAction(position, item);
                    }
                }));

        dialog.show();
    }

    /**
     * Returns early when the item has no feed product, so none of the three actions runs in that
     * case, delete included.
     */
    private void handleProductMenuAction(int position, CollectionItem item) {
        if (item == null) {
            return;
        }
        Product product = item.collection.feed;
        if (product == null) {
            return;
        }

        switch (position) {
            case 0:
                confirmDeleteProduct(item);
                break;
            case 1:
                showHolder(new CollectionDescHolder(getContext(), item.collection), "modifyDesc");
                AnalyticsTracker.trackEventWithId("OnEditRemark", getPageId(), getAppPageId());
                break;
            case 2:
                // The sku id is passed as null when the product has no sku.
                this.productPresenter.addOrEditProduct(product.getId(), product.getSku() == null ? null : product.getSku().getId(), product.getImageUrl(), false);
                AnalyticsTracker.trackEventWithId("OnAdd", getPageId(), getAppPageId());
                break;
        }
    }

    @Override
    public void onFollowed(Collection collection) {
        adapter.removeCollection(collection);
        rxBus.post(new CollectionPlaceholder());
    }

    @Override
    public void onRefresh() {
        // Redraws only the header row. The null check covers calls that arrive before onCreateView
        // has built the adapter.
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    public Context getContext2() {
        return getContext();
    }

    private void confirmDeleteProduct(final CollectionItem item) {
        // Uses the same visibility guard as showProductMenu. Cancelling the dialog does nothing.
        if (!isAdded() || !isVisible() || isHidden()) {
            return;
        }

        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .content(R.string.dialog_delete_product_collected)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        String productId = null;
                        String skuId = null;
                        Product product = item.collection.feed;
                        if (product != null) {
                            productId = product.getId();
                            if (product.getSku() != null) {
                                skuId = product.getSku().getId();
                            }
                        }
                        // The logged type is 4 when the product has no sku id and 13 when it has
                        // one.
                        String resourceId = skuId;
                        AnalyticsTracker.trackClickEvent("OnDelete", CollectionDetailsFragment.this.getPageId(),
                                TextUtils.isEmpty(resourceId) ? 4 : 13,
                                productId, resourceId, CollectionDetailsFragment.this.getAppPageId(), null);
                        collectionPresenter.followCollection(item.collection);
                    }
                })
                .show();
    }

    @Override
    public void showHolder(DialogHolder dialogHolder, String tag) {
        SizedHolderDialogFragment dialogFragment = SizedHolderDialogFragment.newInstance(dialogHolder);
        showDialogFragment(tag, dialogFragment);
    }

    private void grassProduct(String productId, String skuId, String feedAuthorId, boolean add) {
        // Adding grass sends resource type 50 and the current collection id; removing grass sends
        // only the sku and author ids.
        if (add) {
            grassManager.growGrass(productId, skuId, feedAuthorId, 50, collectionPresenter.getCollection().id);
        } else {
            grassManager.removeGrass(skuId, feedAuthorId);
        }
    }

    private void onGrassAdded(String productId, String skuId) {
        updateGrassState(productId, skuId, true);
    }

    private void onGrassRemoved(String productId, String skuId) {
        updateGrassState(productId, skuId, false);
    }

    private void updateGrassState(String productId, String skuId, boolean active) {
        // An index of -1 means the item is not in the list, and nothing happens.
        int pos = collectionPresenter.indexOfItem(productId, skuId);
        if (pos != -1) {

            // The model and any visible row change only when the state differs. The row holder is
            // null when that row is off screen; it then picks up the updated model when it is
            // bound again.
            if (collectionPresenter.getItems().get(pos).feed.isGrassed() != active) {
                // update model
                collectionPresenter.getItems().get(pos).feed.setGrassed(active);
                // update ui
                CollectionDetailsProductHolder productHolder = (CollectionDetailsProductHolder)
                        recyclerView.findViewHolderForAdapterPosition(pos + 1);
                if (productHolder != null && productHolder.itemView != null) {
                    productHolder.setGrassState(active, true);
                }
            }
            // In a collection of type 1, removing grass also removes the row, at the presenter
            // index plus one. When the presenter has no items left, another page is requested.
            if (collectionPresenter.getCollection().type == 1
                    && !active) {
                adapter.removeAt(pos + 1);

                if (collectionPresenter.getItems().isEmpty()) {
                    collectionPresenter.loadItems(false);
                }
            }
        }
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        if (summary instanceof GrowGrassSummary) {
            GrowGrassSummary summary1 = (GrowGrassSummary) summary;
            if (summary1.isPositive()) {
                onGrassAdded(summary1.getProductId(), summary1.getSkuId());
            } else {
                onGrassRemoved(summary1.getProductId(), summary1.getSkuId());
            }
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean successful, String error) {
        // For grass results reported as not successful, the item's state is set from isPositive.
        // The error toast shows for every failure, whatever the summary type.
        if (summary instanceof GrowGrassSummary) {
            if (!successful) {
                GrowGrassSummary summary1 = (GrowGrassSummary) summary;
                if (summary.isPositive()) {
                    onGrassAdded(summary1.getProductId(), summary1.getSkuId());
                } else {
                    onGrassRemoved(summary1.getProductId(), summary1.getSkuId());
                }
            }
        }
        ToastManager.getInstance().show(error);
    }

    @Override
    public String getPageId() {
        return "CollectionDetail";
    }

    @Override
    public int getResourceType() {
        // The same 50 is used as the grass resource type and as CurrentType in analytics.
        return 50;
    }

    @Override
    public String getResourceId() {
        // Returns null while no collection is set.
        return collectionPresenter.getCollection() == null ? null : collectionPresenter.getCollection().id;
    }
}
