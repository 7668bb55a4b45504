/*
 * Entry screen for incoming link URIs: it hands the intent's data URI to PushRouter.open with the
 * application context and finishes itself.
 */
package com.netease.meixue.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.BaseActivity;

public class RouterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.router_activity);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return;
        }
        // Without a data URI it returns early and stays open on router_activity; otherwise finish
        // is requested before opening the target.
        finish();
        PushRouter.open(AndroidApplication.me, uri.toString());
    }

}
