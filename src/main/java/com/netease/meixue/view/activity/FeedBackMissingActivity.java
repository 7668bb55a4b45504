/*
 * Opens a screen that hosts FeedBackMissingFragment and passes it a brand name and a product name.
 * createIntent stores them under the "...Extra" intent keys, and onCreate moves them into fragment
 * arguments under different keys, "brandNameArg" and "productNameArg", so the fragment side reads
 * the Arg names, not the Extra names. The AccountComponent is built before the base onCreate and
 * is exposed through getComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.view.fragment.FeedBackMissingFragment;

public class FeedBackMissingActivity extends BaseActivity implements ComponentProvider {

    private AccountComponent component;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context, String brandName, String productName) {
        final Intent intent = new Intent(context, FeedBackMissingActivity.class);
        intent.putExtra("brandNameExtra", brandName);
        intent.putExtra("productNameExtra", productName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built ahead of super.onCreate so it exists before the base class runs.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        // The fragment is added only on first creation; after recreation the fragment manager
        // brings back the existing one.
        if(savedInstanceState == null) {
            // Either name is null if the caller left it out, and it is passed on unchanged.
            String brand = getIntent().getStringExtra("brandNameExtra");
            String productName = getIntent().getStringExtra("productNameExtra");

            FeedBackMissingFragment fragment = new FeedBackMissingFragment();

            Bundle args = new Bundle();
            args.putString("brandNameArg", brand);
            args.putString("productNameArg", productName);
            fragment.setArguments(args);

            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    private void initComponent() {
        component = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public AccountComponent getActivityComponent() {
        return component;
    }
}
