/*
 * Shows a paged QaItem list with pull-to-refresh and turns item events into navigation, praise
 * calls and analytics events. The injected presenter loads pages and reports back through
 * showQaItems or showError. The QaItemController adapter posts item events to a private RxBus,
 * while published-answer, updated-answer and reload events arrive on the shared
 * RxBus.getInstance(). Call order matters: onCreate injects the presenter and registers every bus
 * handler, onCreateView binds the views, onActivityCreated builds the adapter and starts loading
 * unless on the home page, and onDestroy ends the presenter and all subscriptions.
 */
package com.netease.meixue.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.QaItemController;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.detail.NamedImageItem;
import com.netease.meixue.detail.KeyValueLabel;
import com.netease.meixue.detail.ProductCardInfo;
import com.netease.meixue.detail.ScoredItem;
import com.netease.meixue.detail.ShareParams;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.AnswerPublishedEvent;
import com.netease.meixue.event.KeyValue;
import com.netease.meixue.event.SelectedIndex;
import com.netease.meixue.event.StringHolder;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.presenter.Repository;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.ScrollHelper;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's QaView and hands its RecyclerView to ScrollHelper through
 * getScrollableView.
 */
public class CompositeQaFragment extends HomePageFragment implements Repository.QaView, ScrollHelper.ScrollableViewProvider {

