/*
 * Shows the user's favorited videos in an endless-scroll list with pull-to-refresh and a state
 * view. The first load starts when the fragment becomes visible to the user, not when its view is
 * created. Row clicks travel as VideoClickEvents over an RxBus shared only with
 * VideoListController2: type 1 opens the video and type 2 offers to open or unfavorite it. A
 * logged-out VIDEO account event records an id that onResume passes to the presenter as removed.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.di.component.MyCollectionComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.VideoListController2;
import com.netease.meixue.event.AccountChangeEvent;
import com.netease.meixue.event.VideoClickEvent;
import com.netease.meixue.presenter.MyCollectionVideoPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MyCollectionVideoFragment extends BaseTrackingFragment {

  @Inject MyCollectionVideoPresenter videoPresenter;

  @BindView(R.id.my_collection_video_ptr) PtrFrameLayout mPtrFrameLayout;
  @BindView(R.id.my_collection_video_list) RecyclerView mRecyclerView;
  @BindView(R.id.my_collection_video_state) StateView mStateView;

  /**
   * Built in onActivityCreated, after onCreateView. showVideos and showError read it, so they must
   * not run before then.
   */
  private VideoListController2 videoAdapter;

  /**
   * Lets the visible-to-user hint start the first load only once per fragment instance.
   */
  private boolean loadRequested = false;

  /**
   * A bus private to this fragment and its controller, separate from the global
   * RxBus.getInstance() that carries account events.
   */
  private RxBus rxBus = RxBus.newInstance();
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private String pendingVideoId = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection and attachView happen in onCreate, before any view exists, so the presenter is
    // ready for every later lifecycle call.
    getComponent(MyCollectionComponent.class).injectMyCollectionVideoFragment(this);
    videoPresenter.attachView(this);

    subscriptions.add(rxBus.toObservable(VideoClickEvent.class)
        .subscribe(new Action1<VideoClickEvent>() {
          @Override public void call(VideoClickEvent event) {
            // Event types other than 1 and 2 are ignored.
            switch (event.type) {
              case 1:
                openVideo(event.videoId, event.position);
                break;
              case 2:
                showOperationDialog(event.videoId, event.position);
                break;
            }
          }
        }));

    subscriptions.add(RxBus.getInstance().toObservable(AccountChangeEvent.class).subscribe(new Action1<AccountChangeEvent>() {
      @Override public void call(AccountChangeEvent event) {
        if (event != null) {
          if (event.getType() == ResourceType.VIDEO) {
            // Remembered here, removed on resume
            if (!event.isLoggedIn()) {
              pendingVideoId = event.getPayload();
            } else if (!TextUtils.isEmpty(pendingVideoId)){
              pendingVideoId = null;
            }
          }
        }
      }
    }));
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.my_collection_video_layout, container, false);
    ButterKnife.bind(this, view);

    PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
    mPtrFrameLayout.setHeaderView(header);
    mPtrFrameLayout.addPtrUIHandler(header);
    mPtrFrameLayout.setScrollContentView(mRecyclerView);

    mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // Every full reload calls markRefresh before loadVideos; load-more calls loadVideos alone.
        videoPresenter.markRefresh();
        videoPresenter.loadVideos();

        refreshActivityState();
      }
    });

    // Sets the picture and text of the empty state before any data arrives.
    mStateView.showEmpty(R.drawable.empty_video, getString(R.string.video_collect_empty));

    mStateView.setClickListener(99003,
        0, new View.OnClickListener() {
          @Override public void onClick(View v) {
            mStateView.showState(99001);
            videoPresenter.markRefresh();
            videoPresenter.loadVideos();
          }
        });
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    EndlessScrollController scrollController = new EndlessScrollController() {
      @Override public LoadMoreModelBase buildLoadingModel() {
        return new LoadMoreModel().withId(37546511L)
            .setTitleResId(R.string.video_reco_load_more_title);
      }
    };

    // The controller gets the same rxBus this fragment listens on, which is how row clicks reach
    // the switch in onCreate.
    videoAdapter = new VideoListController2(scrollController, rxBus);

    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(videoAdapter);

    // Reaching the end of the list calls loadVideos without markRefresh.
    scrollController.attachToLinearLayout(mRecyclerView, videoAdapter, manager,
        new EndlessScrollController.LoadMoreListener() {
          @Override public void onLoadMore() {
            videoPresenter.loadVideos();
          }
        });
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // A hint that arrives before isAdded() is ignored, and the flag stays false so a later hint
    // can still load.
    if (isVisibleToUser && !loadRequested && isAdded()) {
      mStateView.showState(99001);
      videoPresenter.markRefresh();
      videoPresenter.loadVideos();
      loadRequested = true;
    }
  }

  @Override public void onResume() {
    super.onResume();
    videoPresenter.onStart();

    if (!TextUtils.isEmpty(pendingVideoId)) {
      // Only the presenter is told about the removed id; the adapter is not changed here directly.
      videoPresenter.onVideoRemoved(pendingVideoId);
      pendingVideoId = null;
      refreshActivityState();
    }
  }

  @Override public void onPause() {
    super.onPause();
    videoPresenter.onStop();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    videoPresenter.onDestroy();
    // clear, unlike unsubscribe, leaves the composite usable for later additions.
    subscriptions.clear();
  }

  public void openVideo(final String videoId, int position) {
    AnalyticsTracker.trackClickEvent("OnMyFavorVideo", getPageId(), 20,
        videoId, null, getAppPageId(), AnalyticsTracker.buildMap(new String[]{"LocationValue",
            String.valueOf(position)}));

    getUserRepository().openVideoDetailsById(this, videoId, false);
  }

  public void showOperationDialog(final String videoId, final int position) {
    OperationAdapter adapter = new OperationAdapter();
    adapter.addItems(Arrays.asList(getResources().getStringArray(R.array.favor_video_operations)));

    final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
        .adapter(adapter, null).build();

    adapter.getPositionSubject().subscribe(new Action1<Integer>() {
      @Override public void call(Integer integer) {
        dialog.dismiss();
        handleOperationChoice(integer, videoId, position);
      }
    });

    dialog.show();
  }

  private void handleOperationChoice(Integer integer, final String videoId, final int position) {
    // Index 0 of favor_video_operations opens the video. Any other index asks to confirm the
    // unfavorite.
    if (integer == 0) {
      openVideo(videoId, position);
    } else {
      new MaterialDialog.Builder(getActivity())
          .title(R.string.dialog_confirm_title)
          .content(R.string.dialog_unfavor_video_content)
          .positiveText(R.string.confirm)
          .negativeText(R.string.cancel)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
              AnalyticsTracker.trackClickEvent("SlideDeMyFavorVideo", getPageId(), 20,
                  videoId, null, getAppPageId(), null);
              videoPresenter.removeVideo(videoId);
            }
          }).show();
    }
  }

  public void showVideos(List<VideoSimple> videos, boolean hasNext) {
    // Runs for every result, whether or not a pull-to-refresh was under way.
    mPtrFrameLayout.refreshComplete();

    videoAdapter.setVideos(videos, hasNext);

    // The count is read after setVideos, so it includes this page's rows.
    if ((videos != null && videos.size() != 0)
        || videoAdapter.getItemCount() != 0) {
      mStateView.animateHide(0L, 0L);
    } else {
      mStateView.showState(99004);
    }
  }

  public void refreshActivityState() {
    // The cast requires the host to be a MyCollectionActivity; any other host throws
    // ClassCastException.
    if (getActivity() != null)
      ((MyCollectionActivity) getActivity()).loadData();
  }

  public void showError(Throwable throwable) {
    mPtrFrameLayout.refreshComplete();
    // With no rows, ErrorHandler shows the failure in the state view. Otherwise a toast shows the
    // message, and a null throwable shows nothing.
    if (videoAdapter.getItemCount() == 0) {
      ErrorHandler.handleError(throwable, mStateView);
    } else if (throwable != null) {
      ToastManager.getInstance().show(throwable.getMessage());
    }
  }

  @Override public String getPageId() {
    // Page id passed to every tracking call in this fragment.
    return "MyFavorVideo";
  }
}
