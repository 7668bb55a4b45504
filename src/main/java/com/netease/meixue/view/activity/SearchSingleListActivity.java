/*
 * Shows search results for one content type in a single fragment container. The fragment is chosen
 * by an int in the Intent extras. The search component is built before super.onCreate and handed
 * out through getComponent, so the hosted fragment can get its dependencies from it.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerSearchComponent;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.search.resultpage.SearchRepoFragment;
import com.netease.meixue.search.resultpage.SearchVideoFragment;

public class SearchSingleListActivity extends BaseActivity implements ComponentProvider{

    private SearchComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so it exists when restored fragments ask for it.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        Bundle bundle = getIntent().getExtras();

        // Without extras nothing is added and the container stays empty.
        if (bundle != null) {
            if (savedInstanceState == null) {
                // getInt yields 0 when the key is missing. A value of 3 picks SearchRepoFragment
                // and 20 picks SearchVideoFragment. Any other value, including 0, leaves the
                // container empty.
                int type = bundle.getInt("extra_key_search_type");
                if (type == 3) {
                    // The whole extras bundle is passed on, so the fragment sees the type and any
                    // other values the caller supplied.
                    SearchRepoFragment searchRepoFragment = SearchRepoFragment.newInstance(bundle);
                    addFragment(R.id.fragmentContainer, searchRepoFragment);
                } else if (type == 20) {
                    SearchVideoFragment searchVideoFragment = SearchVideoFragment.newInstance(bundle);
                    addFragment(R.id.fragmentContainer, searchVideoFragment);
                }

            }
        }
    }

    private void initComponent() {
        component = DaggerSearchComponent.builder()
                .initialize(getApplicationComponent())
                .useCaseModule(new UseCaseModule())
                .activityModule(getActivityModule())
                .build();
    }

    public SearchComponent getComponent16() {
        return component;
    }

    @Override
    public Object getComponent() {
        return getComponent16();
    }
}
