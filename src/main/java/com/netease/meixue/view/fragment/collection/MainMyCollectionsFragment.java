/*
 * Shows a paged list of collections inside a parent fragment and turns taps on that list into
 * navigation, deletion or creation. The fragment registers itself as the CollectionsPresenter's
 * view and asks it for pages. The presenter replies through the CollectionsView callbacks, which
 * stop the loading indicators and update the CollectionsController adapter or the StateView. Item,
 * menu and create actions come in as Rx streams from the controller, and creation first passes
 * through LoginChecker. RxBus events reload or reset the list. Subscriptions tied to a view end in
 * onDestroyView, and those made in onCreate end in onDestroy.
 */
package com.netease.meixue.view.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.di.component.DaggerCollectionComponent;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.epoxy.controllers.CollectionsController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.RetryTrigger;
import com.netease.meixue.collection.CollectionPlaceholder;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.content.ContentVideo;
import com.netease.meixue.fragment.MainMyFragment;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.presenter.CollectionsPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MainMyCollectionsFragment extends BaseTrackingFragment
        implements CollectionsPresenter.CollectionsView, LoadMoreRecyclerView.LoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.rcv_home_personal_note)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state_view)
    StateView stateView;
    /**
     * This controller is rebuilt in every setupViews call and then serves both as the RecyclerView
     * adapter and as the source of the item streams.
     */
    CollectionsController controller;
    @Inject
    CollectionsPresenter presenter;
    @Inject
    LoginChecker loginChecker;
    @Inject
    RxBus rxBus;
    /**
     * Holds every subscription made in subscribeEvents, which lasts until onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Holds the subscriptions made in setupViews, which last until onDestroyView.
     */
    private rx.subscriptions.CompositeSubscription viewSubscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and setView run here, before onCreateView, so presenter, loginChecker and
        // rxBus are ready when setupViews and onActivityCreated use them.
        DaggerCollectionComponent.builder()
                .initialize(getFragmentActivity().getApplicationComponent())
                .repositoryModule(new RepositoryModule())
                .build().inject(this);
        presenter.setView(this);
        // These bus subscriptions go into subscriptions and outlive any single view.
        subscribeEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_personal_note, container, false);

        // Binding must come before setupViews, which reads stateView, ptrFrameLayout and
        // recyclerView.
        ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The collapse listener is attached only when getParentFragment() is of that type; otherwise none is set.
        if (getParentFragment() instanceof in.srain.cube.views.ptr.AppBarCollapseListener) {
            ptrFrameLayout.setAppBarCollapseListener((in.srain.cube.views.ptr.AppBarCollapseListener) getParentFragment());
        }

        // Initial load. The first argument to loadCollections is false only in onLoadMore and true
        // on every other call in this class. The second is false only here and in onLoadMore.
        recyclerView.resetLoadState();
        stateView.showState(99001);
        presenter.loadCollections(true, false);
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach. onCreate injects the same fields again through
        // DaggerCollectionComponent, and that later assignment is the one left on the fields.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() is used instead of unsubscribe() so the composite stays usable, because a
        // recreated view runs setupViews again and adds new subscriptions to it.
        viewSubscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unsubscribe() ends the bus subscriptions for good. This composite is not added to after
        // onDestroy.
        subscriptions.unsubscribe();

        loginChecker.release();
    }

    private void setupViews() {
        stateView.showEmpty(R.drawable.empty_product, getString(R.string.empty_collection));
        // The state view fills the screen minus both bars and 168 dp. For example, with
        // heightPixels 1920, bars of 60 and 0 px, and 168 dp converting to 504 px, the height is
        // 1920 - 60 - 0 - 504 = 1356.
        stateView.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels
                - StatusBarUtils.getStatusBarHeight(getContext())
                - StatusBarUtils.getBottomBarHeight(getContext())
                - DeviceUtils.dpToPx(getContext(), 168.0F);
        stateView.requestLayout();
        // Clicking the view for state 99003 shows 99001 and reloads with both arguments true, the
        // same call that pull-to-refresh makes.
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showState(99001);
                presenter.loadCollections(true, true);
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setHeaderPadding(DeviceUtils.dpToPx(getContext(), 15.0F), 0);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setScrollContentView(recyclerView);
        ptrFrameLayout.setEnabled(false);
        recyclerView.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                AnalyticsTracker.trackPageRefresh(AnalyticsTracker.getPageId(MainMyCollectionsFragment.this), getAppPageId());
                // The load-more state is reset before each full reload here, as on every reload
                // path in this class, so a list marked finished can page again.
                recyclerView.resetLoadState();
                presenter.loadCollections(true, true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scrolling to the end calls onLoadMore on this fragment.
        recyclerView.setLoadMoreListener(this);
        controller = new CollectionsController("type_main_my_collections");
        controller.setUserId(getString(R.string.create_collections_title));
        recyclerView.setAdapter(controller);

        // resume creating a collection once the login succeeded
        loginChecker.setCallback(new LoginChecker.LoginCallback() {
            @Override
            public void onLoginResult(boolean successful) {
                if (successful) {
                    // isAutoTriggered is true only on this path, where creation resumes after a
                    // login; the direct action path passes false.
                    createCollection(true);
                }
            }
        });

        // Every controller and bus stream of this view goes into viewSubscriptions, so it ends
        // with the view.
        viewSubscriptions.add(controller.getSelectedCollections()
                .subscribe(new rx.functions.Action1<Collections>() {
                    @Override
                    public void call(Collections o) {
                        // This casts getParentFragment() without a check, so this path needs a
                        // BaseTrackingFragment there. LocationValue is 1-based, so the first item
                        // sends "1".
                        AnalyticsTracker.trackClickEvent("OnCollection", ((BaseTrackingFragment) getParentFragment()).getPageId(),
                                50, o.id, null, getAppPageId(),
                                com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(presenter.indexOf(o) + 1)));

                        // The third argument is false here; the menu's edit entry makes the same
                        // call with true.
                        getUserRepository().openCollectionDetails(getHostObject(), o, false);
                    }
                }));
        // The delete stream only opens the operations menu. Deleting also needs the menu choice
        // and then a confirm dialog.
        viewSubscriptions.add(controller.getDeleteSubject()
                .subscribe(new rx.functions.Action1<Collections>() {
                    @Override
                    public void call(Collections o) {
                        showCollectionMenu(o);
                    }
                }));
        viewSubscriptions.add(controller.getActionSubject().subscribe(new rx.functions.Action1<RepoTrackData>() {
            @Override
            public void call(final RepoTrackData trackData) {
                // interceptIfNeeded receives presenter.total. When it returns true nothing runs
                // here, and creation waits for the login callback set above, which passes true.
                // When it returns false, creation starts at once with false.
                if (loginChecker.interceptIfNeeded(getHostObject(), presenter.total)) {
                    // login and callback
                } else {
                    createCollection(false);
                }
            }
        }));
        viewSubscriptions.add(rxBus.toObservable(ContentBase.class).subscribe(new rx.functions.Action1<ContentBase>() {
            @Override
            public void call(ContentBase contentBase) {
                // Only two ContentBase subtypes do anything: ContentVideo clears the list without
                // reloading, and ContentImage triggers a full reload. Any other event is ignored.
                if (contentBase instanceof ContentVideo) {
                    controller.reset();
                } else if (contentBase instanceof ContentImage) {
                    recyclerView.resetLoadState();
                    presenter.loadCollections(true, true);
                }
            }
        }));
    }

    private void createCollection(boolean isAutoTriggered) {
        // This is an unchecked cast. Unlike getHostObject, it has no fallback when getParentFragment() is
        // something else.
        BaseTrackingFragment baseTrackingFragment = (BaseTrackingFragment) getParentFragment();
        // The event takes its page id, resource type and resource id from the parent fragment, not
        // from this fragment.
        AnalyticsTracker.trackClickEvent("OnCreateCollection", baseTrackingFragment.getPageId(),
                baseTrackingFragment.getResourceType(), baseTrackingFragment.getResourceId(), null,
                getAppPageId(), null);
        getUserRepository().openCreateCollections(getHostObject(), isAutoTriggered);
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page; this is the only call here with the first argument false.
        presenter.loadCollections(false, false);
    }

    @Override
    public void onEmpty(boolean showEmptyView) {
        // Every presenter result first ends both the pull-refresh and the load-more indicators.
        stopLoading();

        // With showEmptyView false, only the indicators stop and the current list stays.
        if (showEmptyView) {
            stateView.showState(99004);
            controller.reset();
        }
    }

    @Override
    public void showCollections(boolean resets, List<Collections> collections, boolean hasMore) {
        stopLoading();
        stateView.hide();

        // resets tells the controller whether to replace the shown items or add to them.
        controller.setCollections(collections, resets, hasMore);

        // Once hasMore is false, the RecyclerView is marked finished until a full reload resets
        // its load state.
        if (!hasMore) {
            recyclerView.setLoadFinished();
        }
    }

    @Override
    public void onError(boolean resetIfNeed, Throwable throwable) {
        stopLoading();

        // resetIfNeed empties the controller first, which then sends the error to the state view
        // in the check below.
        if (resetIfNeed) {
            controller.reset();
        }
        // With 0 or 1 adapter items, ErrorHandler shows the error on the state view even when
        // throwable is null. With 2 or more items, the list stays and only a non-null throwable's
        // message is toasted.
        if (controller.getItemCount() < 2) {
            com.netease.meixue.utils.ErrorHandler.handle(throwable, stateView);
        } else if (throwable != null) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void onDeleted(int id) {
        controller.removeItem(id);
        // The item is removed locally first, then a RetryTrigger is posted for other bus
        // listeners.
        rxBus.post(new RetryTrigger());
    }

    @Override
    public void showTotal(int total) {
        // The total is dropped unless getParentFragment() is a MainMyFragment.
        if (getParentFragment() == null ||
                !(getParentFragment() instanceof MainMyFragment)) {
            return;
        }

        ((MainMyFragment) getParentFragment()).updateProductCount(total);
    }

    private void confirmDelete(final Collections collections) {
        // Only the positive button acts; cancel closes the dialog without deleting.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_confirm_title)
                .content(R.string.dialog_delete_collections_content)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // Tracks before deleting, while presenter.indexOf still finds the item.
                        // LocationValue is that index plus one.
                        AnalyticsTracker.trackClickEvent("OnCollectionDelete", AnalyticsTracker.getPageId(MainMyCollectionsFragment.this),
                                50, collections.id, null, getAppPageId(),
                                com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(presenter.indexOf(collections) + 1)));
                        presenter.deleteCollection(collections);
                    }
                })
                .show();
    }

    private void subscribeEvents() {
        subscriptions.add(rxBus.toObservable(CollectionPlaceholder.class)
                .subscribe(new rx.functions.Action1<CollectionPlaceholder>() {
                    @Override
                    public void call(CollectionPlaceholder collectionPlaceholder) {
                        // Events that arrive while getActivity() is null or finishing are dropped.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A reload already running absorbs the event, so a burst of placeholders
                        // starts at most one new load.
                        if (presenter.isLoading()) {
                            // a load is already running
                        } else {
                            recyclerView.resetLoadState();
                            presenter.loadCollections(true, true);
                        }
                    }
                }));
    }

    private void stopLoading() {
        // Both indicators are ended because the callbacks do not say which kind of load finished.
        ptrFrameLayout.refreshComplete();
        recyclerView.onLoadComplete();
    }

    private void showCollectionMenu(final Collections o) {
        // These match adapter positions: position 0 edits and position 1 deletes. Any other
        // position only dismisses the dialog.
        final int EDIT = 0;
        final int DELETE = 1;

        OperationAdapter adapter = new OperationAdapter();
        // Type 1 gets the edit item alone, so only EDIT can be picked. Other types take their
        // items from R.array.note_operations.
        if (o.type == 1) {
            adapter.addItem(getString(R.string.edit));
        } else {
            adapter.addItems(Arrays.asList(getResources().getStringArray(R.array.note_operations)));
        }

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .adapter(adapter, null)
                .build();
        adapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer action) {
                // The dialog is dismissed before acting, so the confirm dialog from DELETE never
                // stacks on it.
                dialog.dismiss();
                switch (action) {
                    case EDIT:
                        AnalyticsTracker.trackClickEvent("OnCollectionEdit", AnalyticsTracker.getPageId(MainMyCollectionsFragment.this),
                                50, o.id, null, getAppPageId(),
                                com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(presenter.indexOf(o) + 1)));
                        getUserRepository().openCollectionDetails(getHostObject(), o, true);
                        break;
                    case DELETE:
                        confirmDelete(o);
                        break;
                }
            }
        });

        dialog.show();
    }

    /**
     * Falls back to getContext() when getParentFragment() is null or not a BaseTrackingFragment.
     */
    private Object getHostObject() {
        Object baseTrackingFragment = getParentFragment();
        if (baseTrackingFragment == null || !(baseTrackingFragment instanceof BaseTrackingFragment)) {
            baseTrackingFragment = getContext();
        }
        return baseTrackingFragment;
    }
}
