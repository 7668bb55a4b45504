/*
 * Opens a screen that hosts FeedBackErrorResFragment. createIntent packs a type, an id and a
 * target name into the Intent, and onCreate copies the same three values, under the same keys,
 * into the fragment's arguments. An AccountComponent is built before the base onCreate runs and is
 * handed out through getComponent, so anything that asks this activity for its component gets that
 * instance.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.view.fragment.FeedBackErrorResFragment;

public class FeedBackErrorResActivity extends BaseActivity implements ComponentProvider {
    private AccountComponent component;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    /**
     * Start this activity with this intent, since onCreate reads exactly these three keys. A
     * missing type falls back to 0 there, and a missing id or name arrives as null.
     */
    public static Intent createIntent(Context context, int type, String id, String targetName) {
        final Intent intent = new Intent(context, FeedBackErrorResActivity.class);
        intent.putExtra("typeExtraKey", type);
        intent.putExtra("idExtraKey", id);
        intent.putExtra("nameExtraKey", targetName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, so it is already set while the base class
        // and any restored fragment are being created.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation; otherwise two would stack in the container.
        if(savedInstanceState == null) {
            String id = getIntent().getStringExtra("idExtraKey");
            int type = getIntent().getIntExtra("typeExtraKey", 0);
            String name = getIntent().getStringExtra("nameExtraKey");

            FeedBackErrorResFragment fragment = new FeedBackErrorResFragment();

            Bundle args = new Bundle();
            args.putString("idExtraKey", id);
            args.putInt("typeExtraKey", type);
            args.putString("nameExtraKey", name);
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
