/*
 * Hosts a DummyUploadImageFragment and owns the dependency component that the fragment can fetch
 * through getComponent. onCreate sets the layout and builds the component, and it adds the
 * fragment only on a fresh start.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerUploadImageComponent;
import com.netease.meixue.di.component.DummyUploadImageComponent;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.view.fragment.DummyUploadImageFragment;

import java.util.ArrayList;

public class DummyPhotoUploadActivity extends BaseActivity implements ComponentProvider {

    private DummyUploadImageComponent activityComponent;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DummyPhotoUploadActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The only part of this layout used here is the fragmentContainer id.
        setContentView(R.layout.activity_user_profile);

        initInjector();

        // After recreation the fragment manager restores the earlier fragment, so adding a new one
        // here would create a duplicate.
        if (savedInstance == null) {
            DummyUploadImageFragment fragment = new DummyUploadImageFragment();
            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    public DummyUploadImageComponent getActivityComponent() {
        return activityComponent;
    }

    /**
     * Must run before anything calls getComponent, which otherwise returns null. The image
     * repository module is given a new empty list.
     */
    private void initInjector() {
        activityComponent = DaggerUploadImageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .imgRepositoryModule(new ImgRepositoryModule(new ArrayList<>()))
                .build();
    }
}
