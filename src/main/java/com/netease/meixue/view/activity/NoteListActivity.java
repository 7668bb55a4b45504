/*
 * Hosts a NoteListFragment in a plain container layout and hands out an AppComponent, built from
 * the application component and base module, through ComponentProvider.getComponent.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.internal.di.ComponentProvider;
import com.netease.meixue.internal.di.components.AppComponent;
import com.netease.meixue.internal.di.components.AppComponentBuilder;
import com.netease.meixue.view.fragment.NoteListFragment;

public class NoteListActivity extends BaseActivity implements ComponentProvider {

    private AppComponent component;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because restored fragments are reattached inside it and may
        // ask for the component then.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // Only on a fresh start; after recreation the framework restores the existing fragment,
        // and adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new NoteListFragment());
        }
    }

    private void initComponent() {
        component = AppComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .baseModule(getBaseModule()).build();
    }

    public AppComponent getActivityComponent() {
        return component;
    }

}
