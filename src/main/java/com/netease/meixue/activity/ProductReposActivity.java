/*
 * Hosts a product repos fragment under a titled toolbar. The product id and SKU key extras from
 * the launching intent become the fragment's arguments.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.fragment.ProductReposFragment;
import com.netease.meixue.view.activity.BaseActivity;

public class ProductReposActivity extends BaseActivity {

    /**
     * These extra keys must match the ones onCreate reads and passes on to the fragment.
     */
    public static Intent createIntent(Context context, String productId, String skuKey) {
        Intent intent = new Intent(context, ProductReposActivity.class);
        intent.putExtra("key_product_id", productId);
        intent.putExtra("key_sku_key", skuKey);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_product_repos);

        // On recreation the framework restores the fragment that was already added, so creating it
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            ProductReposFragment fragment = new ProductReposFragment();
            Bundle args = new Bundle();
            args.putString("key_product_id", getIntent().getStringExtra("key_product_id"));
            args.putString("key_sku_key", getIntent().getStringExtra("key_sku_key"));
            fragment.setArguments(args);
            addFragmentAllowingStateLoss(R.id.fragmentContainer, fragment);
        }
    }
}
