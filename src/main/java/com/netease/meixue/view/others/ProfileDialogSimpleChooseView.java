/*
 * Stacks one tappable row per label inside a container; a tap marks that row and clears the
 * others, then reports the label and its numeric code to an OnValueSelectedListener.
 * setupContentSkinTypeDefault and setupContentGenderDefault set dataType, build a map from label
 * to code, and preselect the label of the current value; addItems creates the rows. The tap
 * handler picks the map by dataType, so rows added through setupItems or addItems alone report
 * nothing.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.ProfileLabelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileDialogSimpleChooseView extends LinearLayout {

    private OnValueSelectedListener listener;

    @BindView(R.id.profile_edit_simple_choose_container)
    LinearLayout mContainer;

    /**
     * Stays 0 until a setupContent method runs, and only 2 or 3 lead to a callback.
     */
    private int dataType;

    /**
     * itemKeys keeps row order for the tap loop, while itemViews finds a row by its label; a
     * repeated label replaces the earlier map entry.
     */
    private List<String> itemKeys = new ArrayList<>();
    private Map<String, ProfileDialogSimpleChooseItemView> itemViews = new HashMap<>();

    private Map<String, Integer> skinTypeValues;
    private Map<String, Integer> genderValues;

    public ProfileDialogSimpleChooseView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_simple_choose, this, true);
        ButterKnife.bind(this, this);
    }

    public void setupContentSkinTypeDefault(int skinType) {
        dataType = 2;

        Context context = getContext();

        // Maps each localized label to a code from 5 down to 0, so a tap on the dry label reports
        // 1.
        skinTypeValues = new HashMap<>();
        skinTypeValues.put(context.getString(R.string.skin_type_oil), 5);
        skinTypeValues.put(context.getString(R.string.skin_type_mix_oil), 4);
        skinTypeValues.put(context.getString(R.string.skin_type_mid), 3);
        skinTypeValues.put(context.getString(R.string.skin_type_mix_dry), 2);
        skinTypeValues.put(context.getString(R.string.skin_type_dry), 1);
        skinTypeValues.put(context.getString(R.string.skin_type_unkonw), 0);

        // The row whose text equals this label starts selected; no row does if the label is not
        // among the six.
        String selectedValue = ProfileLabelUtils.getSkinTypeName(skinType, context);

        setupItems(selectedValue, true,
                context.getString(R.string.skin_type_oil),
                context.getString(R.string.skin_type_mix_oil),
                context.getString(R.string.skin_type_mid),
                context.getString(R.string.skin_type_mix_dry),
                context.getString(R.string.skin_type_dry),
                context.getString(R.string.skin_type_unkonw)
        );
    }

    public void setupContentGenderDefault(int gender) {
        dataType = 3;

        genderValues = new HashMap<>();
        // Male maps to 1 and female to 2; a gender whose label is neither leaves no row selected.
        genderValues.put(getContext().getString(R.string.profile_gender_male), 1);
        genderValues.put(getContext().getString(R.string.profile_gender_female), 2);

        String selectedValue = ProfileLabelUtils.getGenderLabel(gender, getContext());

        setupItems(selectedValue, true,
                getContext().getString(R.string.profile_gender_male),
                getContext().getString(R.string.profile_gender_female));
    }

    /**
     * When the flag is false, no row is preselected whatever selectedValue holds.
     */
    public void setupItems(String selectedValue, boolean valueShouldInProvidedItems, String... items) {
        if (valueShouldInProvidedItems) {
            addItems(Arrays.asList(items), selectedValue);
        } else {
            addItems(Arrays.asList(items), null);
        }
    }

    /**
     * Appends to any existing rows, so calling it again adds a second set.
     */
    public void addItems(List<String> items, String selectedValue) {
        itemKeys.addAll(items);
        for (final String key : items) {
            ProfileDialogSimpleChooseItemView itemView = new ProfileDialogSimpleChooseItemView(getContext());
            itemView.setText(key);
            // key.equals(null) is false, so a null selectedValue selects no row.
            itemView.setSelected(key.equals(selectedValue));
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedStatusForClick(key);
                }
            });
            itemViews.put(key, itemView);
            mContainer.addView(itemView);
        }
    }

    /**
     * Walks itemKeys in order so that every row is set, the tapped one to selected and the rest to
     * not selected.
     */
    private void setSelectedStatusForClick(String key) {
        for (String itemKey : itemKeys) {
            if (itemKey.equals(key)) {
                itemViews.get(itemKey).setSelected(true);
            } else {
                itemViews.get(itemKey).setSelected(false);
            }
        }

        if (listener != null) {
            // 2: skin type, 3: gender
            switch (dataType) {
                case 2:
                    // The Integer from the map is unboxed to the int the listener takes.
                    listener.onValueSelected(key, skinTypeValues.get(key));
                    break;
                case 3:
                    listener.onValueSelected(key, genderValues.get(key));
                    break;
            }
        }
    }

    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * value is the code from the matching label map.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(String key, int value);
    }
}
