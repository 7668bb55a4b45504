/*
 * Hosts FeedbackOrderFragment for an optional order id and lets a registered BackHandler veto
 * leaving the screen. The id travels from the Intent extra "orderIdExtraKey" to the fragment
 * argument "orderIdArgument". Both the system back key and the toolbar home button consult the
 * handler: handleBackPress returning true lets the normal back action go ahead, while false keeps
 * the user on the page. The handler is null until setBackPressHandler is called, and with none set
 * both paths behave as in BaseActivity.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.view.fragment.FeedbackOrderFragment;

@PageInfo(pageId = "ShopFeedback")
public class FeedbackOrderActivity extends BaseActivity implements ComponentProvider {
    private AccountComponent component;
    private BackHandler backPressHandler;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FeedbackOrderActivity.class);
        intent.putExtra("orderIdExtraKey", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, so getComponent already returns it while
        // the base class is being created.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        if(savedInstanceState == null) {
            FeedbackOrderFragment fragment = new FeedbackOrderFragment();

            Bundle args = null;
            // With no order id, no Bundle is built and setArguments is not called at all.
            if(getIntent().hasExtra("orderIdExtraKey")) {
                args = new Bundle();
                args.putString("orderIdArgument", getIntent().getStringExtra("orderIdExtraKey"));
            }

            if(args != null) {
                fragment.setArguments(args);
            }

            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here, returning true, only when a handler is set and refuses. In every
        // other case the item goes to the base class.
        if(item.getItemId() == android.R.id.home && backPressHandler != null) {
            if(!backPressHandler.handleBackPress()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initComponent() {
        component = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    /**
     * This replaces any earlier handler; passing null restores the default back behavior.
     */
    public void setBackPressHandler(BackHandler backHandler) {
        this.backPressHandler = backHandler;
    }

    @Override
    public void onBackPressed() {
        // A handler that returns false leaves the activity on screen, and one that returns true
        // lets the default back press run.
        if(backPressHandler != null) {
            if(backPressHandler.handleBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public AccountComponent getActivityComponent() {
        return component;
    }
}
