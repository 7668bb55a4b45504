/*
 * Hosts ProductSelectFragment and builds a Dagger ProductSelectComponent that fragments reach
 * through getComponent. The launching Intent's extras, including "use_position", become the
 * fragment's arguments unchanged. Back either pops the fragment back stack or closes the activity.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerProductSelectComponent;
import com.netease.meixue.di.component.ProductSelectComponent;
import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.view.fragment.ProductSelectFragment;

public class ProductSelectActivity extends BaseActivity implements ComponentProvider {

    private ProductSelectComponent selectComponent;

    @Override
    public Object getComponent() {
        return getProductSelectComponent();
    }

    /**
     * Uses position 1 by default; newIntentWithPosition lets the caller choose the value.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ProductSelectActivity.class);
        intent.putExtra("use_position", 1);
        return intent;
    }

    public static Intent newIntentWithPosition(Context context, int usePosition) {
        Intent intent = new Intent(context, ProductSelectActivity.class);
        intent.putExtra("use_position", usePosition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ProductSelectFragment fragment = new ProductSelectFragment();
            // The whole extras bundle becomes the fragment's arguments, so the fragment reads
            // "use_position" directly.
            fragment.setArguments(intent.getExtras());
            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    private void initComponent() {
        selectComponent = DaggerProductSelectComponent.builder()
                .initialize(getApplicationComponent())
                .dataModule(new DataModule(""))
                .build();
    }

    public ProductSelectComponent getProductSelectComponent() {
        return selectComponent;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With back-stack entries the superclass pops one; with none, or without a manager, the
        // activity finishes directly.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
