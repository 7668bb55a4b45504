/*
 * Shows a HomeFollowFragment for the user id passed in the "user_id" extra. As a
 * ComponentProvider, it builds a MyCollectionComponent from that same id. The component is built
 * before super.onCreate. The fragment is added only on a fresh start, so a recreated activity
 * keeps its restored fragment.
 */
package com.netease.meixue.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.CollectionComponentImpl;
import com.netease.meixue.di.component.MyCollectionComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;

public class UserDynamicActivity extends BaseActivity implements ComponentProvider {

    private MyCollectionComponent userComponent;

    @Override
    public Object getComponent() {
        return getUserComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built first so that getComponent already returns the component when super.onCreate
        // restores any saved fragments.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, HomeFollowFragment.newInstance(1, getIntent().getStringExtra("user_id")));
        }
    }

    private void initComponent() {
        Intent intent = getIntent();
        String userId = intent.getStringExtra("user_id");
        DataModule2 subIdModule = new DataModule2(userId);
        userComponent = CollectionComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .dataModule2(subIdModule)
                .build();
    }

    public MyCollectionComponent getUserComponent() {
        return userComponent;
    }
}
