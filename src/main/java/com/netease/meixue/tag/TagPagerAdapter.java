/*
 * Supplies tag pages to a ViewPager. Pages are appended by addContentPage and addProductPage, and
 * they are removed when a WeakPageHolder event arrives on the RxBus. The same bus is handed to
 * every product page. getItemId and getItemPosition are based on fragment identity and list
 * membership. This lets notifyDataSetChanged() drop removed fragments instead of reusing the
 * cached fragment at that index.
 */
package com.netease.meixue.tag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.fragment.ContentFlowFragment;
import com.netease.meixue.fragment.TagContentFragment;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.tag.normal.WeakPageHolder;
import com.netease.meixue.tag.normal.subpage.ProductListFragment;
import com.netease.meixue.tag.normal.subpage.TagListFragment;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are kept in the fragments list in display order, and getItem(int), getCount() and getPageTitle(int) read directly
 * from it.
 */
public class TagPagerAdapter extends FragmentPagerAdapter {

    List<BaseTrackingFragment> fragments;
    TagDataInfo tagData;
    Object source;
    public TagContentFragment contentFragment;
    RxBus bus;

    public TagPagerAdapter(FragmentManager fm, TagDataInfo data, Object s, RxBus bus) {
        super(fm);
        fragments = new ArrayList<>(4);
        tagData = data;
        source = s;
        this.bus = bus;
        // With no bus supplied, a private bus is created. Removal events can then only come from
        // code that holds this adapter's bus, such as the product pages.
        if (this.bus == null) {
            this.bus = RxBus.newInstance();
        }

        // The list was just created, so this clear has no effect.
        fragments.clear();
        this.bus.toObservable(WeakPageHolder.class)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        removePage((WeakPageHolder) o);
                    }

                    void removePage(WeakPageHolder holder) {
                        // The holder's page may be null, and then the event is ignored.
                        TagListFragment page = holder.getPage();
                        if (page != null) {
                            // A page that is not in the list leaves it unchanged, but notifyDataSetChanged() is still
                            // called.
                            fragments.remove(page);
                            if (fragments.size() == 1) {

                            }
                            if (!fragments.isEmpty()) {

                            }
                            TagPagerAdapter.this.notifyDataSetChanged();
                        }
                    }

                });
    }

    /**
     * Each call appends another page, and contentFragment holds only the latest one.
     */
    public void addContentPage(String tagName, ArrayList<String> nexus) {
        contentFragment = TagContentFragment.newInstance(true, tagName, nexus);
        fragments.add(contentFragment);
        notifyDataSetChanged();
    }

    public void addProductPage() {
        ProductListFragment productFragment = ProductListFragment.newInstance(tagData);
        // The product page receives the adapter's bus and source object.
        productFragment.setEventBus(bus);
        productFragment.setContext(source);
        fragments.add(productFragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from object identity rather than position. A new fragment at a reused index
        // therefore gets a different id, and the cached instance for that index is not reused.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // POSITION_NONE tells the pager that the fragment is gone, so it is destroyed on the next
        // notifyDataSetChanged().
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title rules: a TagListFragment supplies its own title, a ContentFlowFragment gets "内容",
        // and any other page gets a single space.
        Fragment frg = getItem(position);
        if (frg instanceof TagListFragment) {
            return ((TagListFragment) frg).getTitle();
        } else if (frg instanceof ContentFlowFragment) {
            return "内容";
        }
        return " ";
    }

    /**
     * Only empties the list. Unlike adding or removing a page, this does not call notifyDataSetChanged().
     */
    public void clearPages() {
        fragments.clear();
    }
}
