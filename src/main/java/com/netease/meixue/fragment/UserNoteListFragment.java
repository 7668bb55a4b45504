/*
 * Shows one user's note list inside the content-flow base fragment and sends impressions and likes
 * to analytics. newInstance puts the user id into the arguments, and onCreate injects the fragment
 * and binds the NoteListPresenter. onCreateView passes the id to the presenter as a query, sets up
 * the empty state and starts loading. Loaded contents come back through onContentsLoaded, and the
 * display and like hooks funnel into trackContentEvent.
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
import com.netease.meixue.presenter.NoteListPresenter;
import com.netease.meixue.presenter.ResourceContentPresenter;
import com.netease.meixue.utils.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import java.util.Map;

import javax.inject.Inject;

public class UserNoteListFragment extends ContentFlowFragment implements ResourceContentPresenter.ResourceContentView {

    @Inject
    NoteListPresenter userNotePresenter;

    public UserNoteListFragment() {
    }

    /**
     * The id is stored under ARGS_KEY_USER_ID in the arguments Bundle, which is restored with the
     * fragment. A null userId is stored as null.
     */
    public static UserNoteListFragment newInstance(String userId) {
        UserNoteListFragment fragment = new UserNoteListFragment();
        Bundle args = new Bundle();
        args.putString("ARGS_KEY_USER_ID", userId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userNotePresenter is null until AndroidSupportInjection runs, so injection has to come
        // before bindPresenter.
        AndroidSupportInjection.inject(this);
        bindPresenter(userNotePresenter, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = super.onCreateView(inflater, container, savedInstanceState);
        // The user id goes to setQuery together with the fixed value 2. Without an arguments
        // Bundle, the query value is null instead of throwing.
        userNotePresenter.setQuery(2, getArguments() == null ? null : getArguments().getString("ARGS_KEY_USER_ID"));
        stateView.setEmptyView(R.drawable.empty_content, getString(R.string.note_empty_content), 0, getResources().getDimensionPixelSize(R.dimen.user_home_margin_top));
        setStateViewHeight(-1);
        // Loading starts only after the query is set. Load-more is disabled on the adapter
        // afterwards.
        loadData();
        adapter.setLoadMoreEnabled(false);
        return containerView;
    }

    @Override
    public void onContentsLoaded(ResourceContents contents, boolean append, int offset, boolean isCache) {
        super.onContentsLoaded(contents, append, offset, isCache);
        // The base class processes the contents first. If the presenter then reports no content,
        // stateView switches to state 99004.
        if (!userNotePresenter.hasContent()) {
            stateView.setState(99004);
        }
    }

    @Override
    public void loadData() {
        stateView.setState(99001);
        // stateView is set to 99001 before the presenter's offset is reset.
        userNotePresenter.resetOffset();
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    void onResourceShown(ResourceContent resourceContent, int pos) {
        trackContentEvent("ToNote_user", resourceContent, pos);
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
     * pos is reported one-based, so pos 0 is sent as LocationValue "1" and pos 2 as "3".
     * CurrentType is always "1", and CurrentId is whatever the presenter's getKeyword() returns.
     * Only UrlSchemaContent items add a url attribute, which requires the map from buildMap to
     * accept put.
     */
    protected void trackContentEvent(String event, ResourceContent resourceContent, int pos) {
        Map<String, String> attrs = AnalyticsTracker.buildMap("LocationValue", String.valueOf(pos + 1), "CurrentType", String.valueOf(1),
                "CurrentId", userNotePresenter.getKeyword(), "type", String.valueOf(resourceContent.resType), "id", resourceContent.id);
        if (UrlSchemaContent.class.isInstance(resourceContent)) {
            UrlSchemaContent urlSchemaContent = (UrlSchemaContent) resourceContent;
            attrs.put("url", urlSchemaContent.localUrl);
        }

        AnalyticsTracker.trackEventWithAttrs(event, AnalyticsTracker.getPageId(this), null, attrs);
    }

    @Override
    public String getPageId() {
        return "noteList";
    }

}
