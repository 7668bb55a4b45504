/*
 * Shows the user's collections in a tab layout over a pager, with four tab titles that each carry
 * a count (repo, note, video, answer). onCreate binds the views, injects the presenter through a
 * freshly built component, attaches itself as the presenter's view, and installs the pager
 * adapter. It then sets zero counts before calling loadData, which asks the presenter to load the
 * real counts. setTabTitles is public so new counts can be applied later. The presenter's start,
 * stop and destroy calls are driven from onResume, onPause and onDestroy.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.MyCollectionPagerAdapter;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.CollectionComponentImpl;
import com.netease.meixue.di.component.MyCollectionComponent;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.presenter.MyCollectionPresenter;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import javax.inject.Inject;

public class MyCollectionActivity extends BaseActivity implements ComponentProvider {

    @BindView(R.id.my_collection_tab_layout)
    ScrollTabLayout mTabLayout;
    @BindView(R.id.my_collection_viewPager)
    ViewPager mViewPager;

    @Inject
    MyCollectionPresenter presenter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_my_collection);
        // Binding must follow setContentView so the pager and tab layout exist, and injection must
        // precede attachView so presenter is non-null.
        ButterKnife.bind(this);
        buildComponent().injectMyCollectionActivity(this);
        presenter.attachView(this);
        // Keeps pages up to two positions away from the current one alive. For example, with four
        // pages, all four stay created while index 1 or 2 is shown.
        mViewPager.setOffscreenPageLimit(2);
        MyCollectionPagerAdapter adapter = new MyCollectionPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // Zero counts give the tabs readable titles at once, before the presenter's load
        // completes.
        setTabTitles(0,0,0,0);
        loadData();
    }

    public void loadData() {
        presenter.loadFavorCounts();
    }

    /**
     * Each count goes through formatLimitedCount with a limit of 100 before filling its string
     * template, and the four titles are passed to setTitle in tab order.
     */
    public void setTabTitles(int reposCount, int notesCount, int videosCount, int answersCount) {
        String repos = getString(R.string.repo_tab_template,
            StringUtils.formatLimitedCount(this, reposCount,100));
        String notes = getString(R.string.note_collect_tab_template,
            StringUtils.formatLimitedCount(this, notesCount, 100));
        String videos = getString(R.string.video_tab_template,
            StringUtils.formatLimitedCount(this, videosCount, 100));
        String answers = getString(R.string.answer_tab_template,
            StringUtils.formatLimitedCount(this, answersCount, 100));
        mTabLayout.setTitle(repos,notes,videos,answers);
    }

    /**
     * No caching: every call builds a new component, so onCreate and each getComponent caller
     * receive separate instances.
     */
    public MyCollectionComponent buildComponent() {
        return CollectionComponentImpl.builder()
                .appComponent(getApplicationComponent())
                .followModule(new FollowModule())
                .build();
    }

    @Override
    public Object getComponent() {
        return buildComponent();
    }

    /**
     * The presenter's onStart and onStop are tied to resume and pause, not to the activity's own
     * onStart and onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
