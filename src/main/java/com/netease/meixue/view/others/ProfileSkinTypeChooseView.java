/*
 * A five-option skin type picker inflated from its own layout and bound with ButterKnife. Tapping
 * an option calls setItemStatus. That method highlights the option, hides the other options'
 * selection labels, enables the confirm button and stores the option's skin type code. Confirm
 * then reports the code and its localized name to the listener. toSkinType, toItemIndex and
 * getSkinTypeName share one mapping between list position and code. Positions 3 and 4 map to codes
 * 5 and 4, so the code is not simply position + 1.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.web.SimpleWebActivity;

import java.util.List;

public class ProfileSkinTypeChooseView extends LinearLayout {
    @BindView(R.id.skin_type_dialog_guide)
    View mGuideText;
    @BindView(R.id.skin_type_dialog_confirm)
    View mConfirm;

    /**
     * The order of these ids is the list position order that setItemStatus and toSkinType use, and
     * the same holds for mItemTexts and mSelectedLabels. All three lists must stay in step.
     */
    @BindViews({R.id.skin_type_dialog_dry, R.id.skin_type_dialog_mix_dry, R.id.skin_type_dialog_mid, R.id.skin_type_dialog_oil, R.id.skin_type_dialog_mix_oil})
    List<View> mItemContainers;

    @BindViews({R.id.skin_type_dialog_dry_text, R.id.skin_type_dialog_mix_dry_text, R.id.skin_type_dialog_mid_text,
            R.id.skin_type_dialog_oil_text, R.id.skin_type_dialog_mix_oil_text})
    List<TextView> mItemTexts;

    @BindViews({R.id.skin_type_dialog_dry_s_label, R.id.skin_type_dialog_mix_dry_s_label, R.id.skin_type_dialog_mid_s_label,
            R.id.skin_type_dialog_oil_s_label, R.id.skin_type_dialog_mix_oil_s_label})
    List<View> mSelectedLabels;

    private OnSkinTypeSelectedListener listener;
    /**
     * Holds a skin type code from toSkinType, not a list position. It stays 0 until an option is
     * chosen, and getSkinTypeName maps 0 to the unknown name.
     */
    private int selectedIndex = 0;
    private int normalColor = Color.parseColor("#444444");
    private int selectedColor;

    public ProfileSkinTypeChooseView(Context context) {
        super(context);
        init();
    }

    /**
     * ButterKnife.bind must run after inflation so that the lists are filled before the loop
     * attaches click listeners. The loop assumes exactly five containers.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_skin_type_choose, this, true);
        ButterKnife.bind(this, this);

        selectedColor = ContextCompat.getColor(getContext(), R.color.colorAssist);

        for (int i = 0; i < 5; i ++) {
            // A final copy of i is needed so that each listener keeps its own position.
            final int index = i;
            mItemContainers.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemStatus(index);
                }
            });
        }
    }

    public void setListener(OnSkinTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a list position, not a skin type code; callers that hold a code convert it with
     * toItemIndex first. A position outside 0..4 stores code 0 and resets all five options, and it
     * leaves the confirm button as it was.
     */
    public void setItemStatus(int position) {
        this.selectedIndex = toSkinType(position);
        if (position >= 0 && position < 5) {
            mItemTexts.get(position).setTextColor(selectedColor);
            mItemTexts.get(position).setBackgroundResource(R.drawable.shape_skin_type_bg_selected);
            mSelectedLabels.get(position).setVisibility(VISIBLE);

            mConfirm.setBackgroundResource(R.drawable.shape_skin_type_dialog_enable_btn_bg);
            mConfirm.setEnabled(true);
        }

        for (int i = 0; i < 5; i++) {
            if (i != position) {
                mItemTexts.get(i).setTextColor(normalColor);
                mItemTexts.get(i).setBackgroundResource(R.drawable.shape_skin_type_bg_normal);
                mSelectedLabels.get(i).setVisibility(GONE);
            }
        }
    }

    @OnClick(R.id.skin_type_dialog_confirm)
    public void onConfirm() {
        if (listener != null) {
            listener.onSkinTypeSelected(getSkinTypeName(selectedIndex), selectedIndex);
        }
    }

    @OnClick(R.id.skin_type_dialog_guide)
    public void onGuide() {
        Intent intent = SimpleWebActivity.createIntent(getContext(), "https://m.app.example/webview/skintest", null);
        getContext().startActivity(intent);
    }

    // Maps a list position to its skin type code
    public int toSkinType(int itemIndex) {
        int type = 0;

        switch (itemIndex) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 4;
                break;
            default:
                type = 0;
        }
        return type;
    }

    // Maps a skin type code back to its list position, -1 if unknown
    public int toItemIndex(int skinType) {
        // Code 0 and any other unlisted code fall through and return -1.
        int position = -1;
        switch (skinType) {
            case 1:
                position = 0;
                break;
            case 2:
                position = 1;
                break;
            case 3:
                position = 2;
                break;
            case 5:
                position = 3;
                break;
            case 4:
                position = 4;
                break;
        }
        return position;
    }

    /**
     * Takes a skin type code, not a list position. For example, 5 gives the oily name and 4 gives
     * the combination-oily name.
     */
    public String getSkinTypeName(int skinType) {
        String name;

        switch (skinType) {
            case 1:
                name = getContext().getString(R.string.skin_type_dry);
                break;
            case 2:
                name = getContext().getString(R.string.skin_type_mix_dry);
                break;
            case 3:
                name = getContext().getString(R.string.skin_type_mid);
                break;
            case 5:
                name = getContext().getString(R.string.skin_type_oil);
                break;
            case 4:
                name = getContext().getString(R.string.skin_type_mix_oil);
                break;
            default:
                name = getContext().getString(R.string.skin_type_unkonw);
                break;
        }
        return name;
    }

    public interface OnSkinTypeSelectedListener {
        void onSkinTypeSelected(String name, int type);
    }
}
