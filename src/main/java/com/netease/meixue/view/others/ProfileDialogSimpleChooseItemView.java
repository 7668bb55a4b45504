/*
 * One row of the simple choice list: a label and an icon that is visible only while the row is
 * marked selected.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class ProfileDialogSimpleChooseItemView extends FrameLayout {

    @BindView(R.id.profile_edit_dialog_simple_item_text)
    TextView mTextView;

    @BindView(R.id.profile_edit_dialog_simple_item_selected_icon)
    ImageView mSelectedIcon;

    public ProfileDialogSimpleChooseItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_profile_dialog_simple_choose, this, true);
        ButterKnife.bind(this, this);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * Overrides View.setSelected without calling super, so only the icon changes; INVISIBLE keeps
     * its space so the label does not move.
     */
    @Override
    public void setSelected(boolean selected) {
        mSelectedIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
