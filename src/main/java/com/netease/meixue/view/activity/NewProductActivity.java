/*
 * Hosts a NewProductFragment and supplies a ProductComponent through ComponentProvider. The
 * component is built once per activity instance, before super.onCreate. It therefore already
 * exists when fragments restored during that call look it up. getComponent and getProductComponent
 * both return this same instance.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerProductComponent;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.view.fragment.NewProductFragment;

public class NewProductActivity extends BaseActivity implements ComponentProvider {

    private ProductComponent component;

    @Override
    public Object getComponent() {
        return getProductComponent();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NewProductActivity.class);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // Adds the fragment only on a fresh start; on recreation the restored fragment is reused.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new NewProductFragment());
        }
    }

    private void initComponent() {
        // The DataModule is built with the fixed argument "0" rather than a value taken from the
        // intent.
        DataModule dataModule = new DataModule("0");
        component = DaggerProductComponent.builder()
                .appComponent(getApplicationComponent())
                .dataModule(dataModule)
                .build();
    }

    public ProductComponent getProductComponent() {
        return component;
    }
}
