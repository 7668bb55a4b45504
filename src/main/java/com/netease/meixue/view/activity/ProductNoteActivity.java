/*
 * Screen that hosts a ProductNoteFragment for one product whose id travels under the key
 * extra_product_id. The ProductComponent is built from that id before super.onCreate and kept in a
 * field for fragments to fetch through provideComponent or getComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.core.HasComponent;
import com.netease.meixue.di.core.components.DaggerProductComponent;
import com.netease.meixue.di.core.components.ProductComponent;
import com.netease.meixue.di.core.modules.ProductModule;
import com.netease.meixue.view.fragment.ProductNoteFragment;

public class ProductNoteActivity extends BaseActivity
    implements HasComponent {

  private ProductComponent component;

  @Override
  public Object provideComponent() {
    return getComponent();
  }

  public static Intent newIntent(Context context, String productId) {
    Intent intent = new Intent(context, ProductNoteActivity.class);
    intent.putExtra("extra_product_id", productId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so the component already exists when fragments restored during
    // super.onCreate ask for it; getIntent already works at this point.
    initComponent();
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_layout);

    // Only a fresh start adds the fragment, and a recreate reuses the restored one. It gets the
    // full intent extras, so it sees the product id under the same key.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      ProductNoteFragment fragment = new ProductNoteFragment();
      fragment.setArguments(intent.getExtras());
      addFragment(R.id.fragmentContainer, fragment);
    }
    setHomeAsUpEnabled(true);
    setTitle(R.string.product_note_list_title);
  }

  private void initComponent() {
    component = DaggerProductComponent.builder()
        .applicationComponent(getApplicationComponent())
        .productModule(new ProductModule(getIntent().getStringExtra("extra_product_id")))
        .build();
  }

  public ProductComponent getComponent() {
    return component;
  }
}
