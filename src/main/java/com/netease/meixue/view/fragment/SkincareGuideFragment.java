/*
 * Shows skincare guide categories as tabs over a ViewPager, with one page per IdNamePair from
 * PairListPresenter. Dagger injects the presenter in onAttach, onCreate registers this fragment as
 * its view, and onCreateView binds the tab layout and pager. The list is requested only when the
 * fragment is both visible and marked visible to the user, through loadData called from onResume
 * and setUserVisibleHint. The presenter answers through showList or showError. onDestroyView
 * unsubscribes the presenter and re-arms the one-time load for the next view.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.SkincareGuidePagerAdapter;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.presenter.PairListPresenter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@PageInfo(pageId = "SkinCare")
public class SkincareGuideFragment extends BaseTrackingFragment implements PairListPresenter.PairListView{

    @Inject
    PairListPresenter presenter;

    @BindView(R.id.tab_layout)
    ScrollTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private SkincareGuidePagerAdapter adapter;

    /**
     * Starts true and is set false after a fetch, and is set back when the view is destroyed, so
     * the list is requested at most once per view.
     */
    private boolean needsDataLoad = true;
    /**
     * Mirrors the last setUserVisibleHint value. It starts false, so nothing loads until the hint
     * has been set to true.
     */
    private boolean visibleToUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.activity_skincare_guide, container, false);
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SkincareGuidePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Only page selection is used. It reports the 1-based tab index, so selecting the first
        // page sends LocationValue 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackEvent("OnColumnTag", com.google.common.collect.ImmutableMap.of(
                        "LocationValue", String.valueOf(position + 1)
                ));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreate, where presenter.setView
        // needs the injected presenter.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
        // Called both here and from onResume because either may come last. The flags in loadData
        // keep the request to one.
        loadData();
    }

    private void loadData() {
        // isVisible needs the view to be attached and shown, so a hint that arrives before
        // onCreateView does nothing and onResume tries again.
        if (needsDataLoad && isVisible() && visibleToUser) {
            presenter.loadList();
            needsDataLoad = false;
        }
    }

    @Override
    public void showList(List<IdNamePair> list) {
        // An empty or missing list leaves the current tabs and pages unchanged.
        if (!StringUtils2.isNotEmpty(list)) {
            return;
        }

        // With fewer than two categories the tab strip is hidden, leaving a single page.
        tabLayout.setVisibility(list.size() < 2 ? View.GONE : View.VISIBLE);

        adapter.setItems(list);
        // Keeps every page alive: 4 categories give a limit of 3, so swiping never recreates a
        // page's fragment.
        viewPager.setOffscreenPageLimit(list.size() - 1);

        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(list.size() < 2 ? View.GONE : View.VISIBLE);

        selectTab(list);
    }

    @Override
    public void showError(Throwable error) {
        if (error != null) {
            ToastManager.getInstance().show(error.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
        needsDataLoad = true;
    }


    private void selectTab(List<IdNamePair> list) {
        if (list == null) {
            return;
        }

        // The tab to open comes from the key_tab_id argument. When it is absent or matches no id,
        // the first page stays selected. For ids [a, b, c] and key_tab_id b, index becomes 1.
        final String targetId = getArguments() == null ? null : getArguments().getString("key_tab_id");
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            IdNamePair idNamePair = list.get(i);
            if (idNamePair != null && idNamePair.id != null && idNamePair.id.equals(targetId)) {
                index = i;
                break;
            }
        }

        viewPager.setCurrentItem(index);
    }

    protected void trackEvent(String event, Map<String, String> attributes) {
        // Events are filed under getPageId, the same SkinCare id as the PageInfo annotation.
        AnalyticsTracker.trackEventWithAttrs(event, getPageId(), null, attributes);
    }

    @Override
    public String getPageId() {
        return "SkinCare";
    }
}
