/*
 * Shows videos grouped by tag in a ViewPager, one page per tag, with a TagFilterView kept in step
 * with the pager. onCreate injects dependencies, binds views and configures the filter. The filter
 * later delivers the tag list through onTagsChanged, which filters it, stores it in tags and
 * builds the pager adapter from it. Selecting a tag in the filter moves the pager to that tag's
 * index, and swiping the pager reports the new position back to the filter. Both injected requests
 * are unsubscribed when the activity is destroyed.
 */
package com.netease.meixue.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.TagVideoPagerAdapter;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.query.PageRequest;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.tag.filter.TagFilterView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class VideosActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.videos_list)
    ViewPager mViewPager;
    @BindView(R.id.videos_tags)
    TagFilterView mTagFilterView;
    @BindView(R.id.videos_state)
    StateView mStateView;

    @Inject
    CountRequest videoRepository;
    @Inject
    PageRequest resourceCategoryProvider;

    /**
     * The filtered tag list in page order. It stays null until the filter first reports tags. Both
     * the adapter and onTagSelected index into this same list.
     */
    private List<Tag> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, and so before setupTagFilter reads
        // resourceCategoryProvider.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videos_layout);
        // Binding must follow setContentView because the views are looked up in that layout;
        // setupTagFilter below relies on mTagFilterView being set.
        ButterKnife.bind(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_videos);

        setupTagFilter();

        // No adapter exists yet, so the pager has no pages until onTagsChanged supplies one.
        mViewPager.addOnPageChangeListener(this);
    }

    private void setupTagFilter() {
        mTagFilterView.enterComposeVideoMode();
        mTagFilterView.setResType(20);
        // The same PageRequest handed to the filter here is unsubscribed in onDestroy.
        mTagFilterView.setGetResourceCategories(resourceCategoryProvider);
        mTagFilterView.setTrackEvent("OnTag");
        mTagFilterView.setPageId(getPageId());
        mTagFilterView.setOnTagChangeListener(new TagFilterView.OnTagChangeListener() {
            @Override
            public void onTagsNeedLoad() {

            }

            @Override
            public void onTagSelected(String tag, String parentTagId) {
                // Selections that arrive before the tag list is known, or that carry a null id,
                // are ignored.
                if (tags != null) {
                    if (tag != null) {
                        // Linear search for the page whose tag id matches. For example, with
                        // filtered tags [a, b, c] and tag "c", index reaches 2 and the pager jumps
                        // there without animation. An unknown id leaves the current page
                        // unchanged.
                        int index = 0;
                        for (Tag t : tags) {
                            if (tag.equals(t.getId())) {
                                mViewPager.setCurrentItem(index, false);
                                break;
                            }
                            index++;
                        }
                    }
                }
            }

            @Override
            public void onTagsChanged(List<Tag> tags) {
                // A null list is treated as a load failure: a toast is shown and the screen
                // closes.
                if (tags == null) {
                    ToastManager.getInstance().show(R.string.get_tag_list_error);
                    finish();
                } else {
                    // Skip null entries and the "dummy" placeholder tag
                    VideosActivity.this.tags = Lists.newArrayList(Iterables.filter(tags, new Predicate<Tag>() {
                        @Override
                        public boolean apply(Tag tag) {
                            // For input [tagA, null, dummy, tagB] the stored list is [tagA, tagB],
                            // so tagB's page index is 1, not 3.
                            return tag != null && !"dummy".equals(tag.getId());
                        }
                    }));

                    // A fresh adapter replaces the previous one on every change, and its pages
                    // follow the filtered list order.
                    TagVideoPagerAdapter adapter = new TagVideoPagerAdapter(
                            getSupportFragmentManager(), VideosActivity.this.tags);
                    mViewPager.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both requests are released here, including the PageRequest that setupTagFilter handed to
        // the tag filter.
        super.onDestroy();
        videoRepository.unsubscribe();
        resourceCategoryProvider.unsubscribe();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the filter's highlighted tag in step with swipes; position is the same index that
        // onTagSelected computes.
        mTagFilterView.setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getPageId() {
        // This id is also handed to the tag filter in setupTagFilter.
        return "VideoList";
    }
}
