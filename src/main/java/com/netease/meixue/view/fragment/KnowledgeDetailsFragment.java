/*
 * Loads knowledge details for the tag id in the fragment arguments and shows them in a
 * pull-to-refresh list with load-more, acting as the KnowledgeDetailsView of
 * KnowledgeDetailsPresenter. onCreate injects dependencies, hands the fragment to the presenter
 * and subscribes to click and praise events. onCreateView binds the layout and sets up the
 * toolbar, refresh header and list, and onActivityCreated starts the first load. The presenter
 * answers through showKnowledgeDetails, showError or showContent, and each of these first ends a
 * running pull-to-refresh. The isFirstLoad flag links loading and showing: it picks the loading
 * state only before the first success and triggers a one-time scroll to the knowledge item named
 * in the arguments.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.tag.KnowledgeDetails;
import com.netease.meixue.epoxy.adapter.KnowledgeDetailsAdapter;
import com.netease.meixue.epoxy.model.ArticleClickEvent;
import com.netease.meixue.event.AnswerClickEvent;
import com.netease.meixue.event.ContentClickEvent;
import com.netease.meixue.event.NoteClickEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.internal.di.components.KnowledgeDetailsComponent;
import com.netease.meixue.presenter.KnowledgeDetailsPresenter;
import com.netease.meixue.tag.TagTracker;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class KnowledgeDetailsFragment extends BaseFragment implements KnowledgeDetailsPresenter.KnowledgeDetailsView {

    /**
     * Argument key for the tag id, read by getTagId for both loading and tracking.
     */
    private static final String EXTRA_TAG_ID = "extra_tag_id";
    /**
     * Argument key for the knowledge item to scroll to, read only on the first successful load.
     */
    private static final String EXTRA_KNOWLEDGE_ID = "extra_knowledge_id";

    @Inject KnowledgeDetailsPresenter presenter;
    @BindView(R.id.fl_root) FrameLayout flRoot;
    @BindView(R.id.ptr_container) PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.rv_content) LoadMoreRecyclerView recyclerView;

    private KnowledgeDetailsAdapter adapter;
    /**
     * Set in onCreate; it must be set before onCreateView, because initRecyclerView passes it to
     * the adapter.
     */
    EventBus rxBus;

    /**
     * Holds all five subscriptions made in subscribeEvents and is cleared in onDestroy, so event
     * handling follows the fragment's lifetime rather than its view's.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Given to the adapter, which pushes article clicks into it; the subscriber is attached in
     * onCreate, before the adapter exists.
     */
    private rx.subjects.PublishSubject<ArticleClickEvent> detailsSubject = rx.subjects.PublishSubject.create();
    /**
     * Stays true until the first showKnowledgeDetails that finds an adapter; while true, loads
     * show state 99001 and a success scrolls to the requested item.
     */
    private boolean isFirstLoad = true;

    /**
     * Sets no arguments, so getTagId returns null and no scroll target is found unless the caller
     * attaches a Bundle with these keys.
     */
    public static KnowledgeDetailsFragment newInstance() {
        return new KnowledgeDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxBus = EventBus.getDefault();
        // Injection must come before setView, since presenter is an injected field.
        getComponent(KnowledgeDetailsComponent.class).inject(this);
        presenter.setView(this);
        // The handlers use rxBus and presenter, so this runs only after both are set above.
        subscribeEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all event handlers before the presenter is torn down, so the praise handler no
        // longer reaches it.
        subscriptions.unsubscribe();
        presenter.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_details, container, false);
        ButterKnife.bind(this, view);
        // The state manager has to be attached to flRoot before any state listener is set or any
        // state is shown.
        stateManager.attach(flRoot);

        // State 99003 is the one showError displays, so a click on it retries the load.
        stateManager.setOnStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadKnowledgeDetails();
            }
        });

        initToolbar();
        initPtrFrameLayout();
        initRecyclerView();

        // State 99004 is also the one showContent uses; it stays until onActivityCreated's load
        // shows the loading state.
        stateManager.show(99004);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter and the state manager exist before the presenter
        // can answer.
        loadKnowledgeDetails();
    }

    private void initPtrFrameLayout() {
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        // The same header is both the displayed view and a UI handler, so it follows the refresh
        // progress it shows.
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setScrollContentView(recyclerView);
        // Load-more is switched off before reloading from here. It is switched back on only in
        // showKnowledgeDetails when ptrFrameLayout.isRefreshing() holds, so after showError it stays off.
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                recyclerView.disableLoadMore();
                loadKnowledgeDetails();
            }
        });
    }

    private void initRecyclerView() {
        // Turns off change animations so that updated items are redrawn in place without the
        // default change effect.
        if (recyclerView.getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new PreCacheLinearLayoutManager(getContext()));
        adapter = new KnowledgeDetailsAdapter(rxBus, detailsSubject);
        // The adapter gets its own dependencies from the same component before it is attached to
        // the list.
        getComponent(KnowledgeDetailsComponent.class).inject(adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.enableLoadMore();
    }

    private void initToolbar() {
        getTitleBar().showBackButton(true);
        getTitleBar().setTitle(getString(R.string.knowledge));
    }

    private void loadKnowledgeDetails() {
        // Only the first load covers the screen with a state view; later reloads keep the current
        // list visible.
        if (isFirstLoad) {
            stateManager.show(99001);
        }
        // The tag id may be null when arguments are missing, and it is passed on unchecked.
        presenter.loadKnowledgeDetails(getTagId());
    }

    private String getTagId() {
        // Null when the fragment has no arguments or the key is absent.
        return getArguments() == null ? null : getArguments().getString(EXTRA_TAG_ID);
    }

    @Override
    public void showKnowledgeDetails(KnowledgeDetails data) {
        // Load-more is turned back on only when the result ends a pull-to-refresh; otherwise its
        // current setting is left as it is.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
            recyclerView.enableLoadMore();
        }
        // The adapter is created in onCreateView, so a result that arrives earlier is dropped and
        // isFirstLoad stays true.
        if (adapter != null) {
            adapter.setKnowledgeDetails(data);
            stateManager.hide();
            if (isFirstLoad) {
                // With no arguments an empty string is searched; if the adapter reports position
                // 4, the list jumps to item 4, and -1 means no scroll.
                int position = adapter.findKnowledgePosition(getArguments() != null ? getArguments().getString(EXTRA_KNOWLEDGE_ID) : "");
                if (position > -1) {
                    recyclerView.scrollToPosition(position);
                }
                // This is cleared even when no position was found, so the scroll is tried only
                // once.
                isFirstLoad = false;
            }
        }
    }

    @Override
    public void showError() {
        // Ends the refresh indicator but leaves load-more as it was, then shows the retryable
        // state 99003.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        stateManager.show(99003);
    }

    @Override
    public void showContent() {
        // Shows the same state 99004 that onCreateView sets up.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        stateManager.show(99004);
    }

    /**
     * Article clicks come from the adapter's subject, while note, answer, praise and content
     * events are taken from the shared bus by event class; each click handler sends an
     * "OnKnowledge" tracking event whose resource type matches its "type" param, then opens the
     * matching screen.
     */
    private void subscribeEvents() {
        subscriptions.add(detailsSubject
                .subscribe(new rx.functions.Action1<ArticleClickEvent>() {
                    @Override
                    public void call(ArticleClickEvent article) {
                        // A null article is ignored, with nothing tracked and no navigation.
                        if (article != null) {
                            TagTracker.getInstance().with(KnowledgeDetailsFragment.this)
                                    .event("OnKnowledge")
                                    .page(KnowledgeDetailsFragment.this)
                                    .resourceId(article.articleId)
                                    .resourceType(3)
                                    .param("type", String.valueOf(3))
                                    .param("id", article.articleId)
                                    .send();

                            getNavigator().navigateToArticle(getContext(), article.articleId);
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(NoteClickEvent.class)
                .subscribe(new rx.functions.Action1<NoteClickEvent>() {
                    @Override
                    public void call(NoteClickEvent event) {
                        // Both the event and its note must be present, since the note id is used
                        // for tracking and navigation.
                        if (event != null && event.note != null) {
                            TagTracker.getInstance().with(KnowledgeDetailsFragment.this)
                                    .event("OnKnowledge")
                                    .page(KnowledgeDetailsFragment.this)
                                    .resourceId(event.note.id)
                                    .resourceType(2)
                                    .param("type", String.valueOf(2))
                                    .param("id", event.note.id)
                                    .send();

                            getNavigator().openNoteDetailsById(getContext(), event.note.id);
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(AnswerClickEvent.class)
                .subscribe(new rx.functions.Action1<AnswerClickEvent>() {
                    @Override
                    public void call(AnswerClickEvent event) {
                        // Both the event and its answer must be present before tracking and
                        // opening the answer.
                        if (event != null && event.answer != null) {
                            TagTracker.getInstance().with(KnowledgeDetailsFragment.this)
                                    .event("OnKnowledge")
                                    .page(KnowledgeDetailsFragment.this)
                                    .resourceId(event.answer.id)
                                    .resourceType(35)
                                    .param("type", String.valueOf(35))
                                    .param("id", event.answer.id)
                                    .send();

                            getNavigator().openAnswerDetails(getContext(), event.answer.id, 1, null, null, null);
                        }
                    }
                }));

        subscriptions.add(rxBus.toObservable(PraiseEvent.class)
                .subscribe(new rx.functions.Action1<PraiseEvent>() {
                    @Override
                    public void call(PraiseEvent event) {
                        // The event is forwarded unchecked; if the praise fails, the presenter
                        // reports back through onFailure.
                        presenter.praise(event.getResourceId(), event.getType(), event.isPositive());
                    }
                }));

        subscriptions.add(rxBus.toObservable(ContentClickEvent.class)
                .subscribe(new rx.functions.Action1<ContentClickEvent>() {
                    @Override
                    public void call(ContentClickEvent event) {
                        // Only the event itself is checked here; event.content is then read
                        // directly.
                        if (event != null) {
                            TagTracker.getInstance().with(KnowledgeDetailsFragment.this)
                                    .page(KnowledgeDetailsFragment.this)
                                    .event("OnKnowledge")
                                    .resourceId(event.content.id)
                                    .resourceType(20)
                                    .param("type", String.valueOf(20))
                                    .param("id", event.content.id)
                                    .send();

                            getNavigator().navigateToContent(getContext(), event.content.id, true);
                        }
                    }
                }));
    }

    @Override
    public void onPraiseSummary(PraiseSummary praiseSummary) {
        //do nothing
    }

    @Override
    public void onFailure(PraiseSummary praiseSummary, boolean isPraised, String message) {
        // Resets the item's praise state in the list to the values that praiseSummary carries,
        // then shows the message.
        if (adapter != null && praiseSummary != null) {
            adapter.updatePraise(praiseSummary.getResourceId(), praiseSummary.getType(), praiseSummary.isPositive());
        }
        showToast(message);
    }

    public void showToast(String message) {
        // Two particular messages, matched against string resources, are replaced by the
        // login-needed text and open the login intercept; for example, a message equal to
        // anonymous_user_expired makes the toast show action_need_login, and a null message is
        // shown unchanged.
        if (message != null && (message.equals(getString(R.string.anonymous_user_expired)) || message.equals(getString(R.string.message_351)))) {
            message = getString(R.string.action_need_login);
            getNavigator().openLoginIntercept(this);
        }
        ToastManager.getInstance().show(message);
    }

    @Override
    public int getPageType() {
        // Page type, page name and tag id are reported to TagTracker through the page(this) calls.
        return 6;
    }

    @Override
    public String getPageName() {
        return "KnowledgeList";
    }

    @Override
    public String getTrackTagId() {
        // Reuses the argument tag id, so tracking gets null when the fragment has no arguments.
        return getTagId();
    }
}
