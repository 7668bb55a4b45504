/*
 * Hosts ProductDetailsFragment and builds a Dagger ProductComponent tied to the product id from
 * the launching Intent. Fragments reach the component through getComponent, which
 * ComponentProvider exposes. There are two entry intents: one carries sku, channel-link and
 * comment-list flags, and the other carries a pvid and an A/B test value.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerProductComponent;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.view.fragment.product.ProductDetailsFragment;

public class ProductActivity extends BaseActivity implements ComponentProvider {

    private ProductComponent productComponent;

    @Override
    public Object getComponent() {
        return getProductComponent();
    }

    /**
     * openCommentList is stored under "productJumpToNotes" and openChannelLink under
     * "productExpandChannelLink".
     */
    public static Intent newIntent(Context context, String productId, String skuId, boolean openChannelLink, boolean openCommentList) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("productIdExtraKey", productId);
        intent.putExtra("productJumpToNotes", openCommentList);
        intent.putExtra("skuIdExtraKey", skuId);
        intent.putExtra("productExpandChannelLink", openChannelLink);
        return intent;
    }

    /**
     * Only the id, pvid and A/B test extras are set; the sku and flag extras are absent from this
     * intent.
     */
    public static Intent newIntentWithPvid(Context context, String productId, String pvid, String abTest) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("productIdExtraKey", productId);
        intent.putExtra("abTestExtraKey", abTest);
        intent.putExtra("pvidExtraKey", pvid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, so fragments restored during that call can
        // already obtain it.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        ButterKnife.bind(this);

        // A new fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and this check avoids a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new ProductDetailsFragment());
        }
    }

    private void initComponent() {
        String productId = getIntent().getStringExtra("productIdExtraKey");

        productComponent = DaggerProductComponent.builder()
                .initialize(getApplicationComponent())
                .dataModule(new DataModule(productId))
                .productRepositoryModule(new ProductRepositoryModule())
                .build();
    }

    public ProductComponent getProductComponent() {
        return productComponent;
    }

    /**
     * The value is read from the Intent on each call, using the same key that initComponent uses.
     */
    public String getProductId() {
        return getIntent().getStringExtra("productIdExtraKey");
    }
}
