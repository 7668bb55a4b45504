package com.netease.meixue.search.holder;

import com.netease.meixue.R;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.airbnb.epoxy.SimpleEpoxyAdapter;
import com.google.common.collect.Maps;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.data.model.SearchBestMatch;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.fragment.TagFilter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.search.b.SearchFilter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.Map;

public class BestMatchHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_tags)
    RecyclerView tags;
    /**
     * One adapter serves both lists; bindMatch attaches it to whichever list it makes visible.
     */
    private SimpleEpoxyAdapter adapter;
    /**
     * Bus handed to every item model and listened on by subscribeEvents.
     */
    private RxBus itemHelper;
    /**
     * Holds both bus subscriptions made in subscribeEvents.
     */
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void bindView(View itemView) {
        super.bindView(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        // Full span makes the row cover every column when the parent uses
        // StaggeredGridLayoutManager. Existing params are passed through the
        // ViewGroup.LayoutParams copy constructor, so their width and height are kept.
        if (itemView.getLayoutParams() != null) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(itemView.getLayoutParams());

        } else {
            // Without existing params the row fills the width and wraps its height.
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // initViews reads the bound RecyclerViews, so it runs after super.bindView.
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new SimpleEpoxyAdapter();
        // Created here, before subscribeEvents, because that method subscribes to it.
        itemHelper = RxBus.newInstance();
        tags.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every tag item, the last one included, gets 10 dp of space on its right.
                outRect.right = DeviceUtils.dpToPx(BestMatchHolder.this.view.getContext(), 10);
            }
        });
        tags.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Must follow the assignment of itemHelper, or toObservable would be called on null.
        subscribeEvents();

    }


    private void subscribeEvents() {
        subscriptions.add(itemHelper.toObservable(TagFilter.class).subscribe(new rx.functions.Action1<TagFilter>() {
            @Override
            public void call(TagFilter filter) {
                TagInfo tagInfo = filter.tagInfo;
                Map<String, String> params = Maps.newHashMap();
                params.put("type", String.valueOf(6));
                params.put("id", tagInfo.id);
                params.put("LocationValue", String.valueOf(filter.sortOrder));
                AnalyticsTracker.trackDebugWithAttrs("OnKnowledge", params);
                PushRouter.open(view.getContext(), "nemeixue://tagid/" + tagInfo.id);
            }
        }));
        // Every SearchFilter builds the same attribute map, with keyword sent as both id and
        // BrandId. Only type 5 (brand) and type 4 (product) are then logged and routed; any other
        // type is dropped without a log.
        subscriptions.add(itemHelper.toObservable(SearchFilter.class).subscribe(new rx.functions.Action1<SearchFilter>() {
            @Override
            public void call(SearchFilter filter) {
                Map<String, String> params = Maps.newHashMap();
                params.put("type", String.valueOf(filter.type));
                params.put("id", filter.keyword);
                params.put("BrandId", filter.keyword);
                params.put("LocationValue", String.valueOf(filter.sortOrder));
                params.put("pvid", filter.brand);
                params.put("abtest", filter.category);
                if (filter.type == 5) {
                    // Brand
                    AnalyticsTracker.trackDebugWithAttrs("OnBrand_Search", params);
                    PushRouter.open(view.getContext(), "nemeixue://brand/" + filter.keyword);
                } else if (filter.type == 4) {
                    // Product
                    AnalyticsTracker.trackDebugWithAttrs("OnProduct_Search", params);
                    PushRouter.open(view.getContext(), "nemeixue://product/" + filter.keyword);
                }
            }
        }));
    }

    /**
     * Models are cleared first so a reused holder never keeps the previous match's items. Tags
     * take priority over brands, and brands over products. For example, a match with two tags and
     * one brand shows the two tags in the tags list. A match with no tags, three brands and two
     * products shows only the first brand, at position 1.
     */
    public void bindMatch(SearchBestMatch match) {
        adapter.getModels().clear();
        // Caps brand and product rows at one. The non-empty checks guarantee index 0 exists, but
        // any value above a list's size would make get(i) throw IndexOutOfBoundsException.
        final int showCount = 1;
        recyclerView.setVisibility(View.VISIBLE);
        if (match.tagList != null && !match.tagList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tags.setVisibility(View.VISIBLE);
            // The shared adapter is shown in the tags list while recyclerView is hidden.
            tags.setAdapter(adapter);
            for (SearchTag tag : match.tagList) {
                SearchTagEpoxyModel model = new SearchTagEpoxyModel().setTopicItem(tag).setRxBus(itemHelper);
                adapter.getModels().add(model);
            }
        } else {
            tags.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            if (match.brandList != null && !match.brandList.isEmpty()) {
                for (int i = 0; i < showCount; i++) {
                    // setPosition(i + 1) gives a one-based position, so the single brand shown is
                    // position 1.
                    SearchBrandEpoxyModel model = new SearchBrandEpoxyModel().setBrand(match.brandList.get(i)).setListener(itemHelper).setPosition(i + 1);
                    adapter.getModels().add(model);
                }
            } else if (match.productList != null && !match.productList.isEmpty()) {
                for (int i = 0; i < showCount; i++) {
                    SearchProductEpoxyModel model = new SearchProductEpoxyModel().setProduct(match.productList.get(i)).setListener(itemHelper);
                    adapter.getModels().add(model);
                }
            } else {
                // With no tags, brands or products, the list is left cleared and adapter.notifyDataSetChanged() below
                // is not reached.
                return;
            }
        }
        // One full refresh after all models are in place.
        adapter.notifyDataSetChanged();
    }
}
