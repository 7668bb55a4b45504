/*
 * Epoxy holder with a single hint TextView, whose text showHint sets from a string resource id
 * once bindView has run.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;

public class AnswerSlideHintHolder extends EpoxyHolder {
    @BindView(R.id.answer_slide_hint_text) TextView mHintText;

    @Override protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void showHint(int hint) {
        // The int goes to TextView.setText(int), so it must be a string resource id; an id with no
        // string resource throws Resources.NotFoundException.
        mHintText.setText(hint);
    }
}
