/*
 * Hosts a FeedBackAdviceFragment and gives it a phone number when the launching intent carries
 * one. An AccountComponent is created before super.onCreate and cached for getComponent(). The
 * fragment is added only on first creation.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.view.fragment.FeedBackAdviceFragment;

public class FeedBackAdviceActivity extends BaseActivity implements ComponentProvider {
    private static final String EXTRA_PHONE_NUMBER = "phoneNumberExtraKey";

    private AccountComponent component;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context, String phoneNumber) {
        // This overload reuses the plain intent and adds the number, which may be null.
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);

        return intent;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedBackAdviceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component has to be ready before super.onCreate, which recreates any saved fragments
        // that may request it.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        if (savedInstanceState == null) {
            FeedBackAdviceFragment fragment = new FeedBackAdviceFragment();

            // Arguments are created only when the extra exists. Without it, the fragment gets no
            // arguments at all, not an empty bundle.
            Bundle arguments = null;
            if (getIntent().hasExtra(EXTRA_PHONE_NUMBER)) {
                arguments = new Bundle();
                // "phoneNumberArgument" is the key under which the number is handed to the
                // fragment.
                arguments.putString("phoneNumberArgument", getIntent().getStringExtra(EXTRA_PHONE_NUMBER));
            }

            if (arguments != null) {
                fragment.setArguments(arguments);
            }

            addFragment(R.id.fragmentContainer, fragment);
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
