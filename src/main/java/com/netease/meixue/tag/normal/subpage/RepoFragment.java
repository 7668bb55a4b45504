/*
 * A tag page's repo tab: a single-column list drawn by a RepoController that pages in repos from
 * TagRepoPresenter. onCreate listens on the global RxBus for QuestionState id 3 to update read
 * counts. onCreateView builds the controller with a PublishSubject whose RepoTrackData emissions
 * trigger tracking and open the repo detail page. loadData and onLoadMore both call
 * presenter.loadRepos, and results return through onReposLoaded or onError.
 */
package com.netease.meixue.tag.normal.subpage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.epoxy.controllers.RepoController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.normal.WeakPageHolder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

public class RepoFragment extends TagListFragment implements TagRepoPresenter.RepoCallback, LoadMoreRecyclerView.LoadMoreListener {
    @Inject
    TagRepoPresenter presenter;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state)
    StateView stateView;

    RepoController controller;
    /**
     * Shared with the controller, which emits RepoTrackData into it. clickSubscription below
     * consumes those emissions.
     */
    private rx.subjects.PublishSubject<RepoTrackData> subject = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Kept so a recreated view can drop the previous click handler before subscribing a new one.
     */
    private rx.Subscription clickSubscription;

    @Override
    public String getTitle() {
        return BaseApplication.me.getString(R.string.repo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTagComponent().inject(this);
        super.onCreate(savedInstanceState);

        subscriptions.add(RxBus.getInstance().toObservable(QuestionState.class)
                .filter(new rx.functions.Func1<QuestionState, Boolean>() {
                    @Override
                    public Boolean call(QuestionState questionState) {
                        return questionState.getId() == 3;
                    }
                })
                .subscribe(new rx.functions.Action1<QuestionState>() {
                    @Override
                    public void call(QuestionState questionState) {
                        // Read-count events that arrive before onCreateView has built the
                        // controller are dropped.
                        if (controller != null) {
                            controller.onReadCountChanged(questionState);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus listener and the current click subscription together.
        subscriptions.unsubscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_state, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        // Falls back to the fragment itself when no tracking context was set.
        if (context == null) {
            context = this;
        }

        controller = new RepoController(subject);
        // The keyword is an empty string while tagDataInfo is null.
        controller.setKeyword(tagDataInfo == null ? "" : tagDataInfo.name);
        if (clickSubscription != null) {
            // In RxJava 1, CompositeSubscription.remove also unsubscribes the removed entry, so
            // only one click handler stays active.
            subscriptions.remove(clickSubscription);
        }
        clickSubscription = subject.subscribe(new rx.functions.Action1<RepoTrackData>() {
            @Override
            public void call(RepoTrackData data) {
                RepoItem repoItem = data.repoItem;
                // Emissions without a RepoItem are ignored.
                if (repoItem != null) {
                    TrackBuilder.create()
                            .fromSource(context)
                            .fromResource(context)
                            .setEventName("OnTagRepo")
                            .setSourceTag(repoItem.id)
                            .setEventIndex(3)
                            .putParam("type", String.valueOf(3))
                            .putParam("id", repoItem.id)
                            .send();
                    getUserRepository().openRepoDetailsWithParams(getActivity(), repoItem.id, repoItem.abtest, repoItem.pvid);
                }
            }
        });
        subscriptions.add(clickSubscription);
        recyclerView.setAdapter(controller);
        recyclerView.setLoadMoreListener(this);

        presenter.setTagDataInfo(tagDataInfo);
        presenter.setCallback(this);
        return view;
    }

    @Override
    public void loadData() {
        presenter.loadRepos();
        stateView.showState(99001);
    }

    @Override
    public void onReposLoaded(List<RepoItem> repos) {
        recyclerView.onLoadComplete();

        stateView.hide();
        // For an empty page, WeakPageHolder is posted when the controller's isEmpty() holds. Otherwise
        // paging stops.
        if (repos == null || repos.isEmpty()) {
            if (controller.isEmpty()) {
                eventBus.post(new WeakPageHolder(this));
            } else {
                recyclerView.setLoadFinished();
            }
        } else {
            controller.setRepos(false, repos);
            controller.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Clears the loading flag and the state view but keeps the repos already shown.
        recyclerView.onLoadComplete();
        stateView.hide();
    }

    @Override
    public void onLoadMore() {
        // Same call as loadData, so which page comes next is up to the presenter.
        presenter.loadRepos();
    }
}
