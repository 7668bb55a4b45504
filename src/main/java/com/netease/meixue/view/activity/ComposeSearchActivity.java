/*
 * Opens the combined search screen. It builds a search injection component, sets a
 * single-container layout and adds a ComposeSearchFragment to it. Fragments reach the component
 * through getComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.internal.di.ComponentProvider;
import com.netease.meixue.internal.di.components.SearchComponentBuilder;
import com.netease.meixue.internal.di.components.SearchFragmentComponent;
import com.netease.meixue.internal.di.modules.SearchModule;
import com.netease.meixue.view.fragment.ComposeSearchFragment;

public class ComposeSearchActivity extends BaseActivity implements ComponentProvider {

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ComposeSearchActivity.class);
    }

    /**
     * Set in initComponent and returned unchanged by getActivityComponent and getComponent.
     */
    private SearchFragmentComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, because restored fragments are recreated inside it and may
        // ask for the component then.
        initComponent();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            ComposeSearchFragment composeSearchFragment = new ComposeSearchFragment();
            addFragment(R.id.fragmentContainer, composeSearchFragment);
        }
    }

    private void initComponent() {
        component = SearchComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .searchModule(new SearchModule())
                .activityModule(getActivityModule())
                .build();
    }

    public SearchFragmentComponent getActivityComponent() {
        return component;
    }
}
