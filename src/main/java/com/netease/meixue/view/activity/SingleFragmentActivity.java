/*
 * Base activity that places one fragment, supplied by createFragment, into the base layout's
 * content container.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.netease.meixue.R;

public abstract class SingleFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a restore, the fragment manager brings the fragment back itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.layout_content_base, createFragment());
        }
    }

    public abstract Fragment createFragment();
}
