/*
 * Shows a paginated feed of activity from followed users in a pull-to-refresh list, in one of
 * three modes chosen by an int argument (0, 1 or 2). The mode decides the toolbar,
 * pull-to-refresh, footer, empty state and analytics page id. On view creation the fragment binds
 * views, wires the presenter, list and event-bus subscriptions, then asks the presenter for the
 * first page; the presenter answers through the HomeFeedView callbacks such as showFirstPage,
 * showNextPage and onLoadError. Row actions come from the adapter through OnFollowActionListener
 * and open detail screens, toggle praise or open a comment menu whose reply is sent from a panel
 * that rides above the soft keyboard. Subscriptions made while binding are released in
 * onDestroyView.
 */
package com.netease.meixue.view.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.adapter.holder.RecommendUsersHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowHolder;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.feed.AnswerFeed;
import com.netease.meixue.data.model.feed.BrandFeed;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.feed.NoteFeed;
import com.netease.meixue.data.model.feed.ProductFeed;
import com.netease.meixue.data.model.feed.QuestionFeed;
import com.netease.meixue.data.model.feed.RepoFeed;
import com.netease.meixue.data.model.feed.VideoFeed;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.event.CheckedHolder;
import com.netease.meixue.event.CommentTarget;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.QuestionEvent;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.filter.FilterOption;
import com.netease.meixue.model.label.LabelCount;
import com.netease.meixue.model.label.LabelFlagCount;
import com.netease.meixue.model.label.Placeholder;
import com.netease.meixue.presenter.HomeFollowPresenter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.SoftKeyboardDetector;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.HomeFeedView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.FocusClearLinearLayoutManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Serves as the presenter's view, the adapter's row-action listener, the comment panel's listener,
 * the list's load-more listener and a touch listener on the list.
 */
