/*
 * Shows resource contents in a two-column staggered RecyclerView, backed by a
 * ContentFlowPresenter. Subclasses create the presenter, the adapter, the object passed to
 * presenter.setView and the click callbacks. The view-building method a(...) must run first,
 * because it creates the presenter, adapter and layout manager that the later methods use.
 * bindEvents attaches LoggingSubscriber handlers to dataHelper's author, content and praise click
 * observables and to userManager's PraiseEvent observable, turning them into subclass callbacks,
 * navigation and presenter praise calls. The presenter reports back through the FlowView methods
 * here, which drive the state view and adapter. G() destroys the presenter and unsubscribes the
 * subscriptions composite.
 */
package com.netease.meixue.fragment;

import android.app.SharedElementCallback;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ContentFlowAdapter;
import com.netease.meixue.data.model.BaseResourceContents;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.IResourceContent;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.CommentEpoxyModel;
import com.netease.meixue.epoxy.CommentEpoxyModelBuilder;
import com.netease.meixue.epoxy.CommentModelProvider;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.event.content.AuthorClickEvent;
import com.netease.meixue.event.content.ContentClickEvent;
import com.netease.meixue.event.content.PraiseClickEvent;
import com.netease.meixue.navigator.Navigator;
import com.netease.meixue.presenter.ContentFlowPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tag.EventBuilder;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.StaggeredItemDecoration;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

/**
 * Base fragment to show a collection of contents
 *
 * All contents model inherit {@link IResourceContent}
 *
 */
