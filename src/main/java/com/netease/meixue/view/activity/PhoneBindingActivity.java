/*
 * Shows the phone binding screen: it inflates its layout, binds views and turns on the toolbar
 * with the phone binding title, with no other logic.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.netease.meixue.R;

public class PhoneBindingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);
        ButterKnife.bind(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_phone_binding);
    }
}
