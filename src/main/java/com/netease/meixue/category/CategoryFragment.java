/*
 * Shows one category group as a list in a RecyclerView and builds the rows only once the page is
 * both visible to the user and attached to a created activity. setUserVisibleHint and
 * onActivityCreated each record their own flag and call loadContent when the other condition
 * already holds and nothing has loaded yet, so either order of the two callbacks works. Rows post
 * CategoryTagInfo events on a bus owned by the fragment, and the subscription made in onCreate
 * opens the tapped item and reports the click. setGroup has to be called before loading, or the
 * empty state is shown.
 */
package com.netease.meixue.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.category.controller.CategoryListController;
import com.netease.meixue.category.model.CategoryTagInfo;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.StateFragment;

public class CategoryFragment extends StateFragment {

    @BindView(R.id.recycler_view)
    RecyclerView rvContent;

    /**
     * The bus is created per fragment and passed to the list controller in loadContent;
     * subscribeToModuleClicks listens on it for CategoryTagInfo events.
     */
    private RxBus prefs = RxBus.newInstance();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private CategoryListController adapter;

    private CategoryInfo.TopCategoryGroup group;

    /**
     * created is set in onActivityCreated, userVisible mirrors the latest visibility hint, and
     * dataLoaded becomes true once the rows are built.
     */
    private boolean created;
    private boolean userVisible;
    private boolean dataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscribeToModuleClicks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, v);
        setupRecyclerView();

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (this.userVisible && created && !dataLoaded) {
            loadContent();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.created = true;
        if (this.userVisible && !dataLoaded) {
            loadContent();
        }
    }

    private void setupRecyclerView() {
        stateManager.attach(rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CategoryListController();
        rvContent.setAdapter(adapter);
        // A rebuilt view gets a new, empty controller, so dataLoaded is reset to let the next
        // visibility or activity callback fill it again.
        dataLoaded = false;
    }

    public void setGroup(CategoryInfo.TopCategoryGroup group) {
        this.group = group;
    }

    public void loadContent() {
        // A missing group, or one with a null or empty list, shows state 99004 and leaves
        // dataLoaded false, so a later callback tries again.
        if (group == null || group.list == null || group.list.isEmpty()) {
            stateManager.showState(99004);
            return;
        }
        stateManager.hideState();
        adapter.buildCategoryModels(prefs, group);
        dataLoaded = true;
    }

    // Opens the tapped module item and reports the click.
    private void subscribeToModuleClicks() {
        subscriptions.add(prefs.toObservable(CategoryTagInfo.class)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleTag((CategoryTagInfo) o);
                    }

                    public void handleTag(CategoryTagInfo tagInfo) {
                        // An event without a tag is dropped, with neither navigation nor tracking.
                        if (tagInfo == null || tagInfo.tag == null) {
                            return;
                        }
                        userRepository.shareContent(CategoryFragment.this, tagInfo.tag.resType, tagInfo.tag.id, false);

                        String tabText = "";
                        // TabText falls back to an empty string when there is no group or the
                        // group has no name.
                        if (group != null && group.name != null) {
                            tabText = group.name;
                        }
                        // LocationValue and ModuleIndex are one-based; e.g. total 0 and position 2
                        // report "1" and "3".
                        AnalyticsTracker.trackClickEvent("onModuleItem",
                                getPageId(),
                                tagInfo.tag.resType,
                                tagInfo.tag.id,
                                null,
                                null,
                                ImmutableMap.of("LocationValue", String.valueOf(tagInfo.total + 1),
                                        "ModuleIndex", String.valueOf(tagInfo.position + 1),
                                        "TabText", tabText)
                        );
                    }
                }));
    }

    @Override
    public String getPageId() {
        // When getActivity() is a CategoryActivity, clicks report that activity's page id "HomeSort";
        // otherwise the base class id is used.
        if (getActivity() instanceof CategoryActivity) {
            return ((CategoryActivity) getActivity()).getPageId();
        }
        return super.getPageId();
    }
}
