/*
 * Shows makeup tips as a tabbed pager of categories, loaded through MakeupPresenter, which reports
 * back via onDataLoaded or onError. Injection in onAttach must come before onCreate, which
 * registers this fragment as the presenter's callback. An automatic load starts only when the view
 * is shown and the parent pager has marked this page visible. After that, the needsLoad flag
 * blocks further automatic loads, so reloads come from the retry click on the failed state. Card
 * taps arrive as MakeupCardEntry events on a private RxBus and open the tag page.
 */
package com.netease.meixue.makeup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.makeup.adapter.MakeupTabAdapter;
import com.netease.meixue.makeup.model.MakeupCardEntry;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import dagger.android.support.AndroidSupportInjection;

import rx.subscriptions.CompositeSubscription;

import javax.inject.Inject;

@PageInfo(pageId = "MakeupSkill")
public class MakeupDetailsFragment extends StateFragment implements MakeupPresenter.MakeupDataCallback {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tab_layout)
    ScrollTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager vpContent;

    @Inject
    MakeupPresenter presenter;
    @Inject
    LivePlayerManager statsHelper;

    private MakeupTabAdapter pageAdapter;

    /**
     * Cleared after the first load request and never set again here, so a failed load is retried
     * only through the retry click.
     */
    private boolean needsLoad = true;
    /**
     * Holds the last value passed to setUserVisibleHint; it stays false until the parent pager
     * marks this page visible.
     */
    private boolean visible;

    /**
     * A new bus is made for each fragment, so only events posted to this instance reach
     * subscribeEvents.
     */
    private RxBus dataHelper = RxBus.newInstance();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is non-null here because onAttach, which injects it, runs before onCreate.
        presenter.setCallback(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_makeup_details, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeEvents();
        setupPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, not only the first one.
        presenter.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called here and on visibility change, because either may come last; a load starts only
        // once isVisible() holds and visible is true.
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        loadDataIfVisible();
        // Visibility is passed only to child MakeupVideoListFragments for which isAdded() holds, and
        // only when isAdded() holds here too.
        if (isAdded() && getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment.isAdded() && fragment instanceof MakeupVideoListFragment) {
                    ((MakeupVideoListFragment) fragment).refreshVisibility(visible);
                }
            }
        }
    }

    private void loadDataIfVisible() {
        if (isVisible() && needsLoad && visible) {
            // loading state
            stateManager.showState(99001);
            presenter.loadMakeupData();
            needsLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter, the bus subscription and the players together. After
        // unsubscribe, the composite unsubscribes at once any subscription added to it later.
        presenter.onDestroy();
        subscriptions.unsubscribe();
        statsHelper.releaseAll();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    private void setupPager() {
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                IdNamePair category = presenter.getCategory(position);
                // Positions are reported 1-based together with the category id, or with an empty
                // id when the presenter has no category; selecting the third tab reports position
                // 3.
                AnalyticsTracker.trackLocationEvent("OnColumnTag", getPageId(), 10, category == null ? "" : category.id, position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pageAdapter = new MakeupTabAdapter(getChildFragmentManager());
        vpContent.setAdapter(pageAdapter);

        // State views are attached to the container that holds llRoot, not to llRoot itself.
        stateManager.attach((View) llRoot.getParent());
        // load-failed state retries on click
        stateManager.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads directly, without checking needsLoad or visibility.
                stateManager.showState(99001);
                presenter.loadMakeupData();
            }
        });
    }

    @Override
    public void onDataLoaded(final MakeupPresenter.MakeupData data) {
        // The loading state is hidden before deciding which content to show.
        stateManager.hideAnimated(0L, 0L);

        // Cards without categories fall to the else branch, which hides the tabs and pager instead
        // of showing the empty state.
        if ((data.categories == null || data.categories.isEmpty())
                && (data.cards == null || data.cards.isEmpty())) {
            // empty tabs and cards
            stateManager.showState(99004);
        } else {
            if (data.categories != null && !data.categories.isEmpty()) {
                vpContent.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                pageAdapter.setTabs(data.categories);
                tabLayout.setViewPager(vpContent);
                // Keeps every category page alive: with 5 categories, up to 5 pages on each side
                // of the current one stay created.
                vpContent.setOffscreenPageLimit(data.categories.size());
            } else {
                // no tabs: hide the tab bar and the pager
                tabLayout.setVisibility(View.GONE);
                vpContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        stateManager.hideAnimated(0L, 0L);
        stateManager.showState(99003);
        // The message is toasted only when it is non-null and non-empty; the failed state is shown
        // either way.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    private void subscribeEvents() {

        subscriptions.add(dataHelper.toObservable(MakeupCardEntry.class).subscribe(new EmptySubscriber<MakeupCardEntry>() {
            @Override
            public void onNext(MakeupCardEntry entry) {
                onCardEntry(entry);
            }

            public void onCardEntry(MakeupCardEntry entry) {
                // Opens the tag page for the card's tagId and tracks it with the entry's 1-based
                // position, so position 0 is reported as 1.
                userRepository.openTagPage(MakeupDetailsFragment.this, entry.card.tagId);
                AnalyticsTracker.trackLocationEvent("OnTag", getPageId(), 6, entry.card.tagId, entry.position + 1);
            }
        }));
    }

    @Override
    public String getPageId() {
        // Fixed id, the same as the pageId in the class's PageInfo annotation.
        return "MakeupSkill";
    }

    /**
     * Exposes the injected LivePlayerManager, whose players are all released in onDestroy.
     */
    public LivePlayerManager getStatsHelper() {
        return statsHelper;
    }

}
