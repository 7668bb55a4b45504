/*
 * Shows one skincare guide page: a RecyclerView of item groups, a line whose height is animated to
 * follow an indicator view, and a bottom view shown once data arrives. The page id comes from the
 * newInstance arguments and is passed to SkincareDetailPresenter.loadDetail, whose results return
 * through showDetail, showError, onFavoriteChanged and onRequestError. Row interactions travel
 * over an RxBus shared with SkincareController, and subscribeEvents turns each event type into
 * presenter calls, adapter updates, navigation and analytics. A hasRequestedData flag limits the
 * detail request to once per created view. onDestroyView cancels the animation and subscriptions
 * and resets that flag.
 */
package com.netease.meixue.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.skincare.SkincareItemGroup;
import com.netease.meixue.data.model.skincare.SkincareLineGroupColor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.controllers.SkincareController;
import com.netease.meixue.skincare.entry.SkincareCardEntry;
import com.netease.meixue.skincare.entry.SkincareItemEntry;
import com.netease.meixue.model.label.LabelCount;
import com.netease.meixue.model.label.LabelFlagCount;
import com.netease.meixue.presenter.SkincareDetailPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.FocusClearLinearLayoutManager;
import com.netease.meixue.view.widget.SkincareLine;
import com.netease.meixue.view.widget.SkincareLineHeightIndicator;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SkincareGuideListFragment extends StateFragment implements SkincareDetailPresenter.SkincareView {

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.change_line)
    SkincareLine changeLine;
    @BindView(R.id.height_indicator)
    SkincareLineHeightIndicator heightIndicator;
    @BindView(R.id.bottom_view)
    View bottomView;

    @Inject
    SkincareDetailPresenter presenter;

    /**
     * The same bus instance is handed to SkincareController in setupViews and listened to in
     * subscribeEvents, so both must use this field.
     */
    private RxBus dataHelper = RxBus.newInstance();
    private SkincareController adapter;
    private String extraId;
    private FocusClearLinearLayoutManager layoutManager;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The line height animation in progress, if any. Each size change cancels it before starting a
     * new one.
     */
    private ValueAnimator lineAnimator;
    /**
     * Guards loadData so the detail is requested once per view. It is reset in onDestroyView.
     */
    private boolean hasRequestedData = false;

    /**
     * The id is stored under extra_key_id and read back in onCreate. Fragment arguments are
     * restored when the fragment is re-created, so the id survives that.
     */
    public static SkincareGuideListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("extra_key_id", id);
        SkincareGuideListFragment fragment = new SkincareGuideListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extraId = getArguments() == null ? null : getArguments().getString("extra_key_id");

        // Injection must come before setView, which uses the injected presenter.
        AndroidSupportInjection.inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_skincare_guide_list, container, false);
        ButterKnife.bind(this, root);

        // The state manager is attached and the views are set up before loadData, which sets a
        // loading state and starts the request.
        stateManager.attach(root);
        setupViews();
        loadData();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Re-arms loadData so the next created view fetches the detail again.
        hasRequestedData = false;

        cancelLineAnimation();

        // Unlike unsubscribe, clear leaves the CompositeSubscription usable, so subscribeEvents
        // can add to it again for a new view.
        subscriptions.clear();
        presenter.unsubscribe();
    }

    private void cancelLineAnimation() {
        if (lineAnimator != null && lineAnimator.isRunning()) {
            lineAnimator.cancel();
            lineAnimator = null;
        }
    }

    private void setupViews() {
        // Clicking state 99003 retries the detail request with the same id. This bypasses
        // hasRequestedData and calls the presenter directly.
        stateManager.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadDetail(extraId);
            }
        });

        adapter = new SkincareController(dataHelper);

        layoutManager = new FocusClearLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        heightIndicator.setListener(new SkincareLineHeightIndicator.SizeChangedListener() {
            @Override
            public void onViewSizeChanged(int width, int height, int oldWidth, int oldHeight) {
                // Animate the line height towards the indicator's new height
                cancelLineAnimation();

                // Example at 3x density, where 78 dp is 234 px. Growing from 1000 to 1200 px
                // animates from 766 to 966. Shrinking from 1000 to 800 px animates from 766 to
                // 800, because the 78 dp offset is taken from end only when the height grew.
                boolean decrease = height > oldHeight;

                int start = oldHeight - DeviceUtils.dpToPx(AndroidApplication.me, 78.0F);
                int end = height - ( decrease ? DeviceUtils.dpToPx(AndroidApplication.me, 78.0F) : 0 );

                lineAnimator = ValueAnimator.ofInt(start, end);
                // Duration follows the RecyclerView's change animation, or 250 ms when it has no
                // item animator.
                lineAnimator.setDuration(recyclerView.getItemAnimator() == null ? 250L : recyclerView.getItemAnimator().getChangeDuration());
                lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int value = (Integer) valueAnimator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = changeLine.getLayoutParams();
                        // The height is applied through layout params, and the frame is skipped
                        // when the line has none yet.
                        if (layoutParams != null) {
                            layoutParams.height = value;
                            changeLine.setLayoutParams(layoutParams);
                        }
                    }
                });
                lineAnimator.start();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll that enters the settling state, such as a fling, is stopped at once.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    SkincareGuideListFragment.this.recyclerView.stopScroll();
                }
            }
        });

        subscribeEvents();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only when the fragment is resumed and has just become visible. Hints that come
        // earlier are covered by onCreateView calling loadData.
        if (isResumed() && getUserVisibleHint() && isVisibleToUser) {
            loadData();
        }
    }

    private void loadData() {
        // getUserVisibleHint is true by default in the support library, so outside a ViewPager the
        // first created view loads at once.
        if (getUserVisibleHint() && !hasRequestedData) {
            // State 99001 is set before the request starts.
            stateManager.setState(99001);
            presenter.loadDetail(extraId);
            hasRequestedData = true;
        }
    }

    protected void subscribeEvents() {
        // Clearing first keeps repeated calls from stacking duplicate subscriptions on the bus.
        subscriptions.clear();

        subscriptions.add(dataHelper.toObservable(SkincareItemEntry.class)
            .subscribe(new Action1<SkincareItemEntry>() {
                @Override
                public void call(SkincareItemEntry o) {
                    // The line's gradient gets the entry's position as both values. The presenter
                    // then toggles the item's group, and the adapter is told the group id and
                    // previousExpanded.
                    changeLine.setGradientColors(o.position, o.position);
                    SkincareItemGroup skincareGroup = presenter.toggleItemGroup(o.item);
                    if (skincareGroup != null && skincareGroup.group != null) {
                        adapter.setGroupChecked(skincareGroup.group.id, skincareGroup.previousExpanded);
                    }

                    if (o.item != null) {
                        // OnIndex is sent when the entry is selected and OnIndexShrink otherwise.
                        // Both carry LocationValue o.total + 1 and the item id as subtagid.
                        trackEvent(o.selected ? "OnIndex" : "OnIndexShrink", com.google.common.collect.ImmutableMap.of(
                                "LocationValue", String.valueOf(o.total + 1),
                                "subtagid", o.item.id
                        ));
                    }
                }
            }));

        subscriptions.add(dataHelper.toObservable(SkincareCardEntry.class)
            .subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object entry) {
                    // toObservable is asked for SkincareCardEntry, and this cast depends on it
                    // delivering only that type.
                    handleCardEntry((SkincareCardEntry) entry);
                }

                public void handleCardEntry(SkincareCardEntry entry) {
                    // Entries without a card are ignored. Otherwise the tap is tracked with a
                    // 1-based position and this page's id, then the repo details for card.repoId
                    // are opened.
                    if (entry != null && entry.card != null) {
                        trackEvent("OnIndexItem", com.google.common.collect.ImmutableMap.of(
                                "LocationValue", String.valueOf(entry.position + 1),
                                "subtagid", entry.title,
                                "tabid", extraId
                        ));
                        userRepository.openRepoDetails(SkincareGuideListFragment.this, entry.card.repoId);
                    }
                }
            }));

        subscriptions.add(dataHelper.toObservable(LabelFlagCount.class)
            .subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleLabelFlagCount((LabelFlagCount) o);
                }

                // Tracks OnFollow or OnFollowCancel from followed, then asks the presenter to set
                // the follow state for userId.
                public void handleLabelFlagCount(LabelFlagCount o) {
                    if (!isNotLoggedIn()) {
                        return;
                    }

                    trackEvent(o.followed ? "OnFollow" : "OnFollowCancel");

                    presenter.setLiked(o.userId, o.followed);
                }
            }));

        subscriptions.add(dataHelper.toObservable(LabelCount.class)
            .subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleLabelCount((LabelCount) o);
                }

                public void handleLabelCount(LabelCount o) {
                    // A label without a user id opens nothing. Otherwise the tap is tracked with
                    // CurrentType 1 and the user's home is opened.
                    if (o != null && o.userId != null) {
                        trackEvent("OnUserDetail", com.google.common.collect.ImmutableMap.of(
                                "LocationValue", String.valueOf(o.position + 1),
                                "CurrentType", String.valueOf(1),
                                "CurrentId", o.userId
                        ));
                        userRepository.openUserHome(SkincareGuideListFragment.this, o.userId);
                    }
                }
            }));
    }

    @Override
    public void showDetail(List<SkincareItemGroup> skincareItemGroups,
                           List<User> follows,
                           List<SkincareLineGroupColor> groupColors,
                           boolean refresh) {
        // A refresh scrolls back to the first row and hides the state view with hideAnimated(200,
        // 0).
        if (refresh) {
            layoutManager.scrollToPosition(0);
            stateManager.hideAnimated(200L, 0L);
        }

        // State 99004 is set only when the presenter reports that it holds data.
        if (!presenter.isEmpty()) {
            stateManager.setState(99004);
        }

        // The adapter gets the groups, followed users and line colors together, and the bottom
        // view is shown on every result.
        adapter.setSkincareGroups(skincareItemGroups, follows, groupColors);
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable error) {
        // The error reaches the state manager only when ErrorHandler.handleAuthError returns true,
        // along with whether the presenter has any data.
        if (ErrorHandler.handleAuthError(error, getActivity())) {
            stateManager.handleError(getContext(), presenter.isEmpty(), error);
        }
    }

    @Override
    public void onFavoriteChanged(String userId, boolean followed) {
        // Updates the follow flag for userId in the adapter's rows.
        adapter.setRecommendFollowed(userId, followed);
    }

    @Override
    public void onRequestError(String error) {
        ToastManager.getInstance().show(error);
    }

    protected void trackEvent(String name) {
        // Sends the event with no attributes.
        trackEvent(name, null);
    }

    protected void trackEvent(String name, Map<String, String> map) {
        // The page id comes from AnalyticsTracker.getPageId for this fragment rather than a fixed
        // string.
        AnalyticsTracker.trackEventWithAttrs(name, AnalyticsTracker.getPageId(this), null, map);
    }
}
