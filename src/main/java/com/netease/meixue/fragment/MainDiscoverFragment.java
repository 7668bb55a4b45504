/*
 * Shows the discovery feed: a pull-to-refresh recycler list of sections followed by paged topic
 * items, fed by DiscoverPresenter through the DiscoverView callbacks showSections, showTopic and
 * showError. onCreateView builds the list and wires refresh, load-more and retry to the presenter,
 * then subscribes to a private EventBus that DiscoverAdapter is given; each item event is tracked
 * and opened through getCardPresenter(). Loading starts once the fragment becomes visible:
 * loadData shows cached sections, then asks the presenter to refresh, and each non-empty network
 * result replaces the list, calls presenter.loadMore and is written back to the cache. Event and
 * cache subscriptions share one CompositeSubscription that onDestroy ends.
 */
package com.netease.meixue.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.BaseEpoxyAdapter;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.meixue.R;
import com.netease.meixue.adapter.DiscoverAdapter;
import com.netease.meixue.data.entity.DiscoverySection;
import com.netease.meixue.data.model.Topic;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.di.component.fragment.FragmentComponent;
import com.netease.meixue.epoxy.article.ArticleClickEvent;
import com.netease.meixue.event.ContentEvent;
import com.netease.meixue.event.NoteClickEvent;
import com.netease.meixue.event.NoteLikeEvent;
import com.netease.meixue.event.QuestionEvent;
import com.netease.meixue.event.SectionEvent;
import com.netease.meixue.event.ToolbarEvent;
import com.netease.meixue.event.tag.TagClickEvent;
import com.netease.meixue.manager.praise.PraiseContract;
import com.netease.meixue.manager.praise.PraiseManager;
import com.netease.meixue.tag.TagTracker;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.DiscoveryFooterView;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.InsensitiveRecyclerView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainDiscoverFragment extends BaseFragment implements DiscoverPresenter.DiscoverView,
        PraiseContract.PraiseListener<PraiseSummary> {
    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_view)
    InsensitiveRecyclerView recyclerView;
    @BindView(R.id.state)
    StateView stateView;
    @BindView(R.id.toolbar)
    ViewGroup mToolbar;
    @Inject
    DiscoverPresenter presenter;
    @Inject
    PraiseManager praiseManager;

    /**
     * Key inside the discovery.cache preferences; saveCache writes and loadCache reads this same
     * key, so changing it leaves the stored list unread.
     */
    private final String cacheKey = "discovery_list_key";

    /**
     * Created in onCreateView with eventBus, so every event the adapter posts reaches the handlers
     * in subscribeEvents.
     */
    DiscoverAdapter adapter;

    /**
     * Private to this fragment and shared only with the adapter; toolbar clicks go to
     * EventBus.getDefault() instead and so leave the fragment.
     */
    private EventBus eventBus = EventBus.newInstance();
    /**
     * Holds the event handlers and the cache load; subscribeEvents clears it and onDestroy
     * unsubscribes it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * loadData runs at most once through setUserVisibleHint(visible). The flag is set only after x() returns true,
     * so a later visible call retries while x() is false.
     */
    boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && !loaded) {
            if (x()) {
                loadData();
                loaded = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and praiseManager are already set for
        // anything the base class does there.
        getComponent(FragmentComponent.class).inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe ends every event and cache subscription; a CompositeSubscription
        // unsubscribed this way also unsubscribes anything added to it later.
        subscriptions.unsubscribe();
        presenter.destroy();
    }

    @OnClick({R.id.discover_toolbar_search, R.id.discover_toolbar_category})
    public void toolbarClicks(View v) {
        // Both toolbar buttons arrive here from the view binding; their codes 11 and 13 are posted
        // to the app-wide default bus, not to eventBus.
        switch (v.getId()) {
            case R.id.discover_toolbar_search:
                EventBus.getDefault().post(new ToolbarEvent(11));
                break;

            case R.id.discover_toolbar_category:
                EventBus.getDefault().post(new ToolbarEvent(13));
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_main_discovery, container, false);

        ButterKnife.bind(this, result);

        recyclerView.setInsensitivity(1, 3.0F);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);

        // The footer is shown at once, while automatic loading stays off until showTopic sets it
        // from topic.hasNext.
        adapter = new DiscoverAdapter(eventBus);
        recyclerView.setAdapterWithFooter(adapter, new DiscoveryFooterView(recyclerView.getContext()));
        recyclerView.setFooterVisibility(true);
        // Attached here, before loadData or the refresh and load-more listeners below can run.
        presenter.attachView(this);
        recyclerView.setAutoLoading(false);

        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        // Clicking the state view in state 99003 reruns the whole loadData, cache first and then
        // refresh.
        stateView.setOnStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Horizontal insets per row, chosen by comparing b(position) with layout ids: category
        // cells and topic holders get 20dp on both sides, the two section divider layouts get
        // none, and every other row 20dp on the left only; at density 2.0, 20dp is 40px. Rows
        // whose position is not below adapter.a() keep the offsets they arrived with.
        recyclerView.a(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition < adapter.a()) {
                    if (((BaseEpoxyAdapter) adapter).b(itemPosition) == R.layout.holder_cell_category
                            || ((BaseEpoxyAdapter) adapter).b(itemPosition) == R.layout.holder_topic) {
                        outRect.set(DisplayUtils.dpToPx(view.getContext(), 20.0F), 0,
                                DisplayUtils.dpToPx(view.getContext(), 20.0F), 0);
                    } else if (((BaseEpoxyAdapter) adapter).b(itemPosition) == R.layout.holder_discovery_section_divider_line
                            || ((BaseEpoxyAdapter) adapter).b(itemPosition) == R.layout.holder_discovery_section_divider_block) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(DisplayUtils.dpToPx(view.getContext(), 20.0F), 0, 0, 0);
                    }
                }
            }
        });


        // The classic header is registered both as the header view and as a UI handler so it
        // receives the refresh UI callbacks; a pull calls presenter.refresh, and showSections or
        // showError end it with refreshComplete.
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(container.getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setScrollContentView(recyclerView);
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refresh();
            }
        });

        // Subscribing last means handlers run only with the adapter, list and presenter set up;
        // the clear in subscribeEvents keeps a recreated view from doubling the handlers.
        subscribeEvents();

        return result;
    }

    private void subscribeEvents() {
        // clear unsubscribes and drops earlier subscriptions, including a still pending cache load
        // from loadData, but leaves the composite open for the adds below.
        subscriptions.clear();

        subscriptions.add(eventBus.toObservable(QuestionEvent.class).subscribe(new Action1<QuestionEvent>() {
            @Override
            public void call(QuestionEvent e) {
                AnalyticsTracker.trackEvent("OnQuestion", getPageName(),
                        30, e.getId(), null, getTrackExtra(), AnalyticsTracker.buildMap("abtest",
                                e.getAbtest(), "pvid", e.getPvid()));

                getCardPresenter().openQuestion(MainDiscoverFragment.this, e.getId(), e.getAbtest(), e.getPvid());
            }
        }));

        subscriptions.a(eventBus.toObservable(ArticleClickEvent.class).d(new Action1<ArticleClickEvent>() {
            @Override
            public void call(ArticleClickEvent e) {
                // LocationValue is one-based here: an article at position 0 is sent as "1". Type 3
                // is also the code the SectionEvent switch uses for the repo list.
                TagTracker.create().event("OnRepo").param("LocationValue",
                        String.valueOf(e.position + 1)).page(MainDiscoverFragment.this).id(e.id).type(3).param("type",
                        String.valueOf(3)).param("id", e.id).param("abtest", e.abtest)
                        .param("pvid", e.pvid).send();

                getCardPresenter().openRepo(MainDiscoverFragment.this, e.id);
            }
        }));

        subscriptions.add(eventBus.toObservable(NoteClickEvent.class).subscribe(new Action1<NoteClickEvent>() {
            @Override
            public void call(NoteClickEvent e) {
                // Nothing is opened or tracked when the event is null or its note id is null or
                // empty; the note opens before the click is tracked.
                if (e != null) {
                    String noteId = e.note == null ? null : e.note.id;
                    if (!TextUtils.isEmpty(noteId)) {
                        getCardPresenter().openNote(MainDiscoverFragment.this, noteId);

                        AnalyticsTracker.trackEvent("OnTagContent",
                                getPageName(), 2, noteId, null, getTrackExtra(),
                                AnalyticsTracker.buildMap("LocationValue", String.valueOf(e.position + 1),
                                "abtest", e.abtest, "pvid", e.pvid));
                    }
                }
            }
        }));

        subscriptions.add(eventBus.toObservable(NoteLikeEvent.class).subscribe(new Action1<NoteLikeEvent>() {
            @Override
            public void call(NoteLikeEvent e) {
                // The fragment, which implements PraiseListener, is set as the listener right
                // before each praise call; praise receives the note id and its current praised
                // flag.
                praiseManager.setListener(MainDiscoverFragment.this);
                praiseManager.praise(2, e.note.id, e.note.praised);

                TagTracker.create().source(MainDiscoverFragment.this).event("OnZan")
                        .type(2)
                        .id(e.note.id).param("LocationValue", String.valueOf(e.position + 1)).send();
            }
        }));

        subscriptions.a(eventBus.toObservable(ContentEvent.class).d(new Action1<ContentEvent>() {
            @Override
            public void call(ContentEvent e) {
                // Events without content are ignored; content opens as a video with the flag true
                // and is tracked as type 20, the same code the SectionEvent switch uses for the
                // video list.
                if (e.content != null) {
                    getCardPresenter().openVideo(MainDiscoverFragment.this, e.content.id, true);

                    AnalyticsTracker.trackEvent("OnTagContent",
                            getPageName(), 20, e.content.id, null, getTrackExtra(),
                            AnalyticsTracker.buildMap("LocationValue", String.valueOf(e.position + 1),
                                    "pvid", e.content.pvid, "abtest", e.content.abtest));

                }
            }
        }));

        subscriptions.add(eventBus.toObservable(TagClickEvent.class).subscribe(new Action1<TagClickEvent>() {
            @Override
            public void call(TagClickEvent e) {
                // Unlike the note, content and article handlers, LocationValue here is the raw
                // position, not position + 1.
                if (e.tag != null) {
                    TagTracker.create().page(MainDiscoverFragment.this).event("OnTag").param(
                            "LocationValue", String.valueOf(e.position)).send();

                    getCardPresenter().openTag(MainDiscoverFragment.this, e.tag.id);
                }
            }
        }));

        subscriptions.a(eventBus.toObservable(ClickEventBuilder.class).d(new Action1<ClickEventBuilder>() {
            @Override
            public void call(ClickEventBuilder e) {
                // Subject clicks also open through openTag, with the subject id, and are tracked
                // as type 6 with the raw position plus pvid and abtest.
                if (e.subject != null) {
                    TagTracker.create().page(MainDiscoverFragment.this).event("OnSubject").param(
                            "LocationValue", String.valueOf(e.position)).param("pvid",
                            e.pvid).param("abtest", e.abtest).id(e.subject == null ?
                            "" : e.subject.id).type(6).send();

                    getCardPresenter().openTag(MainDiscoverFragment.this, e.subject.id);
                }
            }
        }));

        subscriptions.add(eventBus.toObservable(SectionEvent.class).subscribe(new Action1<SectionEvent>() {
            @Override
            public void call(SectionEvent e) {
                // Only section types 0, 3, 20 and 30 open a list; any other type is ignored
                // without tracking. Only type 3 passes the section id on.
                switch (e.type) {
                    case 0:
                        TagTracker.create().page(MainDiscoverFragment.this).event("OnMore").send();

                        getCardPresenter().openMoreList(MainDiscoverFragment.this);
                        break;

                    case 3:
                        TagTracker.create().page(MainDiscoverFragment.this).event("OnRepoMore").send();

                        getCardPresenter().openRepoList(MainDiscoverFragment.this, e.id);
                        break;
                    case 20:
                        TagTracker.create().page(MainDiscoverFragment.this).event("OnVideoMore").send();

                        getCardPresenter().openVideoList(MainDiscoverFragment.this);
                        break;
                    case 30:
                        TagTracker.create().page(MainDiscoverFragment.this).event("OnQuestionMore").send();

                        getCardPresenter().openQuestionList(MainDiscoverFragment.this);
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // From Lollipop on, the toolbar grows by the status bar height and gets the same amount as
        // top padding, so its content keeps the original toolbar height below the status bar; e.g.
        // 168px plus a 72px status bar gives 240px with 72px padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getToolbarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext());
            mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
            mToolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPraiseStart(PraiseSummary praiseSummary) {

    }

    @Override
    public void onFailure(PraiseSummary praiseSummary, boolean isFromOnline, String msg) {
        // The adapter is given the summary's resource id and isPositive flag, then the failure
        // message is shown as a toast.
        adapter.updatePraise(praiseSummary.getResourceId(), praiseSummary.isPositive());

        ToastManager.getInstance().show(msg);
    }

    private void loadData() {
        // State 99001 stays until non-empty cached sections or a presenter callback dismiss it.
        stateView.showState(99001);

        // try load from cache, still needs a refresh from network
        subscriptions.add(Observable.create(new Observable.OnSubscribe<List<DiscoverySection>>() {
            @Override
            public void call(Subscriber<? super List<DiscoverySection>> subscriber) {
                final List<l> cache = loadCache(cacheKey);
                subscriber.onNext(presenter.parseCache(cache));
            }
        }).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).d(new Action1<List<DiscoverySection>>() {
            // Runs with whatever parseCache returned: a non-empty list dismisses the state view at
            // once, setSections is called even for null or empty, and refresh always follows so
            // the network result can replace the cached one in showSections.
            @Override
            public void call(List<DiscoverySection> sections) {
                if (sections != null && sections.size() > 0) {
                    stateView.dismiss(0L, 0L);
                }
                setSections(sections);
                presenter.refresh();
            }
        }));
    }

    private void loadMoreIfNeeded() {
        presenter.loadMore();
    }

    public void setSections(List<DiscoverySection> sections) {
        adapter.setSections(sections);
    }

    /**
     * Set when showTopic adds a topic header and cleared by showSections, so each new section list
     * gets at most one header before its topic items.
     */
    volatile boolean headerShown = false;

    @Override
    public void showSections(List<DiscoverySection> list) {
        // Spinners stop before the empty check, so an empty or null result ends loading but leaves
        // the current list and the stored cache as they are.
        stateView.dismiss(0L, 0L);
        ptrFrameLayout.refreshComplete();

        if (list == null || list.isEmpty()) {
            return;
        }

        // Order matters: load state and adapter are reset and headerShown cleared before
        // loadMoreIfNeeded asks for topic items, so the next page starts with a fresh header; the
        // list is cached last.
        recyclerView.resetLoadState();

        adapter.clearAll();
        adapter.setSections(list);
        headerShown = false;

        loadMoreIfNeeded();

        saveCache(cacheKey, list);
    }

    @Override
    public void showTopic(Topic topic) {
        // Auto loading follows hasNext. Example: a first page with hasNext true and 10 items adds
        // the header and items and keeps loading on; a later page with hasNext false turns it off
        // and, if the adapter holds topic items, marks the list complete.
        recyclerView.setAutoLoading(topic.hasNext);

        // A page with a null or empty itemList never adds the header, so the header waits for the
        // first page that has items.
        if (!headerShown && topic.itemList != null && !topic.itemList.isEmpty()) {
            headerShown = true;
            adapter.addTopicHeader(topic.subTitle);
        }

        adapter.addTopicItems(topic.itemList);

        if (!topic.hasNext && adapter.hasTopicItems()) {
            recyclerView.setLoadCompleted();
        }
    }

    @Override
    public void showError(Throwable e) {
        // A load-more error is reported only while the list is not marked complete; the spinners
        // are stopped either way.
        if (!recyclerView.isLoadCompleted()) {
            recyclerView.onLoadMoreError();
        }
        stateView.dismiss(0L, 0L);
        ptrFrameLayout.refreshComplete();

        // A null throwable only stops the spinners. Otherwise a toast is used when adapter.a() is
        // above zero, and the state view's error display when it is not.
        if (e != null) {
            if (adapter != null && adapter.a() > 0) {
                ToastManager.getInstance().show(e.getMessage());
            } else {
                stateView.showError(e);
            }
        }
    }

    /**
     * Writes value as Gson JSON into preferences. The write is skipped if getActivity() returns no context
     * by the time it runs.
     */
    private void saveCache(final String key, final Object value) {
        // This subscription is not kept in subscriptions, so onDestroy does not cancel a pending
        // write; commit writes synchronously on the Schedulers.io() thread.
        Observable.just(value).observeOn(Schedulers.io()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                Context ctx = getActivity();

                if (ctx == null) {
                    return;
                }

                SharedPreferences sp = ctx.getSharedPreferences("discovery.cache", Context.MODE_PRIVATE);
                if (sp != null) {
                    String json = new Gson().b(value);
                    sp.edit().putString(key, json).commit();
                }
            }
        });
    }

    /**
     * Reads the same preferences file and key that saveCache writes; returns null when there is no
     * activity, nothing is stored, or the JSON cannot be parsed, and presenter.parseCache receives
     * that null.
     */
    private List<l> loadCache(String key) {
        List<l> result = null;

        Context ctx = getActivity();
        if (ctx == null) {
            return result;
        }

        SharedPreferences sp = ctx.getSharedPreferences("discovery.cache", Context.MODE_PRIVATE);

        String store = sp.getString(key, "");
        if (!TextUtils.isEmpty(store)) {
            Type listType = new TypeToken<List<l>>() {}.b();
            try {
                // Any parse failure is swallowed, leaving result null.
                result = new Gson().fromJson(store, listType);
            } catch (Throwable t) {
            }
        }

        return result;
    }

    @Override
    public String getPageName() {
        // Page name passed to each AnalyticsTracker.trackEvent call in this class.
        return "Discovery";
    }
}
