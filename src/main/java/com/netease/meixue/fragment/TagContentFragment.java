/*
 * Shows one tag's content flow on top of the shared content-list base class, with a
 * TagContentPresenter doing the loading. The arguments set in newInstance are read in
 * onCreateView, where the presenter's filter is set before the first load; loadData sets the state
 * view to 99001 and restarts the presenter's paging, and onContentsLoaded sets 99004 when the
 * presenter holds nothing. Each shown, author and praise callback from the base class logs one
 * analytics event with a 1-based position.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.presenter.TagContentPresenter;
import com.netease.meixue.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The "content" page of a tag (TagPagerAdapter): the tag's contents, filtered by the tag's nexus
 * names, with refresh and load-more.
 */
public class TagContentFragment extends ContentFlowFragment implements TagContentPresenter.TagContentView {

    @Inject
    TagContentPresenter tagContentPresenter;

    /**
     * A public no-argument constructor lets the framework re-create the fragment; its arguments
     * come only through newInstance.
     */
    public TagContentFragment() {
    }

    /**
     * loadOnCreate makes the page load as soon as its view is made; the tag name and the nexus
     * names are the presenter's filter.
     */
    public static TagContentFragment newInstance(boolean loadOnCreate, String tagName, ArrayList<String> nexus) {
        TagContentFragment fragment = new TagContentFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARGS_KEY_LOAD_ON_CREATE", loadOnCreate);
        args.putString("ARGS_KEY_TAG_NAME", tagName);
        args.putStringArrayList("ARGS_KEY_NEXUS", nexus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate here but before bindPresenter, which needs the
        // injected presenter.
        AndroidSupportInjection.inject(this);
        bindPresenter(tagContentPresenter, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        // Arguments are optional: with none, no filter is set and the page still loads, since a
        // missing load flag counts as true.
        if (args != null) {
            tagContentPresenter.setFilter(args.getString("ARGS_KEY_TAG_NAME"), args.getStringArrayList("ARGS_KEY_NEXUS"));
        }
        stateView.setEmptyView(R.drawable.empty_content, getString(R.string.empty_common), 0, 0);
        if (args == null || args.getBoolean("ARGS_KEY_LOAD_ON_CREATE", true)) {
            loadData();
        }
        return containerView;
    }

    @Override
    public void onContentsLoaded(ResourceContents contents, boolean append, int offset, boolean isCache) {
        super.onContentsLoaded(contents, append, offset, isCache);
        // Runs after the base class has handled the result, for cache and network loads alike, and
        // switches the state view to 99004 whenever the presenter holds no content.
        if (!tagContentPresenter.hasContent()) {
            stateView.setState(99004);
        }
    }

    @Override
    public void showFilters(String tagId, List<String> filterNames) {
        tagContentPresenter.setFilter(tagId, filterNames);
    }

    @Override
    public void loadData() {
        stateView.setState(99001);
        // State 99001 is set first, then the presenter restarts its paging; the results come back
        // through onContentsLoaded.
        tagContentPresenter.resetOffset();
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    void onResourceShown(ResourceContent resourceContent, int pos) {
        trackContentEvent("ToContent_tag", resourceContent, pos);
    }

    @Override
    void onAuthorResourceShown(ResourceContent resourceContent, int pos) {
        trackContentEvent("OnUserDetail", resourceContent, pos);
    }

    @Override
    void onResourceUpdated(ResourceContent resourceContent, boolean enabled, int pos) {
        trackContentEvent(enabled ? "OnPraise" : "OnPraiseCancel", resourceContent, pos);
    }

    private void trackContentEvent(String event, ResourceContent resourceContent, int pos) {
        // Positions arrive 0-based but are logged 1-based, so the first card, pos 0, logs
        // LocationValue "1"; the resource type and id go with it.
        Map<String, String> attrs = AnalyticsTracker.buildMap("LocationValue", String.valueOf(pos + 1),
                "type", String.valueOf(resourceContent.resType), "id", resourceContent.id);
        AnalyticsTracker.trackEventWithAttrs(event, AnalyticsTracker.getPageId(this), null, attrs);
    }

    @Override
    public String getPageId() {
        return "TagContent";
    }
}
