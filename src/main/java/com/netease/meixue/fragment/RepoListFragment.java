/*
 * Shows one user's repo list inside the content-flow base fragment and reports impressions and
 * likes to analytics. newInstance stores the user id in the arguments, and onCreate injects and
 * binds the presenter. onCreateView hands the id to the presenter, sets up the empty state and
 * starts loading. Results return through onContentsLoaded, and the three hooks near the end feed
 * trackContentEvent, which reads the repo id back from the presenter.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.presenter.ContentListPresenter;
import com.netease.meixue.presenter.ResourceContentPresenter;
import com.netease.meixue.utils.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import java.util.Map;

import javax.inject.Inject;

public class RepoListFragment extends ContentFlowFragment implements ResourceContentPresenter.ResourceContentView {

    @Inject
    ContentListPresenter userRepoPresenter;

    public RepoListFragment() {

    }

    /**
     * The id is kept under ARGS_KEY_USER_ID in the arguments Bundle, which the framework restores
     * when the fragment is recreated. A null userId is stored as null.
     */
    public static RepoListFragment newInstance(String userId) {
        RepoListFragment fragment = new RepoListFragment();
        Bundle args = new Bundle();
        args.putString("ARGS_KEY_USER_ID", userId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bindPresenter, because userRepoPresenter stays null until
        // AndroidSupportInjection fills it.
        AndroidSupportInjection.inject(this);
        bindPresenter(userRepoPresenter, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = super.onCreateView(inflater, container, savedInstanceState);
        // With no arguments Bundle, the repo id is set to null instead of throwing.
        userRepoPresenter.setRepoId(getArguments() == null ? null : getArguments().getString("ARGS_KEY_USER_ID"));
        stateView.setEmptyView(R.drawable.empty_content, getString(R.string.repo_empty_content), 0, getResources().getDimensionPixelSize(R.dimen.user_home_margin_top));
        setStateViewHeight(-1);
        // Loading starts only after the presenter has its id. Load-more is turned off on the
        // adapter afterwards.
        loadData();
        adapter.setLoadMoreEnabled(false);
        return containerView;
    }

    @Override
    public void onContentsLoaded(ResourceContents contents, boolean append, int offset, boolean isCache) {
        super.onContentsLoaded(contents, append, offset, isCache);
        // The base class handles the contents first. If the presenter still holds nothing,
        // stateView switches to state 99004.
        if (!userRepoPresenter.hasContent()) {
            stateView.setState(99004);
        }
    }

    @Override
    public void loadData() {
        stateView.setState(99001);
        userRepoPresenter.resetOffset();
    }

    @Override
    public void scrollToTop() {
    }


    @Override
    void onResourceShown(ResourceContent resourceContent, int pos) {
        trackContentEvent("ToRepo_user", resourceContent, pos);
    }

    @Override
    void onAuthorResourceShown(ResourceContent resourceContent, int pos) {
        trackContentEvent("OnUserDetail", resourceContent, pos);
    }

    @Override
    void onResourceUpdated(ResourceContent resourceContent, boolean enabled, int pos) {
        trackContentEvent(enabled ? "OnPraise" : "OnPraiseCancel", resourceContent, pos);
    }

    /**
     * Reports pos as a one-based position: pos 0 is sent as LocationValue "1" and pos 4 as "5".
     * CurrentType is always "1", and CurrentId is the repo id the presenter was given. Only
     * UrlSchemaContent items get an extra url attribute, so the map from buildMap must accept put.
     */
    protected void trackContentEvent(String event, ResourceContent resourceContent, int pos) {
        Map<String, String> attrs = AnalyticsTracker.buildMap("LocationValue", String.valueOf(pos + 1), "CurrentType", String.valueOf(1),
                "CurrentId", userRepoPresenter.getRepoId(), "type", String.valueOf(resourceContent.resType), "id", resourceContent.id);
        if (UrlSchemaContent.class.isInstance(resourceContent)) {
            UrlSchemaContent urlSchemaContent = (UrlSchemaContent) resourceContent;
            attrs.put("url", urlSchemaContent.localUrl);
        }
        AnalyticsTracker.trackEventWithAttrs(event, AnalyticsTracker.getPageId(this), null, attrs);
    }

    @Override
    public String getPageId() {
        return "repoList";
    }

}
