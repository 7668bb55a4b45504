/*
 * Shows one user's repos as a paged, endlessly scrolling list, acting as the RepoSummaryView that
 * RepoPresenter reports to. onCreate injects the presenter and subscribes to repo clicks and to
 * two app-wide RxBus event types. onCreateView binds the views, attaches the presenter, builds the
 * controller and hooks endless scrolling. onViewCreated then requests the first page. Each page
 * arrives through showRepoSummaries, and failures arrive through showError. repoAdapter, firstLoad
 * and the state view are shared by these callbacks.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.RepoSummaryController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.RepoSummaryView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

public class UserRepoListFragment extends BaseTrackingFragment implements RepoSummaryView {

    @Inject
    RepoPresenter presenter;

    @BindView(R.id.rv_repo_list)
    RecyclerView mRepoList;

    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Null until onCreateView assigns it. The RxBus handlers registered in onCreate call it, so
     * they depend on the view having been created before their events arrive.
     */
    private RepoSummaryController repoAdapter;
    /**
     * True only until the first showRepoSummaries call. That call passes true to setRepos, and
     * every later page passes false. Example: pages A then B give setRepos(true, A…) and then
     * setRepos(false, B…).
     */
    private boolean firstLoad = true;
    /**
     * Holds the three subscriptions made in onCreate. onDestroy unsubscribes it, and an RxJava 1
     * CompositeSubscription stays closed after that, so anything added later is unsubscribed at
     * once.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Handed to RepoSummaryController, so repo item clicks arrive in the subscription registered
     * in onCreate.
     */
    private rx.subjects.PublishSubject<RepoTrackData> repoClickSubject = rx.subjects.PublishSubject.create();

    /**
     * Builds the plain LoadMoreModel row shown while more pages can follow. It only starts paging
     * after attachToLinearLayout in onCreateView.
     */
    private EndlessScrollController modelFactory = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountComponent userComponent = getComponent(AccountComponent.class);
        userComponent.inject(this);
        presenter.setup(false);

        // clear() unsubscribes and drops any earlier entries but leaves the composite open, so the
        // adds below still take effect.
        subscriptions.clear();

        subscriptions.add(
                repoClickSubject.subscribe(new rx.functions.Action1<RepoTrackData>() {
                    @Override
                    public void call(RepoTrackData data) {
                        // Navigation goes from resolveTarget(), and the repo's name is used as its
                        // id both here and as the RepoId value in the click event below.
                        getUserRepository().openRepoDetails(resolveTarget(), data.name);

                        AnalyticsTracker.trackClickEvent("ToRepo_user", AnalyticsTracker.getPageId(UserRepoListFragment.this),
                                3, data.name, null, getAppPageId(), AnalyticsTracker
                                        .buildMap("RepoId", data.name));
                    }
                })
        );

        subscriptions.add(
                RxBus.getInstance().toObservable(QuestionState.class)
                        .filter(new rx.functions.Func1<QuestionState, Boolean>() {
                            @Override
                            public Boolean call(QuestionState event) {
                                // Only QuestionState events whose id equals 3 reach
                                // updateRepoCounts, and all other ids are dropped.
                                return event.getId() == 3;
                            }
                        })
                        .subscribe(new rx.functions.Action1<QuestionState>() {
                            @Override
                            public void call(QuestionState event) {
                                repoAdapter.updateRepoCounts(event);
                            }
                        })
        );

        subscriptions.add(
                RxBus.getInstance().toObservable(ContentPageEvent.class)
                        .subscribe(new rx.functions.Action1<ContentPageEvent>() {
                            @Override
                            public void call(ContentPageEvent pageEvent) {
                                // A null event is ignored. Otherwise the repo with the event's
                                // resource id gets its followed flag set from isPositive().
                                if (pageEvent != null) {
                                    repoAdapter.setRepoFollowed(pageEvent.getResourceId(), pageEvent.isPositive());
                                }
                            }
                        })
        );
    }

    // Navigation source: the parent fragment when it is a BaseTrackingFragment, otherwise the activity.
    private Object resolveTarget() {
        Object target = getParentFragment();
        if (target == null || !(target instanceof BaseTrackingFragment)) {
            target = getContext();
        }
        return target;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter attached in onCreateView is detached here, and then all bus and click
        // subscriptions end.
        presenter.detach();
        subscriptions.unsubscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_repo_list, container, false);
        ButterKnife.bind(this, v);

        presenter.attachView(this);
        mStateView.setEmptyView(R.drawable.empty_content, getString(R.string.empty_repo_list),
                0, getResources().getDimensionPixelSize(R.dimen.user_home_margin_top));
        // Tapping the state view while it shows state 99003 reloads from the first page, since
        // loadRepos(true) is the same call onViewCreated makes.
        mStateView.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadRepos(true);
            }
        });

        // The controller is created after the views are bound. It shares repoClickSubject so that
        // clicks reach the onCreate subscription.
        repoAdapter = new RepoSummaryController(null, repoClickSubject, getContext());
        repoAdapter.setColumnCount(4);
        repoAdapter.setCompactMode(false);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRepoList.setLayoutManager(llm);
        mRepoList.setAdapter(repoAdapter);

        // When the list scrolls near its end, the next page is requested with loadRepos(false),
        // unlike the true used for the first load and for retry.
        modelFactory.attachToLinearLayout(mRepoList, repoAdapter, llm, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadRepos(false);
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first page is requested only after onCreateView has built repoAdapter and attached
        // the presenter, because showRepoSummaries and showError both read repoAdapter.
        presenter.loadRepos(true);
    }

    @Override
    public void showRepoSummaries(RepoSummaryPagination repos) {
        // An empty page shows state 99004 only while repoAdapter.getItemCount() is 0. Otherwise the state
        // view is hidden so the earlier rows stay visible.
        if (repos.list == null || repos.list.size() == 0) {
            if (repoAdapter.getItemCount() == 0) {
                mStateView.showState(99004);
            } else {
                mStateView.hide();
            }
        } else {
            mStateView.hide();
        }

        // The state decision above runs on the old item count, before this page is added. So an
        // empty first page shows 99004, while an empty later page just hides the state view.
        repoAdapter.setRepos(firstLoad, repos.list, repos.hasNext, modelFactory);
        firstLoad = false;
    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * A throwable fills the state view only while repoAdapter.getItemCount() is 0. Otherwise the rows stay
     * and the message is toasted, and a null throwable shows nothing.
     */
    @Override
    public void showError(Throwable t) {
        if (repoAdapter.getItemCount() == 0) {
            // With no rows to keep, ErrorHandler renders the error into the state view.
            ErrorHandler.handle(t, mStateView);
        } else {
            mStateView.hide();
            if (t != null) {
                ToastManager.getInstance().show(t.getMessage());
            }
        }
    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }
}
