/*
 * Toolbar screen that takes its title from the ARG_KEY_TITLE extra, falling back to the
 * hot_articles string, and hosts an ArticleCollectionFragment.
 */
package com.netease.meixue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;

public class ArticleCollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setIsToolbarVisible(true);

        Intent intent = getIntent();
        // A null intent, a missing extra and an empty string all end in the fallback title,
        // because TextUtils.isEmpty treats null as empty.
        String fromIntent = intent == null ? "" : intent.getStringExtra("ARG_KEY_TITLE");

        setToolbarTitle(TextUtils.isEmpty(fromIntent) ? getResources().getString(R.string.hot_articles) : fromIntent);

        if (savedInstanceState == null) {
            addFragment(R.id.layout_content_base, new ArticleCollectionFragment());
        }
    }
}