    /**
     * Drives endless scrolling once onActivityCreated attaches it. Its loading row is always a
     * LoadMoreModel with the fixed id 37546511L, so every loading row it builds carries the same
     * id.
     */
    private EndlessScrollController controller = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };
    /**
     * Filled by AndroidSupportInjection in onCreate; apart from onSaveInstanceState's null check,
     * every use expects onCreate to have run.
     */
    @Inject
    Repository presenter;
    /**
     * The three bound views are set by ButterKnife.bind in onCreateView and are null before that.
     */
    @BindView(R.id.composite_qa_fragment_ptr)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.composite_qa_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.composite_qa_fragment_state)
    StateView mStateView;
    /**
     * Assigned only in onActivityCreated; the bus handlers, showQaItems and showError all dereference it, so
     * none may run before onActivityCreated.
     */
    private QaItemController adapter;
    /**
     * Private bus handed to the adapter, so the events the adapter posts reach the handlers in
     * onCreate; it is separate from the app-wide RxBus.getInstance().
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Collects every subscription made in onCreate so that onDestroy can end them all together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Read from the arguments. It decides the state view height, first-row spacing, whether onActivityCreated
     * loads at once, the StringHolder reload, the OnNewAnswer attributes and the SelectedIndex
     * post.
     */
    private boolean onHomePage = false;

    /**
     * Can be called at any time; showQaItems reports each count only while a listener is set.
     */
    public void setListener(OnCountLoadedListener listener) {
        this.listener = listener;
    }

    private OnCountLoadedListener listener;


    /**
     * These keys must match the ones onCreate reads; categoryId may be null.
     */
    public static CompositeQaFragment newInstance(String categoryId, boolean onHomePage) {
        Bundle bundle = new Bundle();
        bundle.putString("_KEY_CATEGORY_ID", categoryId);
        bundle.putBoolean("_KEY_ON_HOME_PAGE", onHomePage);
        CompositeQaFragment f = new CompositeQaFragment();
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // presenter exists only after injection in onCreate, so a save before that stores no sort type
        // and a restore falls back to 1.
        if(presenter != null) {
            outState.putInt("_KEY_SORT_TYPE", presenter.getSortType());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onHomePage is read first because onCreateView, onActivityCreated and several handlers
        // depend on it.
        onHomePage = getArguments() != null && getArguments().getBoolean("_KEY_ON_HOME_PAGE", false);
        dagger.android.support.AndroidSupportInjection.inject(this);
        // The view can only be handed over after inject has filled presenter; the presenter
        // answers through showQaItems and showError.
        presenter.setView(this);

        // A missing argument bundle gives a null category id, the same as newInstance with a null
        // categoryId.
        presenter.setCategoryId( getArguments() != null ? getArguments().getString("_KEY_CATEGORY_ID") : null );

        // Only a restore sets the sort type here; a fresh start keeps whatever the presenter
        // already has.
        if(savedInstanceState != null){
            presenter.setSortType(savedInstanceState.getInt("_KEY_SORT_TYPE", 1));
        }

        // clear() ends and drops any subscriptions left from an earlier onCreate on this instance,
        // so no handler is registered twice.
        subscriptions.clear();
        // A selected ShareParams opens the compact answer details and also tracks OnComment;
        // otherwise the full details open with brand and image. Both paths track OnAnswer with
        // count as LocationValue, e.g. count 4 gives "4".
        subscriptions.add(rxBus.toObservable(ShareParams.class)
                .subscribe(new Action1<ShareParams>() {
                    @Override
                    public void call(ShareParams shareParams) {
                        if (shareParams.selected) {
                            getUserRepository().openAnswerDetailsCompact(CompositeQaFragment.this, shareParams.name, 1, shareParams.url, true);

                            AnalyticsTracker.trackEventWithId("OnComment", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId());
                        } else {
                            getUserRepository().openAnswerDetails(CompositeQaFragment.this, shareParams.name, 1, shareParams.brand, shareParams.imageUrl, shareParams.url);
                        }

                        AnalyticsTracker.trackEventWithAttrs("OnAnswer", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId(),
                                AnalyticsTracker.buildMap("LocationValue", String.valueOf(shareParams.count),
                                        "type", String.valueOf(35),
                                        "id", shareParams.name,
                                        "abtest", shareParams.brand,
                                        "pvid", shareParams.imageUrl));
                    }
                }));
        // ProductCardInfo always opens the full answer details and tracks OnReplied with its
        // count, type 35 and name.
        subscriptions.add(rxBus.toObservable(ProductCardInfo.class)
                .subscribe(new Action1<ProductCardInfo>() {
                    @Override
                    public void call(ProductCardInfo productCardInfo) {
                        getUserRepository().openAnswerDetails(CompositeQaFragment.this, productCardInfo.name, 1, productCardInfo.brand, productCardInfo.image, productCardInfo.url);

                        AnalyticsTracker.trackEventWithAttrs("OnReplied", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId(),
                                AnalyticsTracker.buildMap("LocationValue", String.valueOf(productCardInfo.count),
                                        "type", String.valueOf(35),
                                        "id", productCardInfo.name));
                    }
                }));
        // NamedImageItem opens the question detail with name, brand and image and tracks
        // OnQuestion with index as LocationValue.
        subscriptions.add(rxBus.toObservable(NamedImageItem.class)
                .subscribe(new Action1<NamedImageItem>() {
                    @Override
                    public void call(NamedImageItem ni) {
                        getUserRepository().openQuestionDetailFromSource(CompositeQaFragment.this, ni.name, ni.brand, ni.image);

                        AnalyticsTracker.trackEventWithAttrs("OnQuestion", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId(),
                                AnalyticsTracker.buildMap("LocationValue", String.valueOf(ni.index),
                                        "type", String.valueOf(30),
                                        "id", ni.name,
                                        "abtest", ni.brand,
                                        "pvid", ni.image));
                    }
                }));
        // Forwards the praise toggle to the presenter; checked picks OnPraiseAnswer and unchecked
        // picks OnPraiseAnswerCancel.
        subscriptions.add(rxBus.toObservable(ScoredItem.class)
                .subscribe(new Action1<ScoredItem>() {
                    @Override
                    public void call(ScoredItem scoredItem) {
                        presenter.praiseAnswer(scoredItem.title, scoredItem.score, scoredItem.checked);

                        AnalyticsTracker.trackEventWithId(scoredItem.checked ? "OnPraiseAnswer" : "OnPraiseAnswerCancel", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId());
                    }
                }));
        subscriptions.add(rxBus.toObservable(UserEntry.class)
                .subscribe(new Action1<UserEntry>() {
                    @Override
                    public void call(UserEntry userEntry) {
                        // A null user still opens the user home, with a null id, rather than
                        // skipping the call.
                        String userId = userEntry.user != null ?  userEntry.user.id : null;
                        getUserRepository().openUserHome(CompositeQaFragment.this, userId);

                        AnalyticsTracker.trackEventWithId("OnUserDetail", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId());
                    }
                }));
        subscriptions.add(rxBus.toObservable(KeyValueLabel.class)
            .subscribe(new Action1<KeyValueLabel>() {
                @Override
                public void call(KeyValueLabel kl) {
                    // A non-null value opens that existing answer; a null value opens the answer
                    // editor for key instead.
                    if (kl.value != null) {
                        getUserRepository().openAnswerDetails(CompositeQaFragment.this, kl.value, 1, null, null, kl.label);

                        AnalyticsTracker.trackEventWithId("OnMyAnswer", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId());
                    } else {
                        getUserRepository().openEditAnswerWithId(CompositeQaFragment.this, kl.key);

                        if (onHomePage) {
                            // rank 0 is reported as LocationValue "1", rank 4 as "5".
                            AnalyticsTracker.trackEventWithAttrs("OnNewAnswer", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId(),
                                    com.google.common.collect.ImmutableMap.of("TabName", getHomePageName(),
                                            "LocationValue", String.valueOf(kl.rank + 1),
                                            "type", String.valueOf(30),
                                            "id", kl.key));
                        } else {
                            AnalyticsTracker.trackEventWithId("OnNewAnswer", AnalyticsTracker.getPageId(CompositeQaFragment.this), getAppPageId());
                        }
                    }
                }
            })
        );

        // On the app-wide bus, a published answer first updates the presenter and then drops that
        // question's type-30 item from the list.
        subscriptions.add(
                RxBus.getInstance().toObservable(AnswerPublishedEvent.class)
                        .subscribe(new Action1<AnswerPublishedEvent>() {
                            @Override
                            public void call(AnswerPublishedEvent answerPublishedEvent) {
                                presenter.updateAnswer(true, answerPublishedEvent.getQuestionId(), answerPublishedEvent.getAnswerId(), getAppPageId());
                                adapter.removeItem(answerPublishedEvent.getQuestionId(), 30);
                            }
                        })
        );
        // KeyValue passes value where the published-answer handler passes the question id and key
        // where it passes the answer id, with false as the first flag.
        subscriptions.add(
                RxBus.getInstance().toObservable(KeyValue.class)
                        .subscribe(new Action1<KeyValue>() {
                            @Override
                            public void call(KeyValue answerPublishedEvent) {
                                presenter.updateAnswer(false, answerPublishedEvent.value, answerPublishedEvent.key, getAppPageId());
                                adapter.removeItem(answerPublishedEvent.value, 30);
                            }
                        })
        );

        subscriptions.add(
                RxBus.getInstance().toObservable(StringHolder.class)
                        .subscribe(new Action1<StringHolder>() {
                            @Override
                            public void call(StringHolder stringHolder) {
                                // Reloads only on the home page and only when the posted value
                                // equals this runtime class's full name, e.g.
                                // "com.netease.meixue.fragment.CompositeQaFragment".
                                if (onHomePage && stringHolder.value != null && stringHolder.value.equals(CompositeQaFragment.this.getClass().getName())) {
                                    presenter.load(true);
                                }
                            }
                        })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_composite_qa, container, false);
        ButterKnife.bind(this, v);
        // The header serves both as the header view and as a UI handler, so it receives the pull
        // progress it draws.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        // A pull starts a reload from the first page.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler(){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.load(true);
            }
        });
        // Pulling is switched off right after setup and this class never switches it back on,
        // though showQaItems still calls refreshComplete on each result.
        mPtrFrameLayout.setEnabled(false);
        // A click while the state view is in state 99003 puts it into 99001, the state
        // onActivityCreated shows before the first load, and reloads.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.load(true);
            }
        });
        // fixed height for the state view when shown on the home page
        if (onHomePage) {
            ViewGroup.LayoutParams layoutParams = mStateView.getLayoutParams();
            // Null layout params leave the height as it is.
            if (layoutParams != null) {
                layoutParams.height = DeviceUtils.dpToPx(350.0F);
            }
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // attachToLinearLayout below receives this same layout manager and the adapter, so both
        // must be set up first.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(lm);
        // Built with the private rxBus, so its events reach the onCreate handlers; from here on
        // adapter is non-null.
        adapter = new QaItemController(rxBus, controller, false);
        adapter.setListeners(getAppComponent(), getUserRepository(), this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Computed once per decoration. For example, if 10dp is 20px, the first row off the
            // home page gets 20px above and below, and every other row gets 20px below only.
            private int spacing = DeviceUtils.dpToPx(CompositeQaFragment.this.getContext(), 10.0F);

            // the first item also gets top spacing unless shown on the home page
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0 && !onHomePage) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
        // Reaching the end asks the presenter for the next page with load(false).
        controller.attachToLinearLayout(mRecyclerView, adapter, lm, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.load(false);
            }
        });
        // State 99001 stays until showQaItems hides the state view or showError shows an error on
        // it.
        mStateView.showState(99001);

        // On the home page nothing loads here; loadData or a matching StringHolder event starts
        // the first load.
        if (!onHomePage) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the presenter as they are.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before unsubscribe cuts every handler from both buses, so no
        // later event reaches the presenter or adapter.
        presenter.destroy();
        subscriptions.unsubscribe();
    }

    @Override
    public void showQaItems(List<QaItem> items, int count, boolean append) {
        // Every result ends any running pull refresh and hides the state view, with both hide
        // arguments 0.
        mPtrFrameLayout.refreshComplete();
        mStateView.animateHide(0L, 0L);

        // The background is set only while adapter.getItemCount() is still 0 before these items are added,
        // and only with a non-null getContext().
        if (getContext() != null && adapter.getItemCount() == 0) {
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.contentFlowBackground));
        }
        adapter.setItems(items, append);

        if (onHomePage) {
            // On the home page every result posts a SelectedIndex on the shared bus, appended
            // pages included.
            RxBus.getInstance().post(new SelectedIndex());
        }

        if (listener != null) {
            // count is passed on as given, also for appended pages.
            listener.onCountLoaded(count);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The same adapter.getItemCount() == 0 check picks the state view error over a toast; the throwable's
        // message may be null.
        if (adapter.getItemCount() == 0) {
            mStateView.showError(throwable);
        } else {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void onPraiseClick(BaseClickSummary clickSummary) {
        // Only PraiseSummary clicks reach the presenter; other summaries are ignored.
        if (clickSummary instanceof PraiseSummary) {
            PraiseSummary summary = (PraiseSummary) clickSummary;
            presenter.praise(summary.getType(), summary.getResourceId(), summary.isPositive());
        }
    }

    @Override
    public void onPraiseResult(BaseClickSummary clickSummary, boolean success, String message) {
        if (clickSummary instanceof PraiseSummary) {
            PraiseSummary ps = (PraiseSummary)clickSummary;

            // A null or empty message shows no toast.
            if (!TextUtils.isEmpty(message)) {
                ToastManager.getInstance().show(message);
            }

            // The item is removed by resource id and type whether success is true or false.
            adapter.removeItem(ps.getResourceId(), ps.getType());
        }
    }


    public void changeCategory(String cid) {
        // The new category takes effect only through the reload that follows.
        presenter.setCategoryId(cid);
        presenter.load(true);
    }

    public void setSortType(int type) {
        // Unlike changeCategory, this does not load; the new sort type applies to the next load.
        presenter.setSortType(type);
    }

    @Override
    public void loadData() {
        // Always reloads from the first page.
        presenter.load(true);
    }

    @Override
    public void scrollToTop() {
        // Before the views are bound, or before a layout manager is set, nothing happens. Layout
        // managers of other kinds are not scrolled.
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Null until onCreateView has bound the views.
        return mRecyclerView;
    }

    /**
     * Receives the count from every showQaItems call while set through setListener.
     */
    public interface OnCountLoadedListener {
        void onCountLoaded(int count);
    }
}
