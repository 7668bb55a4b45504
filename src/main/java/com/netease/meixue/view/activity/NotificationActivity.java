/*
 * Hosts a ReceivedNotificationFragment and exposes an AccountComponent through ComponentProvider.
 * The component is built from the application component, the activity module and a new
 * DataModule2. It is stored for the activity's lifetime, and getComponent and getAccountComponent
 * both return that same instance.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;

public class NotificationActivity extends BaseActivity implements ComponentProvider {

    private AccountComponent component;

    @Override
    public Object getComponent() {
        return getAccountComponent();
    }



    @Override protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that fragments restored during that call can already
        // obtain the component.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // Adds the fragment only on a fresh start; after recreation the restored fragment is kept
        // instead of adding a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new ReceivedNotificationFragment());
        }
    }

    private void initComponent() {
        DataModule2 notificationModule = new DataModule2();
        component = DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .dataModule2(notificationModule)
                .build();
    }

    public AccountComponent getAccountComponent() {
        return component;
    }

}
