/*
 * Shows the user's favorited repos as a paged list with pull-to-refresh, load-more and a state
 * view for empty and error cases. MyCollectionRepoPresenter, attached in onCreateView, loads the
 * pages, and showRepos and showError apply a page or a failure to the view. Row taps come back
 * through two PublishSubjects handed to RepoSummaryListController: one opens the repo, the other
 * opens a dialog to open or unfavorite it. A logged-out REPO account event records an id that
 * onResume then removes from the list. Each shown page and each removal also asks the host
 * MyCollectionActivity to reload its data.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.di.component.MyCollectionComponent;
import com.netease.meixue.epoxy.controllers.RepoSummaryListController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.event.AccountChangeEvent;
import com.netease.meixue.presenter.MyCollectionRepoPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class MyCollectionRepoFragment extends BaseTrackingFragment {

  @Inject MyCollectionRepoPresenter repoPresenter;

  @BindView(R.id.my_collection_repo_ptr) PtrFrameLayout mPtrFrameLayout;
  @BindView(R.id.my_collection_repo_list) LoadMoreRecyclerView mLoadMoreRecyclerView;
  @BindView(R.id.my_collection_repo_state) StateView mStateView;

  /**
   * Created in onCreateView. showRepos, removeRepo and showError dereference it, so they must not
   * run before the view exists.
   */
  private RepoSummaryListController repoAdapter;

  /**
   * Set only by the pull-to-refresh handler and cleared at the end of showRepos. The first load
   * and the retry click call loadRepos(true) without setting it.
   */
  private boolean refreshing = false;
  private CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Handed to RepoSummaryListController; each emission opens the operation dialog for that row,
   * while videoSubject's emissions open the repo directly.
   */
  private PublishSubject<RepoViewData> repoSubject = PublishSubject.create();
  private PublishSubject<RepoTrackData> videoSubject = PublishSubject.create();
  /**
   * Id to drop from the list at the next onResume. A logged-out REPO account event sets it, and a
   * logged-in one or the removal itself clears it.
   */
  private String pendingRepoId = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // clear empties the composite but keeps it usable, so the three subscriptions below start from
    // an empty set.
    subscriptions.clear();
    subscriptions.add(repoSubject.subscribe(new Action1<RepoViewData>() {
      @Override public void call(RepoViewData viewData) {
        // The row's name field is passed on as the repo id.
        MyCollectionRepoFragment.this.showOperationDialog(viewData.name, viewData.position);
      }
    }));

    subscriptions.add(videoSubject.subscribe(new Action1<RepoTrackData>() {
      @Override public void call(RepoTrackData repoTrackData) {
        openRepo(repoTrackData.name, repoTrackData.position);
      }
    }));

    // The global bus stays subscribed until onDestroy, so an event that arrives while the fragment
    // is paused still sets pendingRepoId.
    subscriptions.add(RxBus.getInstance().toObservable(AccountChangeEvent.class).subscribe(new Action1<AccountChangeEvent>() {
      @Override public void call(AccountChangeEvent event) {
        if (event != null) {
          if (event.getType() == ResourceType.REPO) {
            // Remembered here, removed from the list on resume
            if (!event.isLoggedIn()) {
              pendingRepoId = event.getPayload();
            } else if (!TextUtils.isEmpty(pendingRepoId)) {
              pendingRepoId = null;
            }
          }
        }
      }
    }));
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.my_collection_repo_layout, container, false);
    // Injection must come before attachView below, because repoPresenter is null until then.
    getComponent(MyCollectionComponent.class).injectMyCollectionRepoFragment(this);
    ButterKnife.bind(this, view);

    repoPresenter.attachView(this);

    PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
    mPtrFrameLayout.setHeaderView(header);
    mPtrFrameLayout.addPtrUIHandler(header);
    mPtrFrameLayout.setScrollContentView(mLoadMoreRecyclerView);

    mLoadMoreRecyclerView.setPageTrackInfo(getPageId(), getAppPageId());

    repoAdapter = new RepoSummaryListController(repoSubject, videoSubject);
    // With manual count control, the list's start count is set from each page size in showRepos
    // and lowered by one in removeRepo.
    mLoadMoreRecyclerView.setIsManualCountControl(true);
    mLoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mLoadMoreRecyclerView.setAdapter(repoAdapter);

    mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        AnalyticsTracker.trackPageRefresh(getPageId(), getAppPageId());
        refreshing = true;
        // true asks for the first page again. The flag set just above makes showRepos reset the
        // list's load state.
        repoPresenter.loadRepos(true);

        // The cast requires the host to be a MyCollectionActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null)
          ((MyCollectionActivity) getActivity()).loadData();
      }
    });

    mLoadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
      @Override public void onLoadMore() {
        // false asks for the next page after those already loaded.
        repoPresenter.loadRepos(false);
      }
    });

    mStateView.setClickListener(99003,
        0, new View.OnClickListener() {
          @Override public void onClick(View v) {
            mStateView.showState(99001);
            repoPresenter.loadRepos(true);
          }
        });
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    repoPresenter.loadRepos(true);
    mStateView.showState(99001);
  }

  public void showRepos(RepoSummaryPagination page) {
    if (mPtrFrameLayout.isRefreshing()) {
      mPtrFrameLayout.refreshComplete();
    }
    // getItemCount is read before setRepos below, so it counts rows from earlier pages. For
    // example, an empty page after 10 shown rows hides the state view, while an empty first page
    // with no rows shows state 99004.
    if (page.list != null && page.list.size() != 0
        || repoAdapter.getItemCount() != 0) {
      mStateView.hide();
    } else {
      mStateView.showState(99004);
    }
    mLoadMoreRecyclerView.onLoadComplete();

    if (getActivity() != null)
      ((MyCollectionActivity) getActivity()).loadData();

    // A null list leaves the manual count unchanged but is still passed to setRepos.
    if (page.list != null) {
      mLoadMoreRecyclerView.setManualStartCount(page.list.size());
    }
    repoAdapter.setRepos(refreshing, page.list);
    if (refreshing) {
      mLoadMoreRecyclerView.resetLoadState();
    }

    refreshing = false;

    if (!page.hasNext) {
      mLoadMoreRecyclerView.setLoadFinished();
    }
  }

  public void removeRepo(String repoId) {
    if (getActivity() != null)
      ((MyCollectionActivity) getActivity()).loadData();

    repoAdapter.removeRepo(repoId);
    repoPresenter.onRepoRemoved(repoId);
    // Keeps the manual count in step with the removed row; for example, 20 becomes 19.
    mLoadMoreRecyclerView.setManualStartCount(mLoadMoreRecyclerView.getManualStartCount() - 1);

    if (repoAdapter.getItemCount() == 0) {
      mStateView.showState(99004);
    }
  }

  public void showOperationDialog(final String repoId, final int position) {
    OperationAdapter adapter = new OperationAdapter();
    adapter.addItems(Arrays.asList(getResources().getStringArray(R.array.favor_repo_operations)));

    final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
        .adapter(adapter, null).build();

    // Each tapped index first dismisses this dialog, then handleOperationChoice acts on it.
    adapter.getPositionSubject().subscribe(new Action1<Integer>() {
      @Override public void call(Integer integer) {
        dialog.dismiss();
        handleOperationChoice(integer, repoId, position);
      }
    });

    dialog.show();
  }

  public void showError(Throwable throwable) {
    mPtrFrameLayout.refreshComplete();
    mLoadMoreRecyclerView.onLoadComplete();
    // With no rows, ErrorHandler shows the failure in the state view. With rows on screen only a
    // toast appears, and a null throwable shows nothing.
    if (repoAdapter.getItemCount() == 0) {
      ErrorHandler.handleError(throwable, mStateView);
    } else if (throwable != null) {
      ToastManager.getInstance().show(throwable.getMessage());
    }
  }

  private void openRepo(String repoId, int position) {
    getUserRepository().openRepoDetails(this, repoId);
    // LocationValue is 1-based, so row position 0 is reported as "1".
    AnalyticsTracker.trackClickEvent("OnMyfavorRepo", getPageId(),
        3, repoId, null, getAppPageId(),
        AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
  }

  private void handleOperationChoice(Integer integer,
                                     final String repoId, final int position) {
    // Index 0 of favor_repo_operations opens the repo. Any other index asks for confirmation
    // before removing.
    if (integer == 0) {
      openRepo(repoId, position);
    } else {
      new MaterialDialog.Builder(getActivity())
          .title(R.string.dialog_confirm_title)
          .content(R.string.dialog_remove_repo_from_favor_content)
          .positiveText(R.string.confirm)
          .negativeText(R.string.cancel)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
              AnalyticsTracker.trackClickEvent("SlideDelMyfavorRepo", getPageId(),
                  3, repoId, null,
                  getAppPageId(), ImmutableMap.of("LocationValue", String.valueOf(position + 1)));
              // Only the presenter is asked here; in this class the adapter row is removed only by
              // removeRepo.
              repoPresenter.removeRepo(repoId);
            }
          }).show();
    }
  }

  @Override public void onResume() {
    super.onResume();
    repoPresenter.onStart();

    // Applies a removal recorded while the fragment was not resumed, after the presenter has been
    // restarted.
    if (!TextUtils.isEmpty(pendingRepoId)) {
      removeRepo(pendingRepoId);
      pendingRepoId = null;
    }
  }

  @Override public void onPause() {
    super.onPause();
    repoPresenter.onStop();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is torn down with the view, while the subject and bus subscriptions last until
    // onDestroy.
    repoPresenter.onDestroy();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // After unsubscribe the composite is unusable, and anything added to it later is unsubscribed
    // at once.
    subscriptions.unsubscribe();
  }

  @Override public String getPageId() {
    // Page id passed to every tracking call and to the list's page tracking.
    return "MyFavor_Repo";
  }
}