@PageInfo
public class HomeFollowFragment extends HomeTabFragment implements View.OnTouchListener,
        HomeFollowAdapter.OnFollowActionListener, HomeFeedView, CommentInputView.CommentInputListener, LoadMoreRecyclerView.LoadMoreListener {
    private static final String TAG = HomeFollowFragment.class.getSimpleName();

    /**
     * Starts true and is what hasMore() reports; setRefreshing is the only method here that writes
     * it.
     */
    private boolean hasMore = true;

    @Inject
    HomeFollowPresenter presenter;
    @Inject
    HomeFollowAdapter adapter;
    /**
     * Event bus used to receive FilterOption, ContentBase, CommentTarget and ContentPageEvent
     * events.
     */
    @Inject
    RxBus accountHelper;
    /**
     * Supplies the current user's id and the shouldRefresh flag passed to every first-page load.
     */
    @Inject
    AccountManager loginManager;

    /**
     * Holds most subscriptions made in bindEvents; clear() in onDestroyView unsubscribes them and
     * leaves the composite usable if the view is created again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription eventSubscription;
    /**
     * Created only in mode 0, so it can be null when the view is destroyed.
     */
    private Subscription pageSubscription;

    /**
     * Becomes true when a pull gesture starts; onLoadMore passes it to the presenter's
     * loadFollowPage.
     */
    private boolean pullToRefresh = false;

    /**
     * Used as the cache flag only by the first load in bindEvents; refreshFollows passes true
     * directly.
     */
    private boolean useCache = false;

    private SoftKeyboardDetector keyboardHelper;


    /**
     * Read from the "use_position_argument" argument; mode 0 gets its own toolbar,
     * pull-to-refresh, footer and comment menu, while modes 1 and 2 hide the toolbar, disable
     * pulling and can show the empty state.
     */
    private int fragmentType;

    /**
     * These four values are saved by onFollowCommentClick when its menu opens; onSend and
     * onCommentDeleted read them later, so they always describe the last comment menu opened.
     */
    private int commentPosition;
    private String commentId;
    private HomeFollow commentFollow;
    private Comment currentComment;

    /**
     * setPendingReply may run before the view exists, so the hint is kept here and applied once by
     * bindEvents, which then clears the flag.
     */
    private String pendingReplyHint;
    private boolean hasPendingReply = false;

    @BindView(R.id.swl_reset)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rcv_home_follow)
    LoadMoreRecyclerView mRcvHomeFollow;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.rl_comment_content_panel)
    CommentInputView mRlCommentContentPanel;

    /**
     * True once the current gesture has moved; reset on ACTION_UP and ACTION_CANCEL.
     */
    private boolean touchMoved = false;

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * type becomes fragmentType; a null userId makes bindEvents fall back to the logged-in user's
     * id.
     */
    public static HomeFollowFragment newInstance(int type, String userId) {
        HomeFollowFragment fragment = new HomeFollowFragment();
        Bundle args = new Bundle();
        args.putInt("use_position_argument", type);
        args.putString("user_id_argument", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_follow, container, false);
        // The detector watches the root view, so it must be created on the inflated view before
        // the panel can follow the keyboard.
        keyboardHelper = new SoftKeyboardDetector(view);
        keyboardHelper.addListener(new SoftKeyboardDetector.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int height) {
                mRlCommentContentPanel.setVisibility(View.VISIBLE);

                // Lifts the panel by the keyboard height minus 51.55 dp; for example an 800 px
                // keyboard at density 3 gives 800 minus about 155, so the panel moves up by
                // roughly 645 px.
                int offset = height - DeviceUtils.dpToPx(getContext(), 51.55f);
                setCommentPanelOffset(offset);
            }

            @Override
            public void onKeyboardHidden() {
                hideCommentPanel();
            }
        });
        // fragmentType has to be read before bindEvents and setupToolbar, which both branch on it,
        // and ButterKnife.bind has to run before bindEvents because it uses the bound views.
        fragmentType = getArguments().getInt("use_position_argument");

        ButterKnife.bind(this, view);

        bindEvents();

        setupToolbar();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so the presenter, adapter, bus and account manager are set before
        // onCreateView uses them.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {

    }

    private void setCommentPanelOffset(int offset) {
        // A negative translation moves the panel up; an offset of 0 puts it back in its layout
        // position.
        mRlCommentContentPanel.setTranslationY(-offset);
    }

    private void setupToolbar() {

        // Mode 0 shows its own toolbar, grown by the status bar height and padded at the top on
        // Lollipop and later; mode 1 hides it and asks the host activity to show its own toolbar
        // with a title; mode 2 only hides it. Any other value leaves the toolbar as inflated.
        switch (fragmentType) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ViewGroup.LayoutParams params = mToolbar.getLayoutParams();
                    params.height = StatusBarUtils.getActionBarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext());
                    mToolbar.setLayoutParams(params);
                    mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
                }
                mToolbar.setVisibility(View.VISIBLE);
                break;
            case 1:
                mToolbar.setVisibility(View.GONE);
                getFragmentActivity().setIsToolbarVisible(true);
                getFragmentActivity().setTitle(R.string.drawer_user_trend_text);
                break;
            case 2:
                mToolbar.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void setRefreshing(boolean refreshing) {
        hasMore = refreshing;
    }

    @Override
    public void onFollowListClick() {
        // Only the home tab (mode 0) records this click.
        if (fragmentType == 0) {
            AnalyticsTracker.trackClickEvent("ToFollowList", getPageId(), 0, null, null, getAppPageId(), null);
        }
    }

    @Override
    public void onFollowListClose() {

    }

    @Override
    public void showRecommendUsers(Pagination<UserResource> userResourcePagination) {
        // A null pagination is ignored and the current recommendations stay.
        if (userResourcePagination != null) {
            adapter.setRecommendUsers(userResourcePagination.list);
        }
    }

    @Override
    public void hideRecommendUsers() {
        // Posting defers the adapter change to a later pass of the list's message queue instead of
        // changing items during the current callback.
        mRcvHomeFollow.post(new Runnable() {
            @Override
            public void run() {
                adapter.removeRecommendUsers();
            }
        });
    }

    @Override
    public void showFirstPage(Pagination<HomeFollow> homeFollowPagination) {

        // A pull or autoRefresh is still showing its header, so both the header and the host's
        // home-icon spinner are stopped here.
        if (mPtrFrameLayout.isRefreshing()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setHomeIconRefreshing(false);
            }
            mPtrFrameLayout.refreshComplete();
        }

        // The footer shows "more" or "no more" from the page's hasNext flag.
        if (homeFollowPagination.hasNext) {
            mRcvHomeFollow.showHasMore();
        } else {
            mRcvHomeFollow.showNoMore();
        }

        // The list is cleared before the new rows are set, so a first page always replaces
        // everything; the second argument is true only in mode 0.
        adapter.clearItems();
        adapter.setFollows(homeFollowPagination.list, fragmentType == 0);
        adapter.notifyDataSetChanged();

        // setupRecyclerView turned auto-loading off, so load-more cannot fire before this first
        // page has arrived.
        mRcvHomeFollow.setAutoLoading(true);

        // The empty state is shown only in modes 1 and 2; mode 0 hides the state view even when
        // the list is empty.
        if (adapter.getItemCount() == 0 && fragmentType != 0) {
            // empty state
            mStateView.showState(99004);
        } else {
            mStateView.hide();
        }
    }

    @Override
    public void showNextPage(Pagination<HomeFollow> homeFollowPagination) {
        // Every delivered next page is tracked as a load-more event.
        AnalyticsTracker.trackClickEvent("Page_Load_More", getPageId(), 0, null, null, getAppPageId(), null);
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }

        if (homeFollowPagination.hasNext) {
            mRcvHomeFollow.showHasMore();
        } else {
            mRcvHomeFollow.showNoMore();
        }

        // Next pages are appended to the existing rows, unlike showFirstPage, which replaces them.
        adapter.appendFollows(homeFollowPagination.list);
        mRcvHomeFollow.notifyDataChanged();
    }

    /**
     * Redraws the praise state of one row in place; when the row is off screen, findViewByPosition
     * returns null and only the adapter's model holds the change.
     */
    private void refreshFollowHolder(HomeFollow follow, int position, boolean shouldPraise) {
        View v = ((LinearLayoutManager) mRcvHomeFollow.getLayoutManager()).findViewByPosition(position);
        if (v != null) {
            if (mRcvHomeFollow.getChildViewHolder(v) instanceof FollowHolder) {
                ((FollowHolder) mRcvHomeFollow.getChildViewHolder(v)).updateLikeState(follow, shouldPraise);
            }
        }
    }

    @Override
    public void onCommentSuccess(Comment comment, int position) {
        // On success the panel closes, the input reports success, and the new comment is inserted
        // into the row at the given adapter position.
        hideCommentPanel();
        mRlCommentContentPanel.onCommentResult(true);
        adapter.addComment(position, comment);
        mRcvHomeFollow.notifyDataChanged();
    }

    @Override
    public void onCommentFailed(String content) {
        mRlCommentContentPanel.onCommentResult(false);
    }

    @Override
    public void onCommentDeleted(String commentId) {
        // Removes the comment saved when its menu was opened, using the saved position and id; the
        // parameter is only shown as a toast.
        adapter.removeComment(commentPosition, this.commentId);
        mRcvHomeFollow.notifyDataChanged();
        ToastManager.getInstance().show(commentId);
    }

    @Override
    public void onLoadError(Throwable exception) {
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        // The state view is updated only when ErrorHandler.handleAuthError returns true.
        if (ErrorHandler.handleAuthError(exception, getActivity())) {
            boolean anyContentFollow;
            // The footer counts as one adapter item, so with it shown a count of 1 means no rows:
            // a count of 1 gives false, 5 gives true.
            if (adapter.isFooterShown()) {
                anyContentFollow = adapter.getItemCount() != 1;
            } else {
                anyContentFollow = adapter.getItemCount() != 0;
            }
            mStateView.handleError(getContext(), anyContentFollow, exception);
        }
    }

    @Override
    public void autoRefresh() {
        // Guards calls made before the view is bound.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.autoRefresh(true);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh header.
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(Throwable error) {
        ToastManager.getInstance().show(error.getMessage());
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onSuccess(PraiseSummary praise) {
    }

    @Override
    public void onFailure(PraiseSummary source, boolean isCancel, String error) {
        // A cancelled praise request only shows the error; otherwise the row at the source's
        // position gets the source's praise state and its holder is redrawn.
        if (!isCancel) {
            refreshFollowHolder(adapter.updatePraised(source.getPosition(), source.isPositive()), source.getPosition(), true);
        }
        ToastManager.getInstance().show(error);
    }

    private void bindEvents() {
        // A null user id argument means the feed belongs to the logged-in user; the resolved id
        // becomes the presenter's keyword.
        String userId = getArguments().getString("user_id_argument");
        boolean isUserHome = userId != null;
        userId = isUserHome ? userId : loginManager.getUserId();
        // The view is attached before any load, so the first-page callbacks reach this fragment.
        presenter.attachView(this);

        presenter.setKeyword(userId);

        // Modes 1 and 2 get a custom empty state and a transparent background behind the list.
        if (fragmentType != 0) {
            mStateView.setEmptyState(R.drawable.empty_content, getString(R.string.empty_no_dynamic), 0, getResources().getDimensionPixelSize(R.dimen.user_home_margin_top));
            mPtrFrameLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // The adapter is attached to the list before the first load is requested, so the first
        // page has somewhere to go.
        setupRecyclerView();

        // This reads the same argument as fragmentType.
        int pageType = getArguments().getInt("use_position_argument");
        presenter.loadFirstPage(pageType, useCache, false, loginManager.shouldRefresh());

        mPtrFrameLayout.setScrollContentView(mRcvHomeFollow);

        // Only mode 0 gets a refresh header and handler; a pull tracks the refresh, sets
        // pullToRefresh and reloads from the first page.
        if (fragmentType == 0) {
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
            header.setPadding(0, DeviceUtils.dpToPx(getActivity(), 7.5f), 0, 0);
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);
            mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    AnalyticsTracker.trackPageRefresh(getPageId(), getAppPageId());
                    pullToRefresh = true;
                    refreshFollows();
                }
            });
        } else {
            // Pulling is disabled in modes 1 and 2, though a CheckedHolder event handled below can
            // enable it again.
            mPtrFrameLayout.setEnabled(false);
        }

        mRlCommentContentPanel.setCommentInputListener(this);
        mRlCommentContentPanel.setPageId(getPageId());

        // Applies a hint stored by setPendingReply before the panel existed.
        if (hasPendingReply) {
            hasPendingReply = false;
            mRlCommentContentPanel.setCommentInputHint(pendingReplyHint);
        }

        // A FilterOption event carries a row id in its title and a praise state in its enabled
        // flag.
        eventSubscription = accountHelper.toObservable(FilterOption.class).subscribe(new Action1<FilterOption>() {
            @Override
            public void call(FilterOption option) {
                adapter.setPraisedById(option.getTitle(), option.isEnabled());
                mRcvHomeFollow.notifyDataChanged();
            }
        });

        if (fragmentType == 0) {
            // In mode 0 any ContentBase event reloads the feed from the first page.
            pageSubscription = accountHelper.toObservable(ContentBase.class).subscribe(new Action1<ContentBase>() {
                @Override
                public void call(ContentBase contentBase) {
                    refreshFollows();
                }
            });
        }

        // A reply count of 0 adds the event's comment and 1 removes it by id; activity targets
        // match a row by its own id, the rest by feed id. Any other count is ignored, and the list
        // is redrawn only when the adapter reports a match.
        subscriptions.add(accountHelper.toObservable(CommentTarget.class).subscribe(new Action1<CommentTarget>() {
            @Override
            public void call(CommentTarget commentTarget) {
                if (commentTarget.getReplyCount() == 0) {
                    if (commentTarget.getKind() != ResourceType.ACTIVITY) {
                        if (adapter.addCommentByFeedId(commentTarget.getLabel(), commentTarget.getComment())) {
                            mRcvHomeFollow.notifyDataChanged();
                        }
                    } else {
                        if (adapter.addCommentById(commentTarget.getLabel(), commentTarget.getComment())) {
                            mRcvHomeFollow.notifyDataChanged();
                        }
                    }
                } else if (commentTarget.getReplyCount() == 1) {
                    if (commentTarget.getKind() != ResourceType.ACTIVITY) {
                        if (adapter.removeCommentByFeedId(commentTarget.getLabel(), commentTarget.getCommentId())) {
                            mRcvHomeFollow.notifyDataChanged();
                        }
                    } else {
                        if (adapter.removeCommentById(commentTarget.getLabel(), commentTarget.getCommentId())) {
                            mRcvHomeFollow.notifyDataChanged();
                        }
                    }
                }
            }
        }));

        // A question tapped in a row is tracked and opens the question detail with its source and
        // title.
        subscriptions.add(adapter.getDisplayHelper().toObservable(QuestionEvent.class).subscribe(new Action1<QuestionEvent>() {
            @Override
            public void call(QuestionEvent questionEvent) {
                AnalyticsTracker.trackClickEvent("OnQuestion", getPageId(), 35, questionEvent.getQuestionId(), null, getAppPageId(), null);
                getUserRepository().openQuestionDetailFromSource(HomeFollowFragment.this, questionEvent.getQuestionId(), questionEvent.getSource(), questionEvent.getTitle());
            }
        }));

        // The checked state turns pull-to-refresh on or off, but the change is skipped while a
        // refresh is running.
        subscriptions.add(adapter.getDisplayHelper().toObservable(CheckedHolder.class).subscribe(new Action1<CheckedHolder>() {
            @Override
            public void call(CheckedHolder checkedHolder) {
                if (!mPtrFrameLayout.isRefreshing()) {
                    mPtrFrameLayout.setEnabled(checkedHolder.isChecked());
                }
            }
        }));

        subscriptions.add(accountHelper.toObservable(ContentPageEvent.class).subscribe(new Action1<ContentPageEvent>() {
            @Override
            public void call(ContentPageEvent contentPageEvent) {
                if (contentPageEvent != null) {
                    // Resource type 7 (an activity) matches a row by its own id. Every other type
                    // matches the row's content (feed) id.
                    if (contentPageEvent.getType() != ResourceType.ACTIVITY) {
                        adapter.setPraisedByFeedId(contentPageEvent.getResourceId(), contentPageEvent.isPositive());
                        mRcvHomeFollow.notifyDataChanged();
                    } else {
                        adapter.setPraisedById(contentPageEvent.getResourceId(), contentPageEvent.isPositive());
                        mRcvHomeFollow.notifyDataChanged();
                    }
                }
            }
        }));

        // Follow or unfollow of a user inside a row: the click is tracked and the new state is
        // sent to the presenter.
        subscriptions.add(adapter.getDisplayHelper().toObservable(LabelFlagCount.class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onFollowChange((LabelFlagCount) o);
            }

            public void onFollowChange(LabelFlagCount o) {
                // Continues only when isNotLoggedIn() returns true.
                if (!isNotLoggedIn()) {
                    return;
                }

                Map<String, String> params = new HashMap<>(1);
                params.put("UserId", o.userId);
                AnalyticsTracker.trackClickEvent(
                        o.followed ? "OnFollow" : "OnFollowCancel",
                        getPageId(),
                        1,
                        o.userId,
                        null,
                        getAppPageId(),
                        params);

                presenter.setFollowState(o.userId, o.followed);

            }
        }));

        subscriptions.add(adapter.getDisplayHelper().toObservable(LabelCount.class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onLabelCount((LabelCount) o);
            }

            public void onLabelCount(LabelCount labelCount) {
                // A null event or a null user id is ignored; otherwise the row position is tracked
                // and that user's home opens.
                if (labelCount == null) {
                    return;
                }

                String userId = labelCount.userId;
                if (userId == null) {
                    return;
                }

                AnalyticsTracker.trackEventWithAttrs("ToUserhome_recommend", getPageId(), null, ImmutableMap.of(
                        "LocationValue", String.valueOf(labelCount.position),
                        "type", String.valueOf(1),
                        "id", labelCount.userId
                ));

                userRepository.openUserHome(HomeFollowFragment.this, userId);
            }
        }));
        // A placeholder tap opens the recommended follow list with the top title.
        subscriptions.add(adapter.getDisplayHelper().toObservable(Placeholder
                .class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onPlaceholder((Placeholder) o);
            }

            public void onPlaceholder(Placeholder o) {
                userRepository.openRecommendFollow(HomeFollowFragment.this, getString(R.string.recommend_follow_top));
            }
        }));


        // error state: retry loading on click
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches to the loading state, then reloads from the first page.
                mStateView.showState(99001);
                refreshFollows();
            }
        });
        // loading state
        mStateView.showState(99001);
    }

    private void setupRecyclerView() {

        // The footer exists only in mode 0, which is why onLoadError counts one extra item when
        // the footer is shown.
        adapter.setShowFooter(fragmentType == 0);

        adapter.setExtra(this);

        final FocusClearLinearLayoutManager manager = new FocusClearLinearLayoutManager(getActivity());
        mRcvHomeFollow.setLayoutManager(manager);
        mRcvHomeFollow.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvHomeFollow.setAdapter(adapter);
        mRcvHomeFollow.setLoadMoreListener(this);
        // Auto-loading stays off until showFirstPage turns it on.
        mRcvHomeFollow.setAutoLoading(false);
        mRcvHomeFollow.showLoading();

        adapter.setOnFollowActionListener(this);

        // onTouch always returns false, so the list still receives and scrolls on every event.
        mRcvHomeFollow.setOnTouchListener(this);
    }

    /**
     * Required by HomeTabFragment. The feed keeps its state when the tab is hidden or shown.
     */
    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    /**
     * The load state and the presenter cursor are reset before loadFirstPage, so the reload starts
     * at the first page and does not continue from the last cursor.
     */
    public void refreshFollows() {
        mRcvHomeFollow.resetLoadState();
        presenter.resetCursor();
        presenter.loadFirstPage(getArguments().getInt("use_position_argument"), true, true, loginManager.shouldRefresh());
    }

    /**
     * Stores a reply hint to apply when the view is next bound.
     */
    public void setPendingReply(String content) {
        hasPendingReply = true;
        pendingReplyHint = content;
    }

    @Override
    public void onDestroyView() {
        // eventSubscription is always set in bindEvents; pageSubscription exists only in mode 0,
        // hence the null check.
        presenter.unsubscribeAll();
        eventSubscription.unsubscribe();
        subscriptions.clear();
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private Map<String, String> buildFollowParams(HomeFollow follow) {
        Map<String, String> params = new HashMap<>();
        // UserId is null when the row has no feed or the feed has no author; HashMap accepts the
        // null value.
        String userId = follow.getFeed() == null ? null : (follow.getFeed().getAuthor() == null ? null : follow.getFeed().getAuthor().getId());
        params.put("UserId", userId);
        return params;
    }

    /**
     * True only when the presenter reports item type 200 for the row.
     */
    private boolean isFollowLoaded(HomeFollow follow) {
        int itemType = presenter.getFollowItemType(follow);
        return itemType == 200;
    }

    @Override
    public void onFollowClick(HomeFollow follow) {

        // Rows of that type open the feed's own detail screen without autoplay; other rows open
        // the dynamic detail screen with request code 1, which onActivityResult handles.
        if (isFollowLoaded(follow)) {
            AnalyticsTracker.trackClickEvent("OnFeedContent", getPageId(), follow.getFeed().getResType(), follow.getFeed().getId(), null, getAppPageId(), null);
            openFeed(follow, false);
        } else {
            if (follow.getFeed() != null) {
                AnalyticsTracker.trackClickEvent("OnFeed", getPageId(), follow.getFeed().getResType(), follow.getFeed().getId(), null, getAppPageId(), null);
            }
            getUserRepository().openDynamicDetailForResult(this, this, follow.getId(), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK return before data is read, since data can be null then.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                String action = data.getStringExtra("action");
                // With request code 1 and action "remove", the feed whose id is in "actId" is
                // removed and the whole list is redrawn; other actions and codes change nothing.
                if ("remove".equals(action)) {
                    adapter.removeFeed(data.getStringExtra("actId"));
                    adapter.notifyDataSetChanged();
                }
        }
    }

    public void openFeed(HomeFollow follow, boolean autoPlay) {
        // Dispatches on the feed's subtype; a null feed or an unlisted subtype does nothing, and
        // only videos use autoPlay.
        Feed feed = follow.getFeed();
        if (feed != null) {
            String id = feed.getId();
            if (feed instanceof ProductFeed) {
                getUserRepository().openProduct(this, id);
            } else if (feed instanceof BrandFeed) {
                getUserRepository().openBrandDetails(this, id);
            } else if (feed instanceof NoteFeed) {
                getUserRepository().openNoteDetailsById(this, id);
            } else if (feed instanceof RepoFeed) {
                getUserRepository().openRepoDetails(this, id);
            } else if (feed instanceof VideoFeed) {
                getUserRepository().openVideoDetailsById(this, id, autoPlay);
            } else if (feed instanceof AnswerFeed) {
                String userId = feed.getAuthor() != null ? feed.getAuthor().getId() : null;
                getUserRepository().openAnswerDetails(this, id, 1, null, null, null);
            } else if (feed instanceof QuestionFeed) {
                getUserRepository().openQuestionDetail(this, id);
            }
        }
    }

    @Override
    public void onFollowUserClick(int type, String userId, HomeFollow follow) {

        if (follow != null) {
            Feed feed = follow.getFeed();
            // Mode 0 tracks "ToFeeds" and the other modes "OnFeeds_user", each only when the row
            // has a feed; the feed then opens with autoplay on.
            if (fragmentType == 0) {
                if (feed != null) {
                    AnalyticsTracker.trackClickEvent("ToFeeds", getPageId(), feed.getResType(), feed.getId(), null, loginManager.getUserId(), buildFollowParams(follow));
                }
            } else {
                if (feed != null) {
                    AnalyticsTracker.trackClickEvent("OnFeeds_user", getPageId(), feed.getResType(), feed.getId(), null, loginManager.getUserId(), buildFollowParams(follow));
                }
            }
        }

        openFeed(follow, true);
    }

    @Override
    public void onFollowPraiseChanged(String userId, int position, boolean followed) {
        // Mode 2 returns before tracking and before opening the user's home.
        if (fragmentType == 2) {
            return;
        } else {
            if (followed) {
                Map<String, String> params = new HashMap<>(2);
                params.put("UserId", userId);
                // LocationValue is one-based: a row at position 0 is sent as "1".
                params.put("LocationValue", String.valueOf(position + 1));
                AnalyticsTracker.trackClickEvent("ToUserhome_recommend", getPageId(), 1, userId, null, getAppPageId(), params);
            } else {
                Map<String, String> params = new HashMap<>(1);
                params.put("UserId", userId);
                AnalyticsTracker.trackClickEvent("ToUserhome_feeds", getPageId(), 1, userId, null, getAppPageId(), params);
            }
        }
        getUserRepository().openUserHome(this, userId);
    }

    @Override
    public void onFollowItemClick(int type, HomeFollow follow) {
        // The requested state is the opposite of the row's current praise, so a praised row
        // becomes unpraised.
        boolean praised = !follow.isHasPraised();
        // Tracking happens only when shouldRefresh is true, with event names chosen by mode and
        // direction.
        if (fragmentType == 0 && loginManager.shouldRefresh()) {
            AnalyticsTracker.trackClickEvent(praised ? "Onzan_feeds" : "Onzancancel_feeds", getPageId(), 7, follow.getId(), null, loginManager.getUserId(), buildFollowParams(follow));


        } else if (loginManager.shouldRefresh()) {
            AnalyticsTracker.trackClickEvent(praised ? "Onzan_user" : "Onzan_user_cancel", getPageId(), 7, follow.getId(), null, loginManager.getUserId(), buildFollowParams(follow));

        }
        // Once checkLogin(0) passes, the row is updated and redrawn before the request goes out;
        // onFailure later applies the state carried by the failed request, and type is used as the
        // row position.
        if (checkLogin(0)) {
            refreshFollowHolder(adapter.updatePraised(type, praised), type, true);
            presenter.likeFollow(type, praised, follow.getId(), follow);
        }
    }

    private void hideCommentPanel() {
        // Hides the panel and its input and drops the keyboard offset, so the next show starts
        // from the layout position.
        mRlCommentContentPanel.setVisibility(View.GONE);
        mRlCommentContentPanel.hideInput();

        setCommentPanelOffset(0);
    }

    @Override
    public void onFollowCommentClick(int position, HomeFollow follow, Comment comment) {
        // The comment menu works only in mode 0.
        if (fragmentType != 0) {
            return;
        }
        // Continues only when isNotLoggedIn() returns true; the row, comment and position are
        // saved for onSend and onCommentDeleted.
        if (isNotLoggedIn()) {
            commentPosition = position;
            commentId = comment.id;
            commentFollow = follow;
            currentComment = comment;
            String[] menus;
            // A delete entry is added when the current user posted the row or wrote the comment.
            if ((follow.getPoster() != null && follow.getPoster().id.equals(loginManager.getUserId()))
                    || (comment.user != null && comment.user.id != null && comment.user.id.equals(loginManager.getUserId()))) {
                menus = new String[]{"回复", "删除"};
            } else {
                menus = new String[]{"回复"};
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, menus), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The first entry opens the reply panel; any other entry, which exists only in
                    // the two-item menu, asks the presenter to delete by comment id.
                    if (which == 0) {
                        mRlCommentContentPanel.setVisibility(View.VISIBLE);
                        mRlCommentContentPanel.bringToFront();
                        // Names longer than 15 characters are cut to 15 plus "...": a 20-character
                        // name shows its first 15 characters and "...". A missing user or name
                        // gives an empty string.
                        String currentUserName = comment.user != null && comment.user.name != null ? comment.user.name.length() > 15 ? comment.user.name.substring(0, 15) + "..." : comment.user.name : "";
                        mRlCommentContentPanel.setReply(comment);
                        mRlCommentContentPanel.setCommentInputHint("回复 " + currentUserName);
                        mRlCommentContentPanel.showInput();
                    } else {
                        presenter.requestFollow(comment.id);
                    }
                }
            });
            builder.show();

            // Tracking needs the comment author's id.
            if (comment.user != null && comment.user.id != null) {
                Map<String, String> params = new HashMap<>(1);
                //noinspection ConstantConditions
                params.put("UserId", comment.user.id);
                if (fragmentType == 0) {
                    AnalyticsTracker.trackClickEvent("Ondiscuss_feeds", getPageId(), 7, commentFollow.getId(), null, getAppPageId(), params);
                } else {
                    AnalyticsTracker.trackClickEvent("Oncomment_user", getPageId(), 7, commentFollow.getId(), null, getAppPageId(), params);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The next page uses the same mode argument and the pullToRefresh flag.
        presenter.loadFollowPage(getArguments().getInt("use_position_argument"), pullToRefresh);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Any move over the list closes an open reply panel.
                if (mRlCommentContentPanel.isInputShown()) {
                    hideCommentPanel();
                }
                touchMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (touchMoved && fragmentType == 0) {
                }
                touchMoved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchMoved = false;
                break;
        }
        return false;
    }

    @Override
    public void onSend(String content, List<Image> images) {
        // Sends the reply against the row and comment saved when the menu was opened, together
        // with any images.
        presenter.sendComment(commentPosition, commentFollow.getId(), currentComment, content, images, commentFollow);
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    private boolean isOtherUserPage() {
        // True only in mode 2 when the keyword is null or differs from the current user's id.
        return fragmentType == 2 && (presenter.getKeyword() == null || !presenter.getKeyword().equals(loginManager.getUserId()));
    }

    @Override
    public boolean hasPageId() {
        // Another user's page reports no page id, even though getPageId returns one for it.
        return !isOtherUserPage() && !TextUtils.isEmpty(getPageId());
    }

    @Override
    public String getPageId() {
        // Mode 2 gives "MyActivityList" when the keyword equals the current user's id and
        // "UserDetail" otherwise; an unknown mode gives an empty string, which makes hasPageId
        // false.
        if (fragmentType == 0) {
            return "HomeFollowing";
        } else if (fragmentType == 2) {
            return presenter.getKeyword() == null || !presenter.getKeyword().equals(loginManager.getUserId()) ?
                    "UserDetail" : "MyActivityList";
        } else if (fragmentType == 1) {
            return "FeedsList";
        }
        return "";
    }

    @OnClick
    public void navigateToRecommendFollow() {
        // Tracks the tap and opens the recommended follow list with the verified title.
        AnalyticsTracker.trackEvent("ToViplist", getPageId());
        getUserRepository().openRecommendFollow(this, getString(R.string.recommend_follow_verified));

    }

    @Override
    public void onFavoriteChanged(String userId, boolean isFavorite) {
        // The adapter model is updated first, so off-screen rows show the new state when they are
        // bound again.
        adapter.setUserFollowed(userId, isFavorite);

        for (int i = 0; i < adapter.getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for positions without a bound view;
            // the loop stops at the first recommendation holder it finds.
            RecyclerView.ViewHolder holder = mRcvHomeFollow.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView != null && holder instanceof RecommendUsersHolder) {
                ((RecommendUsersHolder) holder).updateFlag(new FlagTag(isFavorite, userId));
                break;
            }
        }
    }

    @Override
    public void onRequestError(String error) {
        // Shows the presenter's error text as a toast.
        ToastManager.getInstance().show(error);

    }
}
