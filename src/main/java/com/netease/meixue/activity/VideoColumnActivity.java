/*
 * Hosts a video column fragment, passing the tag id extra from the launching intent as its
 * argument. Unlike the product screens, it sets no toolbar.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.fragment.VideoColumnFragment;
import com.netease.meixue.view.activity.BaseActivity;

public class VideoColumnActivity extends BaseActivity {

    public static Intent createIntent(Context context, String tagId) {
        Intent intent = new Intent(context, VideoColumnActivity.class);
        intent.putExtra("key_tag_id", tagId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // Adding the fragment only on first creation avoids duplicating the one the framework
        // restores.
        if (savedInstanceState == null) {
            VideoColumnFragment fragment = new VideoColumnFragment();
            Bundle args = new Bundle();
            args.putString("key_tag_id", getIntent().getStringExtra("key_tag_id"));
            fragment.setArguments(args);
            addFragmentAllowingStateLoss(R.id.fragmentContainer, fragment);
        }
    }
}
