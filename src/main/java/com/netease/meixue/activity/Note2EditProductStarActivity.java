package com.netease.meixue.activity;

import android.os.Bundle;

import com.netease.meixue.fragment.Note2EditStarDialogFragment;
import com.netease.meixue.view.activity.BaseActivity;

/**
 * Shows the star-rating dialog of the note editor on its own. The intent extras (key_product,
 * key_sku, key_star_count, key_price, key_from, ...) become the dialog's arguments; dismissing
 * the dialog closes this activity.
 */
public class Note2EditProductStarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Note2EditStarDialogFragment fragment = new Note2EditStarDialogFragment();
            fragment.setArguments(getIntent().getExtras());
            fragment.show(getSupportFragmentManager(), "note2_edit_star");
        }
    }
}
