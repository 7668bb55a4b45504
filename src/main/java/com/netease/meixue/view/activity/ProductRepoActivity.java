/*
 * Screen that hosts a ProductRepoFragment for the product id passed under PRODUCT_EXTRA_KEY. A
 * ProductRepoComponent is built before super.onCreate and kept in a field for fragments to fetch
 * through provideComponent or getComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.core.HasComponent;
import com.netease.meixue.di.core.components.DaggerProductRepoComponent;
import com.netease.meixue.di.core.components.ProductRepoComponent;
import com.netease.meixue.di.core.modules.ProductRepoModule;
import com.netease.meixue.view.fragment.ProductRepoFragment;

public class ProductRepoActivity extends BaseActivity
    implements HasComponent {
  private static final String PRODUCT_EXTRA_KEY = "product_extra_key";
  private ProductRepoComponent component;

  @Override
  public Object provideComponent() {
    return getComponent();
  }

  public static Intent newIntent(Context context, String productId) {
    Intent intent = new Intent(context, ProductRepoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(PRODUCT_EXTRA_KEY, productId);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Built before super.onCreate so fragments restored there already find the component.
    initComponent();
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_layout);

    Bundle bundle = getIntent().getExtras();

    // With no extras nothing is added and the container stays empty; with extras but no id, id is
    // null and is still passed to newInstance.
    if (bundle != null) {
      String id = bundle.getString(PRODUCT_EXTRA_KEY);

      // Skipped after a recreate because the fragment manager restores the existing fragment.
      if (savedInstanceState == null) {
        addFragment(R.id.fragmentContainer, ProductRepoFragment.newInstance(id));
      }
    }
  }

  private void initComponent() {
    component = DaggerProductRepoComponent.builder()
        .applicationComponent(getApplicationComponent())
        .productRepoModule(new ProductRepoModule())
        .build();
  }

  public ProductRepoComponent getComponent() {
    return component;
  }
}
