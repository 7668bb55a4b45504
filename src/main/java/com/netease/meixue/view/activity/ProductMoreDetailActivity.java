/*
 * Shows ProductMoreDetailFragment for a product and builds a Dagger ProductComponent from the
 * product id so that fragment can inject its dependencies. The product and the chosen SKU travel
 * as Parcelable extras and are passed into the fragment on a fresh start. getPageId reports this
 * screen as "FullIntro".
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerProductComponent;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.view.fragment.ProductMoreDetailFragment;

public class ProductMoreDetailActivity extends BaseActivity implements ComponentProvider {
    private ProductComponent productComponent;

    @Override
    public Object getComponent() {
        return getProductComponent();
    }

    @Override
    public String getPageId() {
        return "FullIntro";
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The extra keys are snake_case and differ from ProductActivity's keys, so intents for the two
     * screens can't be swapped.
     */
    public static Intent newIntent(Context context, String productId, ProductV2 productV2, SkuDetail selectedSku) {
        Intent intent = new Intent(context, ProductMoreDetailActivity.class);
        intent.putExtra("product_id_extra_key", productId);
        intent.putExtra("product_v2_extra_key", productV2);
        intent.putExtra("selected_sku_extra_key", selectedSku);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, because restored fragments may ask for
        // it during that call.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        ButterKnife.bind(this);

        // Only on a fresh start; on recreation the restored fragment keeps its own arguments, so
        // the extras are not read again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ProductV2 productV2 = intent.getParcelableExtra("product_v2_extra_key");
            SkuDetail selectedSku = intent.getParcelableExtra("selected_sku_extra_key");
            String productId = intent.getStringExtra("product_id_extra_key");
            ProductMoreDetailFragment fragment = ProductMoreDetailFragment.newInstance(productId, productV2, selectedSku);
            addFragment(R.id.fragmentContainer, fragment);
            setSelectedFragment(fragment);
        }
    }

    private void initComponent() {
        // Reads the same key that newIntent wrote the product id under.
        String productId = getIntent().getStringExtra("product_id_extra_key");

        productComponent = DaggerProductComponent.builder()
                .initialize(getApplicationComponent())
                .dataModule(new DataModule(productId))
                .productRepositoryModule(new ProductRepositoryModule())
                .build();
    }

    public ProductComponent getProductComponent() {
        return productComponent;
    }
}
