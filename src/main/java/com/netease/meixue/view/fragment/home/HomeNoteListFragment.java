/*
 * Shows a home-screen tab that lists notes page by page for the selected tag, with
 * pull-to-refresh, load-more, a state view for empty and error results, and praise handling.
 * onCreateView binds the views, injects dependencies, subscribes to praise, item-update and login
 * events, and starts the first load. Each load builds a NoteListSubscriber whose callbacks read
 * isRefresh to decide whether to clear the adapter before adding a page. subscriptions is filled
 * in onCreate and viewSubscriptions in onCreateView, and C unsubscribes both.
 */
package com.netease.meixue.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteAdapter;
import com.netease.meixue.di.component.view.ViewLifecycle;
import com.netease.meixue.domain.interactor.UseCaseSubscriber;
import com.netease.meixue.domain.interactor.note.NoteListUseCase;
import com.netease.meixue.domain.interactor.tag.PersonalTagRepository;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.event.ItemUpdateEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.event.StateChangeEvent;
import com.netease.meixue.event.account.AccountEvent;
import com.netease.meixue.event.account.LoginEvent;
import com.netease.meixue.presenter.praise.PraiseCallbacks;
import com.netease.meixue.presenter.praise.PraiseController;
import com.netease.meixue.tag.filter.TagFilterView;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeNoteListFragment extends BaseHomeFragment implements NoteAdapter.NoteClickListener, PraiseCallbacks.PraiseCallback<PraiseSummary> {

  @Inject
  PersonalTagRepository personalTagRepository;
  @Inject
  NoteListUseCase noteListUseCase;
  @Inject
  NoteAdapter noteAdapter;
  @Inject
  PraiseController praiseController;
  @Inject
  RxBus eventBus;

  ViewGroup rootView;

  @BindView(R.id.note_list)
  LoadMoreRecyclerView mNoteList;
  @BindView(R.id.notes_refresh)
  PtrFrameLayout mPtrFrameLayout;
  @BindView(R.id.state)
  StateView stateView;
  @BindView(R.id.tags_filter)
  TagFilterView tagFilterView;

  /**
   * This is sent as the tag id on every reload; onTagChanged reloads only when the new id differs
   * from it.
   */
  private String selectedTag = "";

  /**
   * isRefresh is true when the running load replaces the list from page 0 and false for load-more.
   * isLoading stays true from the request until a subscriber callback runs.
   */
  private boolean isRefresh = false;
  private boolean isLoading = false;

  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  private rx.subscriptions.CompositeSubscription viewSubscriptions = new rx.subscriptions.CompositeSubscription();

  @Override
  public String getPageName() {
    return "HomeNote";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscriptions.clear();
    // This takes StateChangeEvents from the shared RxBus and passes only those of type 2 on to the
    // adapter.
    subscriptions.a(RxBus.getInstance()
      .toObservable(StateChangeEvent.class)
      .a(new rx.functions.Func1<StateChangeEvent, Boolean>() {
        @Override
        public Boolean call(StateChangeEvent stateChangeEvent) {
          return stateChangeEvent.getType() == 2;
        }
      })
      .c(new rx.functions.Action1<StateChangeEvent>() {
        @Override
        public void call(StateChangeEvent stateChangeEvent) {
          // noteAdapter is injected only in onCreateView, so state events that arrive before then
          // are dropped.
          if (noteAdapter != null) {
            noteAdapter.updateState(stateChangeEvent);
          }
        }
      }));
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home_note_list, container, false);
    ButterKnife.bind(this, rootView);

    // Injection must come before the subscriptions below, because they read eventBus, noteAdapter
    // and praiseController.
    getComponent(ViewLifecycle.class).inject(this);

    viewSubscriptions.clear();
    viewSubscriptions.add(eventBus
      .toObservable(PraiseEvent.class)
      .subscribe(new rx.functions.Action1<PraiseEvent>() {
        @Override
        public void call(PraiseEvent event) {
          if (event == null || event.note == null) {
            return;
          }
          // The event's position is tracked as is, while onNoteClick sends a position shifted by
          // one.
          AnalyticsTracker.trackClickEvent("OnZan", getPageName(), 2, event.note.id, null, getPageTrackInfo(),
            AnalyticsTracker.buildMap("LocationValue", String.valueOf(event.position), "abtest", event.note.abtest, "pvid", event.note.pvid)
          );
          praiseController.praise(2, event.note.id, event.note.praised);
        }
      }));

    // An item update sets the praised flag on the adapter item with the matching resource id.
    viewSubscriptions.a(RxBus.getInstance()
      .toObservable(ItemUpdateEvent.class)
      .c(new rx.functions.Action1<ItemUpdateEvent>() {
        @Override
        public void call(ItemUpdateEvent itemUpdateEvent) {
          if (itemUpdateEvent == null) {
            return;
          }
          noteAdapter.updatePraiseState(itemUpdateEvent.getResourceId(), itemUpdateEvent.isPraised());
        }
      }));

    viewSubscriptions.add(eventBus
      .toObservable(AccountEvent.class)
      .subscribe(new rx.functions.Action1<AccountEvent>() {
        @Override
        public void call(AccountEvent event) {
          if (event == null) {
            return;
          }
          if (event instanceof LoginEvent) {
            // Logging in reloads from page 0, so the list reflects the new account.
            reloadNotes();
          }
        }
      }));

    praiseController.setCallback(this);
    // The adapter posts its PraiseEvents on this same bus, and they are handled by the
    // subscription above.
    noteAdapter.setEventBus(eventBus);

    mNoteList.bindTracking(getPageName(), getPageTrackInfo());
    mNoteList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mNoteList.setAdapter(noteAdapter);
    noteAdapter.setNoteClickListener(this);

    isRefresh = true;
    isLoading = true;
    reloadNotes();
    // This skips while any load is pending. Otherwise it marks the load as an append, advances the
    // use case's page and runs it with a fresh subscriber.
    mNoteList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (!isLoading) {
          isRefresh = false;
          isLoading = true;
          noteListUseCase.nextPage();
          noteListUseCase.execute(new NoteListSubscriber());
        }
      }
    });

    in.srain.cube.views.ptr.PtrClassicDefaultHeader pullHeaderView = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
    mPtrFrameLayout.setHeaderView(pullHeaderView);
    mPtrFrameLayout.addPtrUIHandler(pullHeaderView);

    mPtrFrameLayout.setScrollContentView(mNoteList);
    // The fragment returned by getParentFragment() must be a HomeMainFragment, or this cast throws.
    mPtrFrameLayout.setAppBarCollapseListener((HomeMainFragment) getParentFragment());
    // A pull calls reloadNotes; the pull indicator is finished in finishRefresh when the
    // subscriber answers.
    mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        reloadNotes();
      }
    });

    // A click on the state view's retry reloads from page 0.
    stateView.initStates(0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reloadNotes();
      }
    }, new int[]{99003});

    tagFilterView.setGetPersonalTags(personalTagRepository);
    tagFilterView.setPrefPrefix("home_notes");
    tagFilterView.setTrackEvent("OnHomeTag");
    tagFilterView.setResType(2);
    tagFilterView.setOnTagChangeListener(new TagFilterView.TagChangeListener() {

      @Override
      public void onTagChanged(String tagId, String type) {
        // Picking the tag that is already selected does nothing. A new tag updates selectedTag,
        // reloads from page 0, then switches the state view.
        if (selectedTag != null && !selectedTag.equals(tagId)) {
          selectedTag = tagId;
          reloadNotes();
          stateView.showState(99001);
        }
      }

      @Override
      public void onTagReset() {

      }

      @Override
      public void onTagsLoaded(List<Tag> tags) {
        // deal with margins
        if (tags != null && !tags.isEmpty()) {
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPtrFrameLayout.getLayoutParams();
          params.setMargins(params.leftMargin, DisplayUtils.dp2px(AndroidApplication.instance, 42.0F), params.rightMargin, params.bottomMargin);

        } else {
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPtrFrameLayout.getLayoutParams();
          params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
        }
      }
    });

    return rootView;
  }

  @Override
  public void h() {
    super.h();
  }

  @Override
  public void A() {
    super.A();
    praiseController.resume();
  }

  @Override
  public void B() {
    super.B();
    praiseController.pause();
  }

  /**
   * noteListUseCase is null-checked because it is injected only in onCreateView.
   */
  @Override
  public void C() {
    super.C();
    praiseController.destroy();
    subscriptions.unsubscribe();
    viewSubscriptions.unsubscribe();
    if (noteListUseCase != null) {
      noteListUseCase.unsubscribe();
    }
  }

  @Override
  public void onNoteClick(String noteId, int position) {
    Map<String, String> extraParams = new HashMap<String, String>(2);
    extraParams.put("NoteId", noteId);
    // The position is tracked one-based: position 0 is sent as "1".
    extraParams.put("LocationValue", String.valueOf(position + 1));
    AnalyticsTracker.trackClickEvent("OnAllNote", getPageName(), 2, noteId, null, getPageTrackInfo(), extraParams);
  }

  @Override
  public void onPraiseStart(PraiseSummary summary) {
  }

  @Override
  public void onPraiseError(PraiseSummary summary, boolean abort, String errMsg) {
    // The failed praise is rolled back by restoring the item's praised flag from
    // summary.isPositive().
    noteAdapter.updatePraiseState(summary.getResourceId(), summary.isPositive());
    // When errMsg equals c(R.string.anonymous_user_expired), the toast shows
    // c(R.string.action_need_login) instead and the login intercept opens.
    if (errMsg != null && errMsg.equals(c(R.string.anonymous_user_expired))) {
      errMsg = c(R.string.action_need_login);
      getNavigator().openLoginIntercept(this);
    }
    ToastHelper.getInstance().show(errMsg);
  }

  /**
   * This is shared by the first load, pull-to-refresh, retry, tag change and login. It restarts
   * paging at page 0 with the current tag and marks the load as a replace.
   */
  private void reloadNotes() {
    mNoteList.resetLoadMore();
    isRefresh = true;
    isLoading = true;
    noteListUseCase.setPage(0);
    noteListUseCase.setTagId(selectedTag);
    noteListUseCase.execute(new NoteListSubscriber());
  }

  private class NoteListSubscriber extends UseCaseSubscriber {

    @Override
    public void a_(Object o) {
      // The result is cast unchecked to Pagination<NoteSummary>, so any other type throws
      // ClassCastException here.
      onNotesLoaded((Pagination<NoteSummary>) o);
    }

    /**
     * For example, a refresh that returns 10 notes with hasNext false clears the adapter, adds the
     * 10, calls mNoteList.a(0) and shows no-more. A load-more that returns a null list with
     * hasNext true adds nothing and leaves load-more open.
     */
    public void onNotesLoaded(Pagination<NoteSummary> pNotes) {
      isLoading = false;
      finishRefresh();
      mNoteList.loadMoreComplete();
      if (isRefresh) {
        mNoteList.resetLoadMore();
        noteAdapter.clear();

        // An empty first page shows the empty state and returns before the hasNext check, so
        // no-more is not shown.
        if (pNotes.list == null || pNotes.list.isEmpty()) {
          stateView.showState(99004);
          return;
        }
      }
      if (pNotes.list != null) {
        noteAdapter.addNotes(pNotes.list);
        if (isRefresh) {
          mNoteList.a(0);
        }
      }
      if (!pNotes.hasNext) {
        mNoteList.showNoMore();
      }
    }


    @Override
    public void a(Throwable pE) {
      isLoading = false;
      finishRefresh();
      mNoteList.loadMoreComplete();
      if (isRefresh) {
        mNoteList.resetLoadMore();
        noteAdapter.clear();
      }
      // The error state is shown only when handleAuthError returns true. Its second argument is
      // false after a refresh, because the adapter was just cleared.
      if (ErrorHandler.handleAuthError(pE, p())) {
        stateView.showError(p(), noteAdapter.getItemCount() > 0, pE);
      }
      isLoading = false;
      mPtrFrameLayout.refreshComplete();
      mNoteList.loadMoreComplete();
    }
  }

  /**
   * Both subscriber callbacks call this first, so any state they show afterward replaces the
   * hidden one.
   */
  public void finishRefresh() {
    mPtrFrameLayout.refreshComplete();
    stateView.hideState(0L, 0L);
  }

  /**
   * These tab hooks are overridden with no behavior.
   */
  @Override
  public void onFirstShow() {

  }

  @Override
  public void onPageShow() {

  }

  @Override
  public void onPageHide() {

  }

}
