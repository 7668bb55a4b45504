/*
 * Shows a scrolling list of home-page videos, requesting pages from ComposeVideoPresenter and
 * receiving them back through showVideos and showError. A ComposeVideoController adapter renders
 * the items and drives auto-play. It is rebuilt each time onActivityCreated runs, and the fragment
 * relays its start, resume, pause and stop calls to it. Item interactions arrive as events on a
 * bus handed to that adapter, and the handlers record an analytics event before opening a detail
 * page, sharing, or passing a praise or collect toggle to its presenter. Injection and
 * subscriptions happen in onCreate, but the adapter only exists after onActivityCreated, so every
 * method that touches the adapter needs that call to have run first.
 */
package com.netease.meixue.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ComposeVideoController;
import com.netease.meixue.autoplay.AutoPlayUtils;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.CardHolder;
import com.netease.meixue.event.SelectedIndex;
import com.netease.meixue.event.ShareHolder;
import com.netease.meixue.event.StringHolder;
import com.netease.meixue.event.ToggleItem;
import com.netease.meixue.event.ToggleRecord;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.presenter.ComposeVideoPresenter;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.SocialAuthAdapter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.ScrollHelper;
import com.netease.meixue.widget.VideoRecyclerView;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class HomeVideoFragment extends HomePageFragment
    implements ComposeVideoPresenter.ComposeVideoView, ScrollHelper.ScrollableViewProvider {

  /**
   * Injected fields stay null until AndroidSupportInjection.inject runs in onCreate;
   * videoDataSource is only used to build the adapter.
   */
  @Inject
  LivePlayerManager videoDataSource;
  @Inject
  ComposeVideoPresenter videoPresenter;
  @Inject
  PraisePresenter praiseManager;
  @Inject
  FavorPresenter collectManager;

  @BindView(R.id.mh_video_list)
  VideoRecyclerView recyclerView;
  @BindView(R.id.mh_video_state)
  StateView stateView;

  private ComposeVideoController adapter;

  /**
   * Pager given to the adapter and attached to the list in onActivityCreated, where its load-more
   * callback asks the presenter for more videos.
   */
  private EndlessScrollController epochPager = new EndlessScrollController() {

    @Override
    public LoadMoreModelBase buildLoadingModel() {
      // Every loading model built here carries this same fixed id.
      return new LoadMoreModel().withId(37546511L);
    }
  };

  /**
   * rxBus is handed to the adapter and carries the item events subscribed to below; eventBus is
   * the shared bus, used here only for StringHolder reload requests and SelectedIndex posts.
   */
  private RxBus rxBus = RxBus.newInstance();
  private RxBus eventBus = RxBus.getInstance();
  /**
   * Collects every subscription made in onCreate so that onDestroy can end them together.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Stays true until the first onPageSelected call. While it is true, showVideos never schedules
   * auto-play.
   */
  private boolean firstLoad = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must precede the calls below, which use the injected presenters.
    AndroidSupportInjection.inject(this);

    videoPresenter.attachView(this);
    collectManager.setListener(this);
    praiseManager.setListener(this);

    // Clearing first means a repeated onCreate on the same instance does not leave earlier
    // subscriptions running next to the new ones.
    subscriptions.clear();

    subscriptions.add(
        rxBus.toObservable(CardHolder.class)
            .subscribe(new Action1<CardHolder>() {
              @Override
              public void call(CardHolder model) {
                // LocationValue is 1-based: a card at position 0 is reported as "1".
                AnalyticsTracker.trackEventWithAttrs(
                    "OnRecommendDetail",
                    getPageId(),
                    getAppPageId(),
                    AnalyticsTracker.buildMap(
                        "TabName", getHomePageName(),
                        "LocationValue ", String.valueOf(model.position + 1),
                        "type", String.valueOf(20),
                        "id", model.title,
                        "abtest", model.caption,
                        "pvid", model.image
                    )
                );
                FragmentActivity context = getActivity();
                getUserRepository().openVideoDetailsShared(
                    context, model.title, model.subtitle, model.view, model.link,
                    model.caption, model.image
                );
              }
            })
    );

    subscriptions.add(
        eventBus.toObservable(StringHolder.class)
            .subscribe(new Action1<StringHolder>() {
              @Override
              public void call(StringHolder model) {
                // Null values are ignored; otherwise the list reloads only when the value equals
                // this fragment's runtime class name, so a request naming another class leaves it
                // untouched.
                if (null == model.value) {
                  return;
                }

                if (model.value.equals(HomeVideoFragment.this.getClass().getName())) {
                  loadData();
                }
              }
            })
    );

    subscriptions.add(
        rxBus.toObservable(ShareHolder.class)
            .subscribe(new Action1<ShareHolder>() {
              @Override
              public void call(final ShareHolder model) {
                // Pause auto-play before sharing.
                adapter.onPause(getActivity());

                AnalyticsTracker.trackEventWithAttrs(
                    "OnShare",
                    getPageId(),
                    getAppPageId(),
                    AnalyticsTracker.buildMap(
                        "TabName", getHomePageName(),
                        "LocationValue ", String.valueOf(model.extra + 1),
                        "type", String.valueOf(model.type),
                        "id", model.url
                    )
                );
                // When sharing completes, the auth callback tells the adapter through
                // AutoPlayUtils that the resource identified by model.url has changed.
                videoPresenter.share(model.shareInfo, getContext(), getPageId(), getChildFragmentManager(), new SocialAuthAdapter() {
                  @Override
                  public void onComplete(String platformId, int requestCode) {
                    AutoPlayUtils.dispatchResourceChanged(model.url, adapter);
                  }
                });
              }
            })
    );

    subscriptions.add(
        rxBus.toObservable(ToggleItem.class)
            .subscribe(new Action1<ToggleItem>() {
              @Override
              public void call(ToggleItem model) {
                // enabled true selects OnPraiseCancel and false selects OnPraise; the toggle
                // itself is then handled through praiseManager, whose listener is this fragment.
                AnalyticsTracker.trackEventWithAttrs(
                    model.enabled ? "OnPraiseCancel" : "OnPraise",
                    getPageId(),
                    getAppPageId(),
                    AnalyticsTracker.buildMap(
                        "TabName", getHomePageName(),
                        "LocationValue ", String.valueOf(model.flag + 1),
                        "type", String.valueOf(model.count),
                        "id", model.label
                    )
                );
                AutoPlayUtils.handleFavorEvent(model, praiseManager);
              }
            })
    );

    subscriptions.add(
        rxBus.toObservable(ToggleRecord.class)
            .subscribe(new Action1<ToggleRecord>() {
              @Override
              public void call(ToggleRecord model) {
                // Same pattern as the praise handler, but with collect event names, routed to
                // collectManager.
                AnalyticsTracker.trackEventWithAttrs(
                    model.enabled ? "OnCollectCancel" : "OnCollect",
                    getPageId(),
                    getAppPageId(),
                    AnalyticsTracker.buildMap(
                        "TabName", getHomePageName(),
                        "LocationValue ", String.valueOf(model.flag + 1),
                        "type", String.valueOf(model.count),
                        "id", model.label
                    )
                );
                AutoPlayUtils.handleFollowEvent(model, collectManager);
              }
            })
    );

    subscriptions.add(
        rxBus.toObservable(UserEntry.class)
            .subscribe(new LoggingSubscriber<UserEntry>() {
              @Override
              public void onNext(UserEntry entry) {
                // Entries without a user are dropped before tracking, so neither an analytics
                // event nor navigation happens for them.
                if (null == entry || null == entry.user) {
                  return;
                }
                AnalyticsTracker.trackEventWithAttrs(
                    "OnUserDetail",
                    getPageId(),
                    getAppPageId(),
                    AnalyticsTracker.buildMap(
                        "TabName", getHomePageName(),
                        "LocationValue ", String.valueOf(entry.position + 1),
                        "type", String.valueOf(1),
                        "id", entry.user.id
                    )
                );
                userRepository.openUserHome(HomeVideoFragment.this, entry.user.id);
              }
            }));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View view = inflater.inflate(R.layout.fragment_main_home_video, container, false);
    ButterKnife.bind(this, view);

    // Lets RecyclerView skip re-measuring itself when adapter contents change.
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(itemDecoration);

    // The view starts in the empty state with a generic message until a later showState,
    // showVideos or showError call replaces it.
    stateView.showEmpty(
        R.drawable.empty_content,
        AndroidApplication.me.getString(R.string.empty_common)
    );
    // A click inside state 99003 switches to state 99001 and reloads through loadData.
    stateView.setClickListener(99003, 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        stateView.showState(99001);
        loadData();
      }
    });

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    LinearLayoutManager llm = new LinearLayoutManager(getContext());

    // onActivityCreated can run again for the same fragment when its view is recreated, so any
    // previous adapter is stopped before the new one takes its place.
    if (adapter != null) {
      adapter.onStop(getActivity());
    }
    // Passing rxBus here links the adapter to the handlers subscribed in onCreate.
    adapter = new ComposeVideoController(recyclerView, videoDataSource, rxBus, epochPager);

    recyclerView.setLayoutManager(llm);
    recyclerView.setAdapter(adapter);

    // When the pager asks for more, this calls loadVideos(false), whereas loadData passes true.
    epochPager.attachToLinearLayout(recyclerView, adapter, llm, new EndlessScrollController.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        videoPresenter.loadVideos(false);
      }
    });

    AutoPlayUtils.attachScrollListener(recyclerView, llm, adapter);
    // The adapter is started last, once its layout manager, pager and scroll listener are all in
    // place.
    adapter.onStart(getActivity());
  }

  @Override
  public void loadData() {
    // State 99001 stays until a later showVideos or showError call changes it.
    stateView.showState(99001);
    videoPresenter.loadVideos(true);
  }

  @Override
  public void onPageSelected() {
    // After this first call showVideos may schedule auto-play itself; later selections resume the
    // adapter instead.
    if (firstLoad) {
      // On the first call, schedule auto-play instead of resuming playback.
      AutoPlayUtils.scheduleAutoPlay(recyclerView, adapter);
      firstLoad = false;
    } else {
      adapter.onResume(getActivity());
    }
  }

  @Override
  public void scrollToTop() {
    // Guards against calls made before the view exists or before onActivityCreated sets a layout
    // manager; other layout manager types are left where they are.
    if (recyclerView != null && recyclerView.getLayoutManager() != null) {
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
      } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Relies on onActivityCreated having created the adapter.
    adapter.onResume(getActivity());
    videoPresenter.resume();
  }

  @Override
  public void onPause() {
    super.onPause();
    adapter.onPause(getActivity());
    // Pauses the adapter and then the presenter, the reverse of what onResume resumes.
    videoPresenter.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // After unsubscribe the CompositeSubscription stays unsubscribed, so anything added to it
    // later is unsubscribed at once.
    subscriptions.unsubscribe();
    adapter.onStop(getActivity());
    // Release the presenter only when there is no activity or it is finishing.
    if (getActivity() == null || getActivity().isFinishing()) {
      videoPresenter.destroy();
    }
  }

  @Override
  public View getScrollableView() {
    return recyclerView;
  }

  @Override
  public void showVideos(List<ComposeVideo> videos, boolean refresh, boolean hasMore) {
    // Only an empty page that is neither a refresh nor the last page shows state 99004. With
    // videos empty, refresh false and hasMore true the result is 99004; the same input with
    // hasMore false falls to the else branch and passes the empty list to the adapter.
    if ((videos == null || videos.size() == 0) && !refresh && hasMore) {
      stateView.showState(99004);
    } else {
      // SelectedIndex is posted on the shared bus for results here and for errors in showError.
      eventBus.post(new SelectedIndex());
      stateView.animateHide(0L, 0L);
      adapter.setVideos(videos, refresh);
      // No scheduling when no more pages remain, or before the first onPageSelected call.
      if (hasMore && !firstLoad) {
        AutoPlayUtils.scheduleAutoPlay(recyclerView, adapter);
      }
    }
  }

  @Override
  public void showError(Throwable e) {
    // Posted before branching, so listeners hear of every error.
    eventBus.post(new SelectedIndex());
    // First-page errors go to the state view; on later pages the list stays visible and only a
    // non-empty message is toasted, so a null error or one without a message shows nothing.
    if (videoPresenter.isFirstPage()) {
      ErrorHandler.handleError(e, stateView);
    } else {
      if (e != null && !TextUtils.isEmpty(e.getMessage())) {
        ToastManager.getInstance().show(e.getMessage());
      }
    }
  }

  // Pulls the first item up and adds spacing below every item.
  private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

    // Both paddings are converted from dp once, when the decoration is created: 15 dp after the
    // last item and 10 dp after the others.
    private int lastBottomPadding = DeviceUtils.dpToPx(AndroidApplication.me, 15.0F);
    private int bottomPadding = DeviceUtils.dpToPx(AndroidApplication.me, 10.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Position 0 takes the first branch even when it is also the last item, so a one-item list
      // ends with 10 dp, not 15. A view with no adapter position (-1) matches the last-item test
      // only when the adapter is empty.
      int position = parent.getChildAdapterPosition(view);
      if (position == 0) {
        // A negative top offset starts the first item 15 dp above the list's top edge.
        outRect.top = -DeviceUtils.dpToPx(15.0F);
        outRect.bottom = bottomPadding;
      } else if (position == parent.getAdapter().getItemCount() - 1) {
        outRect.bottom = lastBottomPadding;
      } else {
        outRect.bottom = bottomPadding;
      }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      // onDraw runs before the items are drawn, so filling the whole canvas makes the gaps left by
      // the offsets show this colour.
      c.drawColor(Color.parseColor("#f3f5f6"));
    }
  };

  @Override
  public void onShareDismissed() {
    // Resumes the adapter, the counterpart of the pause made in the share handler.
    adapter.onResume(getActivity());
  }

  @Override
  public void onSuccess(BaseClickSummary entity) {

  }

  @Override
  public void onFailure(BaseClickSummary summary, boolean liked, String message) {
    // The failed summary is handed to the adapter through AutoPlayUtils before any message is
    // shown.
    AutoPlayUtils.dispatchClickSummary(summary, adapter);
    if (!TextUtils.isEmpty(message)) {
      ToastManager.getInstance().show(message);
    }
  }

  @Override
  public String getPageId() {
    // Supplies the page id used by every tracking call and by the share request in this class.
    return AnalyticsTracker.getPageId(this);
  }
}