public abstract class BaseContentFlowFragment<T extends ContentFlowPresenter.FlowView<N>,
        N extends BaseResourceContents<? extends IResourceContent>>
        extends BaseFragment
        implements ContentFlowPresenter.FlowView<N>{

    /**
     * Both views are assigned by ButterKnife.bind in a(...) and are required, so any layout
     * returned by getLayoutResId() must contain the recycler_view and state_view ids.
     */
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.state_view)
    protected StateView stateView;

    /**
     * Created by the subclass's createAdapter() in a(...) and given dataHelper through
     * setEventBus, which is the same bus whose click events bindEvents reads.
     */
    protected ContentFlowAdapter adapter;
    /**
     * Created in a(...); F(), G(), the load-more callback, ScrollListener and the two praise
     * handlers all dereference it, so none of them may run before a(...).
     */
    protected ContentFlowPresenter<T, N> presenter;
    /**
     * Two-span vertical manager built in a(...); ScrollListener and the default
     * createItemDecoration both read this field.
     */
    protected StaggeredGridLayoutManager layoutManager;

    /**
     * Injected bus from which bindEvents reads only PraiseEvent; every click event comes from
     * dataHelper instead.
     */
    @Inject
    protected EventBus userManager;
    protected EventBus dataHelper = EventBus.getDefault();
    /**
     * Cleared at the start of bindEvents and unsubscribed in G(). Under RxJava 1 rules, a
     * CompositeSubscription that has been unsubscribed immediately unsubscribes anything added to
     * it later.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * createModel returns a new CommentEpoxyModelBuilder with the same fixed id on every call.
     * a(...) also hands this object the recycler, adapter, layout manager and load-more callback.
     */
    protected CommentModelProvider trackingConfig = new CommentModelProvider() {
        @Override
        public CommentEpoxyModel createModel() {
            return new CommentEpoxyModelBuilder().id(37546511L);
        }
    };

    /**
     * The order here matters. The presenter and adapter are created first, and the layout manager
     * exists before trackingConfig.attach and createItemDecoration use it. bindEvents runs last
     * because its handlers call the presenter and adapter.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.setView(createRequestParams());
        adapter = createAdapter();
        // Turning off change animations on a SimpleItemAnimator makes notifyItemChanged rebinds
        // redraw in place without running the change animation.
        if (recyclerView.getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        trackingConfig.setPreloadCount(6);
        adapter.setEventBus(dataHelper);
        // The callback only forwards to presenter.loadMore(). When it fires is decided inside
        // trackingConfig, which also receives the preload count of 6 set just above.
        trackingConfig.attach(recyclerView, adapter, layoutManager, new CommentModelProvider.ModelCallback() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // The event is built from getTrackingTarget(), which is the fragment itself unless a
        // subclass overrides it.
        trackingConfig.setEvent(EventBuilder.fromTarget(getTrackingTarget()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // This must come after the layout manager is created, because the default
        // createItemDecoration passes layoutManager to StaggeredItemDecoration.
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.a(new ScrollListener());
        // The white background is applied only when usesCustomBackground() returns false, which is
        // its default.
        if (!usesCustomBackground()) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }
        // A click on the state view registered for state 99003 first switches it to state 99001
        // and then asks the presenter to reload.
        stateView.setOnStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setState(99001);
                presenter.reload();
            }
        });
        bindEvents();
        return view;
    }

    /**
     * Spacing is 15 dp converted to pixels through AndroidApplication.me; subclasses may return
     * any other decoration.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        StaggeredItemDecoration itemDecoration = new StaggeredItemDecoration(layoutManager);
        itemDecoration.setSpacing(DisplayUtils.dp2px(AndroidApplication.me, 15.0F));
        return itemDecoration;
    }

    /**
     * Override this method to provide the layout resource for fragment
     * @return layout resource id
     */
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_content;
    }

    /**
     * Override this method to indicate that current fragment uses a custom background
     * @return boolean value indicating background
     */
    protected boolean usesCustomBackground() {
        return false;
    }

    /**
     * Create the presenter
     * @return a presenter implementing {@link ContentFlowPresenter} interface
     */
    public abstract ContentFlowPresenter<T, N> createPresenter();

    /**
     * @return an object implementing {@link ContentFlowPresenter.FlowView}
     */
    public abstract T createRequestParams();

    /**
     * Create the adapter to handle views
     * @return an object inheriting {@link ContentFlowAdapter}
     */
    public abstract ContentFlowAdapter createAdapter();

    /**
     * Set the height of empty placeholder
     * @param height specified int value
     */
    protected void setStateViewHeight(int height) {
        // Reuses the view's current LayoutParams, so stateView must already have them; the width
        // is always forced to MATCH_PARENT whatever the caller passes.
        ViewGroup.LayoutParams lp = stateView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        stateView.setLayoutParams(lp);
    }

    /**
     * A callback when user clicks on a med resource
     *
     * @param resource clicked content
     * @param position position in list
     */
    public abstract void onResourceClick(ResourceContent resource, int position);

    /**
     * A callback for a {@link PraiseClickEvent} on a resource
     *
     * @param resource clicked content
     * @param position position in list
     */
    public abstract void onResourceClick(ResourceContent resource, boolean jumpToComment, int position);

    /**
     * A callback when user performs some operation on a med resource
     *
     * @param resource involved content
     * @param position position in list
     */
    public abstract void onResourceAction(ResourceContent resource, int position);


    protected void bindEvents() {
        // clear() unsubscribes and drops the earlier handlers, so calling bindEvents again
        // replaces them instead of duplicating them.
        subscriptions.clear();
        subscriptions.a(dataHelper
                .toObservable(AuthorClickEvent.class)
                .b(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((AuthorClickEvent) o);
                    }

                    public void onEvent(AuthorClickEvent event) {
                        // Nothing happens when there is no author; otherwise the subclass gets
                        // onResourceAction before navigation to the author's user page by id.
                        if (event != null && event.content != null && event.content.author != null) {
                            onResourceAction(event.content, event.position);
                            Navigator.toUser(getTrackingTarget(), event.content.author.id);
                        }
                    }
                }));
        subscriptions.a(dataHelper
                .toObservable(ContentClickEvent.class)
                .b(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((ContentClickEvent) o);
                    }

                    public void onEvent(ContentClickEvent event) {
                        if (event != null && event.content != null) {
                            ResourceContent resourceContent = event.content;
                            // Every non-null content reaches onResourceClick, including resource
                            // types that the switch below ignores.
                            onResourceClick(event.content, event.position);
                            // Each resType picks a destination. Types 3 and 11 cast the content,
                            // so a type-3 item must be a RepoContent and a type-11 item a
                            // UrlSchemaContent, or a ClassCastException is thrown. A type-20 item,
                            // for example, goes to Navigator.toGoods with its id, abtest and pvid.
                            switch (event.content.resType) {
                                case 2:
                                    Navigator.toSameStyle(getTrackingTarget(), resourceContent.id, resourceContent.abtest, resourceContent.pvid,
                                            false, 0, shouldTrackExposure());
                                    break;
                                case 3: {
                                    RepoContent repoContent = (RepoContent) event.content;
                                    // Installed before navigating, so the exit callback is already
                                    // in place when the shared-element transition ends.
                                    setupSharedElementCallback();
                                    // When sharedExtra is present, the longer toRepo overload also
                                    // receives it; otherwise only the shared view is passed.
                                    if (event.sharedExtra != null) {
                                        Navigator.toRepo(getTrackingTarget(), resourceContent.id, resourceContent.abtest,
                                                resourceContent.pvid, 0, shouldTrackExposure(),
                                                repoContent, event.sharedView, event.sharedExtra);
                                    } else {
                                        Navigator.toRepo(getTrackingTarget(), resourceContent.id, resourceContent.abtest,
                                                resourceContent.pvid, 0, shouldTrackExposure(),
                                                repoContent, event.sharedView);
                                    }
                                    break;
                                }
                                case 6:
                                    Navigator.toTag(getTrackingTarget(), resourceContent.id);
                                    break;
                                case 11:
                                    // Opens the item's localUrl through PushRouter with the host
                                    // activity, passing false as the third argument.
                                    PushRouter.open(BaseContentFlowFragment.this.getActivity(),
                                            ((UrlSchemaContent) resourceContent).localUrl, false);
                                    break;
                                case 20:
                                    Navigator.toGoods(getTrackingTarget(), resourceContent.id, resourceContent.abtest, resourceContent.pvid);
                                    break;
                                case 30:
                                    Navigator.toFestival(getTrackingTarget(), resourceContent.id, resourceContent.abtest, resourceContent.pvid);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }));
        // Only a non-null result from presenter.updatePraise makes the adapter receive
        // presenter.getContents() again. Unlike the private updatePraise below, this replaces the
        // whole list instead of patching one item.
        subscriptions.add(userManager
                .toObservable(PraiseEvent.class)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((PraiseEvent) o);
                    }

                    public void onEvent(PraiseEvent event) {
                        if (event != null) {
                            ResourceContent resourceContent = presenter
                                    .updatePraise(event.getType(), event.getResourceId(), event.isPositive());
                            if (resourceContent != null) {
                                adapter.setContents(presenter.getContents());
                            }
                        }
                    }
                }));
        subscriptions.a(dataHelper
                .toObservable(PraiseClickEvent.class)
                .b(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((PraiseClickEvent) o);
                    }

                    public void onEvent(PraiseClickEvent event) {
                        // Ignored unless isActionAllowed() returns true. The subclass callback
                        // runs before presenter.praise is given the id, the praised flag and the
                        // resource type.
                        if (event != null && event.content != null && isActionAllowed()) {
                            onResourceClick(event.content, event.praised, event.position);
                            presenter.praise(event.content.id, event.praised, event.content.resType);
                        }
                    }
                }));
    }


    @Override
    public void onSuccess(PraiseSummary summary) {
        // On success the summary is re-applied through presenter.updatePraise, and the matching
        // adapter item is then patched.
        updatePraise(summary, true);
    }

    @Override
    public void onFailure(PraiseSummary summary, boolean add, String err) {
        // On failure the item is rolled back through rollbackPraise; the toast appears only when
        // err is non-empty.
        updatePraise(summary, false);
        if (!TextUtils.isEmpty(err))
        {
            ToastHelper.getInstance().show(err);
        }
    }

    /**
     * add chooses between updatePraise with summary.isPositive() and rollbackPraise, and a null
     * result leaves the adapter untouched. Otherwise the adapter gets the content's type, id,
     * praised flag and praise count, with a missing socialStat sent as a count of 0.
     */
    private void updatePraise(PraiseSummary summary, boolean add) {
        ResourceContent content = add ?
                presenter.updatePraise(summary.getType(), summary.getResourceId(), summary.isPositive()) :
                presenter.rollbackPraise(summary.getType(), summary.getResourceId());
        if (content != null) {
            adapter.updatePraise(content.resType, content.id, content.praised, content.socialStat == null ? 0L : content.socialStat.praiseCount);
        }
    }

    /**
     * Passed to Navigator.toSameStyle and Navigator.toRepo; subclasses return true to change that
     * flag.
     */
    protected boolean shouldTrackExposure() {
        return false;
    }

    @Override
    public void F() {
        super.F();
        presenter.resume();
    }

    @Override
    public void G() {
        super.G();
        presenter.destroy();
        subscriptions.unsubscribe();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void scrollToTop() {
        // The null checks cover calls made before the view is bound. Only LinearLayoutManager and
        // StaggeredGridLayoutManager are handled; any other manager leaves the list where it is.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onContentsLoaded(N contents, boolean refresh) {
        stateView.showContent(0L, 0L);
        if (refresh) {
            trackingConfig.reset();
            layoutManager.scrollToPosition(0);
        }
        adapter.setHasMore(presenter.hasMore());
        adapter.setContents(contents);
    }

    @Override
    public void onLoadFailed(boolean showFootView, Throwable cause) {
        onError(cause);
    }

    @Override
    public void onError(Throwable cause) {
        // The error state appears only when ErrorHandler.handleAuthError returns true, and it
        // receives presenter.hasContents() along with the cause.
        if (ErrorHandler.handleAuthError(cause, getActivity())) {
            stateView.showError(getContext(), presenter.hasContents(), cause);
        }
    }

    /**
     * Used as the source for every Navigator call in bindEvents and for the tracking event;
     * override it to supply another object.
     */
    protected Object getTrackingTarget() {
        return this;
    }

    private void setupSharedElementCallback() {
        // Exit shared element callbacks require API 21; older devices and a null getActivity() skip this.
        if (Build.VERSION.SDK_INT >= 21 && getActivity() != null) {
            // After a shared-element transition ends, each SimpleDraweeView among the shared views
            // is made VISIBLE and re-laid out in a Runnable posted to that view. The change
            // therefore runs after this callback returns rather than inside it.
            getActivity().setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (final View element : sharedElements) {
                        if (element instanceof SimpleDraweeView) {
                            element.post(new Runnable() {
                                @Override
                                public void run() {
                                    element.setVisibility(View.VISIBLE);
                                    element.requestLayout();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Scroll listener for {@link #recyclerView}
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
            super.onScrolled(recyclerView, dX, dY);
            int maxItem = 0;
            int[] itemPositions = layoutManager.findLastVisibleItemPositions((int[]) null);
            for (int i = 0; i < layoutManager.getSpanCount(); i++) {
                maxItem = Math.max(maxItem, itemPositions[i]);
            }
            presenter.updateLastVisiblePosition(maxItem);
        }
    }
}
