/*
 * Shows the follow list of one user, whose id arrives as the "extra_user_id" extra. That id is
 * read twice: once to build DataModule2 for the AccountComponent and once to create
 * FollowsFragment. Both therefore see the same value, which is null if the caller left it out. The
 * page reports "MyFollowList" as its id through getPageId.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.view.fragment.FollowsFragment;

public class FollowsActivity extends BaseActivity implements ComponentProvider {
    private AccountComponent component;
    @Override
    public Object getComponent() {
        return getActivityComponent();
    }


    public static Intent createIntent(String userId, Context context) {
        Intent intent = new Intent(context, FollowsActivity.class);
        intent.putExtra("extra_user_id", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here the component is built only after super.onCreate and setContentView, and
        // getComponent returns null before that point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        initComponent();

        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, FollowsFragment.newInstance(getIntent().getStringExtra("extra_user_id")));
        }
    }

    private void initComponent() {
        DataModule2 dataModule2 = new DataModule2(getIntent().getStringExtra("extra_user_id"));
        component = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .dataModule2(dataModule2)
                .build();
    }

    public AccountComponent getActivityComponent() {
        return component;
    }

    @Override
    public String getPageId() {
        return "MyFollowList";
    }
}
