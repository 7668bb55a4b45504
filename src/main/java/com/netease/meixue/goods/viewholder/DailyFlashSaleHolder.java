/*
 * Shows a row of day-by-day flash sales as tabs over a pager that cannot be swiped. Epoxy calls
 * bindView once to find the views and to post a PageSelectedEvent whenever the tab strip reports a
 * page change. bindSales then stores the event bus and builds the pager adapter on its first call.
 * It then either hides the whole row when there is no list, or loads the list and picks the page
 * to show. The eventBus field is shared between bindSales and the page-change listener, so no
 * selection is posted before the first bindSales.
 */
package com.netease.meixue.goods.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.goods.adapter.FlashSalePagerAdapter;
import com.netease.meixue.goods.event.PageSelectedEvent;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.WrapContentViewPager;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import java.util.List;

public class DailyFlashSaleHolder extends EpoxyHolder {

    @BindView(R.id.fl_tab_layout)
    FrameLayout flTabLayout;

    @BindView(R.id.tabLayout)
    ScrollTabLayout tabLayout;

    @BindView(R.id.view_pager)
    WrapContentViewPager viewPager;

    private View rootView;
    private EventBus eventBus;
    private FlashSalePagerAdapter pagerAdapter;

    @Override
    protected void bindView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // days reuses their views instead of rebuilding them.
        viewPager.setOffscreenPageLimit(3);
        // With swiping off, the pager only moves through setCurrentItem calls, such as those made
        // in bindSales or through the linked tab strip.
        viewPager.setPagingEnabled(false);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // eventBus is still null until bindSales has run, so a page change before that is
                // dropped silently.
                if (eventBus != null) {
                    eventBus.post(new PageSelectedEvent(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setTabSelectListener(ScrollTabLayout.OnTabSelectListener listener) {
        // Before bindView has run, tabLayout is null and the listener is ignored without an error.
        if (listener != null && tabLayout != null) {
            tabLayout.setOnTabSelectListener(listener);
        }
    }

    public void bindSales(EventBus eventBus, int inLevel, List<GoodsFlashSale> flashSales) {
        this.eventBus = eventBus;
        // The adapter and the tab-to-pager link are made only once per holder; later calls reuse
        // them and only swap the data, so the adapter keeps the eventBus from the first call.
        if (pagerAdapter == null) {
            pagerAdapter = new FlashSalePagerAdapter(eventBus);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
        if (flashSales == null) {
            // Hide
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            pagerAdapter.setData(flashSales);
            // A valid inLevel is restored as is, e.g. 2 with three days; -1 or any index at or
            // past the end, e.g. 3 with three days, falls back to findDefaultPage.
            if (inLevel >= 0 && inLevel < flashSales.size()) {
                viewPager.setCurrentItem(inLevel);
            } else {
                viewPager.setCurrentItem(findDefaultPage(flashSales));
            }
        }
    }

    /**
     * Picks the second page when every item of the first page is sold out or out of date,
     * otherwise the first page.
     */
    private int findDefaultPage(List<GoodsFlashSale> flashSales) {
        int defaultPage = 0;
        if (flashSales != null && flashSales.size() > 1) {
            GoodsFlashSale today = flashSales.get(0);
            // Starts as true and is only ever narrowed, so a first page whose list is null or
            // empty also yields page 1.
            boolean isAllSaleOutOrOutOfDate = true;
            if (today.list != null && !today.list.isEmpty()) {
                for (GoodsFlashSale.Item item : today.list) {
                    isAllSaleOutOrOutOfDate = isAllSaleOutOrOutOfDate && (item.isSaleOut() || item.isOutOfData());
                }
            }
            if (isAllSaleOutOrOutOfDate) {
                defaultPage = 1;
            }
        }
        return defaultPage;
    }
}
