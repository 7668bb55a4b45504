/*
 * Hosts the compose search screen. It builds the Dagger SearchComponent before super.onCreate,
 * inflates the shared activity layout and adds a ComposeSearchFragment only on first creation,
 * since a restored activity gets its fragment back from saved state. getComponent exposes the
 * component so that the fragment can inject itself from it.
 */
package com.netease.meixue.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerSearchComponent;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.view.activity.BaseActivity;

public class ComposeSearchActivity extends BaseActivity implements ComponentProvider {

    public static Intent createIntent(Context context) {
        return new Intent(context, ComposeSearchActivity.class);
    }

    @Override
    public String getPageId() {
        return "Search";
    }

    private SearchComponent activityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, because restored fragments can be created during it and
        // ComposeSearchFragment fetches this component in its own onCreate.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        if (savedInstanceState == null) {
            ComposeSearchFragment fragment = new ComposeSearchFragment();
            addFragment(R.id.fragmentContainer, fragment);
        }
    }


    private void injectComponent() {
        // Combines the application component, a UseCaseModule as the search module and the
        // activity module into one SearchComponent, kept for the activity's lifetime.
        activityComponent = DaggerSearchComponent.builder()
                .component(getApplicationComponent())
                .searchModule(new UseCaseModule())
                .deprecatedModule(getActivityModule()).build();
    }

    public SearchComponent activityComponent() {
        return activityComponent;
    }

    @Override
    public Object getComponent() {
        return activityComponent();
    }
}
