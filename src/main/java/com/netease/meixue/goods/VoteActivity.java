/*
 * Hosts VoteFragment in a generic container layout with a visible toolbar, a bottom line and the
 * vote title; newIntent builds the plain intent that starts it.
 */
package com.netease.meixue.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.BaseActivity;

public class VoteActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, VoteActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);
        showToolbarBottomLine(true);
        setToolbarTitle(R.string.goods_vote_title);

        // The fragment is added only on first creation. After recreation the restored fragment is
        // kept, so no duplicate is stacked.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new VoteFragment());
        }
    }

}
