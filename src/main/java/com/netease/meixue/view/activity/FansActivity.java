/*
 * Shows a FansFragment for one user, opened at a given position. The user id and position come
 * from the intent built by createIntent. The AccountComponent is created before super.onCreate and
 * cached, so the fragment can get it through getComponent().
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.view.fragment.FansFragment;

public class FansActivity extends BaseActivity implements ComponentProvider {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_POS = "extra_use_pos";

    private AccountComponent component;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    private String getFansUserId() {
        return getIntent().getStringExtra(EXTRA_USER_ID);
    }

    private int getPosition() {
        // Falls back to 0 when the intent has no position extra.
        return getIntent().getIntExtra(EXTRA_USER_POS, 0);
    }

    public static Intent createIntent(Context context, String userId, Integer pos) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_POS, pos);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate recreates any saved fragment that asks
        // for it.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        // The intent values are passed to the fragment only on first creation. A restored fragment
        // keeps the values it had.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, FansFragment.newInstance(getFansUserId(), getPosition()));
        }
    }

    private void initComponent() {
        component = DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public AccountComponent getActivityComponent() {
        return component;
    }
}
