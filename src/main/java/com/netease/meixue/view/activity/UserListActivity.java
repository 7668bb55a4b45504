/*
 * Hosts a UserListFragment and provides an AccountComponent built from only the application
 * component and the activity module. The component is built after super.onCreate and
 * setContentView, so getComponent returns null until initComponent has run.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.view.Window;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.view.fragment.UserListFragment;

public class UserListActivity extends BaseActivity implements ComponentProvider {

    private AccountComponent userComponent;

    @Override
    public Object getComponent() {
        return getUserComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, and BaseActivity.onCreate
        // sets its base layout, which is why this call precedes it.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        initComponent();

        // A new fragment is added only when there is no saved state, so a recreated activity keeps
        // the fragment the framework restored.
        if (savedInstanceState == null) {
            UserListFragment fragment = new UserListFragment();
            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    private void initComponent() {
        userComponent = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public AccountComponent getUserComponent() {
        return userComponent;
    }
}
