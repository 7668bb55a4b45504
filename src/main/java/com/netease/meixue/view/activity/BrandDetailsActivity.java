/*
 * Hosts BrandDetailsFragment for one brand and builds a BrandComponent from the brand id extra;
 * fragments reach that component through getComponent. createIntent stores the brand id and, when
 * one is given and non-empty, a source id. onCreate builds the component first, then sets the tag
 * layout and adds the fragment only on first creation.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.BrandComponent;
import com.netease.meixue.di.component.DaggerBrandComponent;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.view.fragment.BrandDetailsFragment;

public class BrandDetailsActivity extends BaseActivity implements ComponentProvider {
    private BrandComponent component;

    @Override
    public Object getComponent() {
        return getBrandComponent();
    }

    public static Intent createIntent(Context context, String brandId) {
        Intent intent = new Intent(context, BrandDetailsActivity.class);
        intent.putExtra("brandIdExtraKey", brandId);
        return intent;
    }

    /**
     * A null or empty srcId is left out of the intent, so readers see that extra as absent rather
     * than blank.
     */
    public static Intent createIntent(Context context, String brandId, String srcId) {
        Intent intent = new Intent(context, BrandDetailsActivity.class);
        intent.putExtra("brandIdExtraKey", brandId);
        if (!TextUtils.isEmpty(srcId)) {
            intent.putExtra("srcIdExtraKey", srcId);
        }
        return intent;
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_base_toolbar_overlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, which can recreate saved fragments that
        // ask for it.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_layout);
        if (savedInstanceState == null) {
            addFragment(R.id.container, new BrandDetailsFragment());
        }
    }

    private void initComponent() {
        // If the extra is missing, brandId is null and is passed to BrandModule as is.
        String brandId = getIntent().getStringExtra("brandIdExtraKey");
        component = DaggerBrandComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .brandModule(new BrandModule(brandId))
                .build();
    }

    public BrandComponent getBrandComponent() {
        return component;
    }
}
