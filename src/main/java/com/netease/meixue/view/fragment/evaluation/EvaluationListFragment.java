/*
 * Shows one evaluation's items in a paged RecyclerView driven by EvaluationListPresenter. The
 * evaluation id comes in through arguments set in newInstance and is read in onCreate. columnId
 * holds the chosen column and is passed into later page requests. The controller receives the
 * metrics bus as its click handler, and subscribeEvents listens there for item, column and video
 * events. The presenter replies through showItems, showError and showEmpty, whose refresh flag
 * tells a first page from a following one.
 */
package com.netease.meixue.view.fragment.evaluation;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.data.model.EvalItem;
import com.netease.meixue.data.model.EvaluationPagination;
import com.netease.meixue.di.component.EvaluationComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.EvaluationController;
import com.netease.meixue.event.IdNamePairHolder;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.presenter.EvaluationListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.EvaluateBackgrounds;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import javax.inject.Inject;

public class EvaluationListFragment extends StateFragment implements EvaluationListPresenter.EvaluationListView,
        LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    EvaluationController adapter;

    @Inject
    EvaluationListPresenter presenter;

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;

    /**
     * Paging helper whose loading row is a LoadMoreModel. It is attached in initRecyclerView,
     * where its load-more callback asks for the next page with the current columnId.
     */
    private EndlessScrollController itemFactory = new EndlessScrollController() {

        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel();
        }
    };

    /**
     * Holds the bus subscriptions made in subscribeEvents. They are released together in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Bus created per fragment and given to the controller as click handler; subscribeEvents
     * subscribes to it.
     */
    private RxBus metrics = RxBus.newInstance();
    /**
     * Read from the arguments in onCreate; null or "-1" switches the controller to the product
     * layout.
     */
    private String evaluationId;
    /**
     * Column filter for page requests; null means no column. Fresh loads from onActivityCreated or
     * retry reset it to null, and column events set it.
     */
    private String columnId;

    public static EvaluationListFragment newInstance(String evaluationId) {
        EvaluationListFragment fragment = new EvaluationListFragment();
        Bundle bundle = new Bundle();
        // The key "extra_key_id" must match the one read in onCreate.
        bundle.putString("extra_key_id", evaluationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set as in newInstance; without them getArguments() returns null and
        // this line throws.
        evaluationId = getArguments().getString("extra_key_id");
        getComponent(EvaluationComponent.class).injectEvaluationListFragment(this);

        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_evaluation_list, container, false);
        ButterKnife.bind(this, rootView);

        stateManager.attach(rootView, 0);
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // clear() unsubscribes earlier listeners but leaves the composite usable, so a repeated
        // onActivityCreated on the same instance does not stack duplicate subscriptions.
        subscriptions.clear();
        subscribeEvents();
        stateManager.showState(99001);
        // A fresh load drops the column filter: refresh is true and both the field and the request
        // column are null.
        columnId = null;
        presenter.loadItems(true, evaluationId, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // After unsubscribe() the composite unsubscribes anything added later at once, which is
        // why this happens only at final destroy.
        subscriptions.unsubscribe();
    }

    private void initRecyclerView() {
        // Clicking the state that showError uses for a failed first page reloads page one with no
        // column.
        stateManager.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                columnId = null;
                presenter.loadItems(true, evaluationId, null);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setPagingCallback(itemFactory);

        // itemFactory is shared between the controller, as paging callback, and the scroll
        // listener attached here.
        itemFactory.attachToLinearLayout(recyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Next-page requests pass refresh=false and keep the current columnId.
                presenter.loadItems(false, evaluationId, columnId);
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 15 dp below every item, and 15 dp above only where parent.getChildAdapterPosition(view) is 0.
                outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? DeviceUtils.dpToPx(getContext(), 15.0F) : 0, 0, DeviceUtils.dpToPx(getContext(), 15.0F));
            }
        });

        // The product layout is used when no evaluation id was given or when it equals "-1".
        adapter.setUseProductLayout(evaluationId == null || evaluationId.equals("-1"));
        adapter.setClickHandler(metrics);
    }

    private void subscribeEvents() {
        subscriptions.add(metrics.toObservable(EvalItem.class).subscribe(new rx.functions.Action1<EvalItem>() {
            @Override
            public void call(EvalItem evaluation) {
                // LocationValue is the presenter's index of the item plus one, so index 0 reports
                // 1. The item is then shared by its resType and id.
                AnalyticsTracker.trackClickEvent("OnRepo",
                        getPageId(), 3,
                        evaluation.id, null, getAppPageId(), ImmutableMap.of("LocationValue", String.valueOf(presenter.indexOfItem(evaluation) + 1)));
                getUserRepository().shareContent(EvaluationListFragment.this, evaluation.resType, evaluation.id, false);
            }
        }));

        subscriptions.add(metrics.toObservable(IdNamePairHolder.class).subscribe(new rx.functions.Action1<IdNamePairHolder>() {
            @Override
            public void call(IdNamePairHolder idNamePairHolder) {
                // A holder without a pair clears the filter, and only a chosen column is tracked.
                // Either way page one is reloaded for the new column.
                columnId = idNamePairHolder.getPair() == null ? null : idNamePairHolder.getPair().id;
                if (columnId != null) {
                    // LocationValue is getId() plus one, so id 2 reports 3.
                    AnalyticsTracker.trackEventWithAttrs("OnColumnTag", getPageId(), getAppPageId(), ImmutableMap.of("LocationValue", String.valueOf(idNamePairHolder.getId() + 1),
                            "type", String.valueOf(6),
                            "id", columnId));
                }
                presenter.loadItems(true, evaluationId, columnId);
            }
        }));

        subscriptions.add(metrics.toObservable(VideoPlaybackState.class).subscribe(new rx.functions.Action1<VideoPlaybackState>() {
            @Override
            public void call(VideoPlaybackState videoPlaybackState) {
                // Without a path the event uses type 4 and the url as id; with a path it uses type
                // 13 and the path.
                int parameter = videoPlaybackState.getPath() == null ? 4 : 13;
                String value = videoPlaybackState.getPath() == null ? videoPlaybackState.getUrl() : videoPlaybackState.getPath();
                // Attributes map to these getters: LocationValue is getDuration() + 1, CurrentType
                // is getProgress() and CurrentId is getTitle().
                AnalyticsTracker.trackEventWithAttrs("OnProduct", getPageId(), getAppPageId(), ImmutableMap.of("LocationValue", String.valueOf(videoPlaybackState.getDuration() + 1),
                        "type", String.valueOf(parameter),
                        "id", value,
                        "CurrentType", String.valueOf(videoPlaybackState.getProgress()),
                        "CurrentId", String.valueOf(videoPlaybackState.getTitle())));
                // Url and path are both passed on, whichever of them supplied the tracked id.
                userRepository.openProductDetail(EvaluationListFragment.this, videoPlaybackState.getUrl(),
                        videoPlaybackState.getPath(), false, false);
            }
        }));
    }

    @Override
    public void showItems(boolean refresh, EvaluationPagination pagination) {
        // Content is shown before the data is applied, for first and later pages alike.
        stateManager.showContent();
        // Column headers and EvaluateBackgrounds change only when a page carries a columnList;
        // pages without one leave the earlier headers in place.
        if (pagination.columnList != null) {
            adapter.setHeaderItems(pagination.columnList);
            EvaluateBackgrounds.init(pagination.columnList);
        }
        adapter.setEvaluations(refresh, pagination.list, pagination.hasNext);
    }

    @Override
    public void showError(boolean refresh, Throwable throwable) {
        // A failed first page covers the list with 99003, whose click retries. A failed later page
        // keeps the list and only toasts the throwable's message.
        if (refresh) {
            stateManager.showState(99003);
        } else {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void showEmpty(boolean refresh) {
        // An empty first page empties the controller and shows 99004; an empty later page changes
        // nothing.
        if (refresh) {
            adapter.setEvaluations(true, null, false);
            stateManager.showState(99004);
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadItems(false, evaluationId, null);
    }

    @Override
    public String getPageId() {
        return "EvaluationList";
    }

    @Override
    public int getResourceType() {
        return 3;
    }
}
