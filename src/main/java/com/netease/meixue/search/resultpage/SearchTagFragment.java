/*
 * Shows a horizontal row of tags for a search keyword and opens a tag's page when one is tapped.
 * onAttach injects the presenter, registers this fragment as its callback and subscribes to
 * TagFilter events on the fragment's own RxBus. onCreateView reads the keyword, builds the list
 * and asks the presenter to search. The presenter answers through onTagsLoaded, which builds one
 * model per tag carrying that same bus, so taps come back to the subscription. The subscription is
 * dropped in onDetach, and the presenter is unsubscribed in both onDestroyView and onDestroy.
 */
package com.netease.meixue.search.resultpage;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.SimpleEpoxyAdapter;
import com.google.common.collect.Maps;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.fragment.TagFilter;
import com.netease.meixue.search.c.SearchTagPresenter;
import com.netease.meixue.search.holder.SearchTagEpoxyModel;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

import java.util.Map;

import javax.inject.Inject;

public class SearchTagFragment extends BaseTrackingFragment implements SearchTagPresenter.Callback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SimpleEpoxyAdapter adapter;

    @BindView(R.id.divider)
    View divider;

    @Inject
    SearchTagPresenter presenter;

    /**
     * Each tag model built in onTagsLoaded gets this bus, and onAttach subscribes to it. This
     * links item taps to this fragment alone, not to the global RxBus.getInstance().
     */
    RxBus rxBus = RxBus.newInstance();

    rx.Subscription tagSubscription;

    String keyword = "";

    ViewGroup rootView;

    @Override
    public void onAttach(Context context) {

        // Injection must come before setCallback below, or presenter would still be null and no
        // callback would be registered.
        SearchComponent component = getComponent(SearchComponent.class);
        component.inject(this);

        super.onAttach(context);

        if (presenter != null) {
            presenter.setCallback(this);
        }

        // Each TagFilter event logs an "OnKnowledge" event with type 6, the tag id, the keyword
        // and the event's sortOrder. It then opens the tag page for tag.id.
        tagSubscription = rxBus.toObservable(TagFilter.class).subscribe(new rx.functions.Action1<TagFilter>() {
            @Override
            public void call(TagFilter tagFilter) {
                TagInfo tag = tagFilter.tagInfo;

                Map<String, String> attrs = Maps.newHashMap();
                attrs.put("keyword", keyword);
                attrs.put("type", String.valueOf(6));
                attrs.put("id", tag.id);
                attrs.put("LocationValue", String.valueOf(tagFilter.sortOrder));
                AnalyticsTracker.trackDebugWithAttrs("OnKnowledge", attrs);
                getUserRepository().openTagPage((Object) getActivity(), tag.id);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_search_tag, container, false);

        ButterKnife.bind(this, rootView);

        // getArguments() must be non-null here or this throws. If "search_key" is absent, keyword
        // becomes null and the null is passed to the presenter.
        keyword = getArguments().getString("search_key");

        setupRecyclerView();
        search(keyword);

        // Starts a delayed transition on the root, so layout changes in the next frame are
        // animated.
        TransitionManager.beginDelayedTransition(rootView);
        return rootView;
    }

    private void setupRecyclerView() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a single sideways-scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), 0, false);
        recyclerView.setLayoutManager(manager);
        adapter = new SimpleEpoxyAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a 10dp right gap, the last one included.
                outRect.right = DeviceUtils.dpToPx(SearchTagFragment.this.getActivity(), 10.0F);
            }
        });

    }

    private void search(String keyword) {
        presenter.search(keyword);
    }

    @Override
    public void onDestroyView() {
        // The presenter is also unsubscribed in onDestroy(), so presenter.unsubscribe must tolerate being
        // called twice.
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onTagsLoaded(Pagination<SearchTag> pagination) {
        // A null or empty page leaves the list and divider visibility unchanged, so nothing
        // appears.
        if (pagination != null && pagination.list != null && !pagination.list.isEmpty()) {

            for (int i = 0; i < pagination.list.size(); i++) {
                SearchTag tag = pagination.list.get(i);
                // Adapter positions are 1-based: the tag at index 2 gets position 3.
                SearchTagEpoxyModel tagEpoxyModel = new SearchTagEpoxyModel().setTopicItem(tag).setRxBus(rxBus).setAdapterPosition(i + 1);
                // Models are appended to those already present, so a second callback adds to the
                // row instead of replacing it.
                adapter.getModels().add(tagEpoxyModel);
            }
            adapter.notifyDataSetChanged();

            recyclerView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetach() {
        // Nulling the field keeps a repeated detach from unsubscribing twice. A later onAttach
        // creates a fresh subscription.
        if (tagSubscription != null) {
            tagSubscription.unsubscribe();
            tagSubscription = null;
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

}
