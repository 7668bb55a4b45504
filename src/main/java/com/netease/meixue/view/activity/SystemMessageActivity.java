/*
 * Hosts the received system message list in one fragment container and hands an AccountComponent
 * to it through ComponentProvider. The component is built before the superclass onCreate runs,
 * from the application component, the activity module and a new DataModule2.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;

public class SystemMessageActivity extends BaseActivity implements ComponentProvider {

    private AccountComponent component;

    public AccountComponent getAccountComponent() {
        return component;
    }

    @Override
    public Object getComponent() {
        return getAccountComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new ReceivedSystemMessageFragment());
        }
    }

    private void initComponent() {
        DataModule2 module = new DataModule2();
        component = DaggerMeixueComponent.builder().initialize(getApplicationComponent()).initialize(getActivityModule()).dataModule2(module).build();
    }
}
