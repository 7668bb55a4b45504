/*
 * Maps numeric profile codes to localized labels: skin-type ids 1 to 5 and gender codes 1 and 2,
 * with every other value falling back to an "unknown" string resource.
 */
package com.netease.meixue.utils;

import android.content.Context;

import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;

public class ProfileLabelUtils {

    /**
     * skinType.id is parsed as an integer; a null skinType, a null id or a non-numeric id throws,
     * is logged and yields the unknown label, as does a parsed id outside 1–5 through
     * getSkinTypeName.
     */
    public static String getSkinTypeLabel(IdNamePair skinType, Context context) {
        try {
            return getSkinTypeName(Integer.valueOf(skinType.id), context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getString(R.string.skin_type_unkonw);
    }

    public static String getSkinTypeName(final int skinTypeId, Context context) {
        switch (skinTypeId) {
            case 1:
                return context.getString(R.string.skin_type_dry); // 干性(1)
            case 3:
                return context.getString(R.string.skin_type_mid); // 中性(3)
            case 5:
                return context.getString(R.string.skin_type_oil); // 油性(5)
            case 2:
                return context.getString(R.string.skin_type_mix_dry); // 混合偏干(2)
            case 4:
                return context.getString(R.string.skin_type_mix_oil); // 混合偏油(4)
            default:
                return context.getString(R.string.skin_type_unkonw);
        }
    }

    /**
     * Gender 1 is male and 2 female; 0 or any other value shows the unknown label.
     */
    public static String getGenderLabel(int gender, Context context) {
        switch (gender) {
            case 2:
                return context.getString(R.string.profile_gender_female);
            case 1:
                return context.getString(R.string.profile_gender_male);
            default:
                return context.getString(R.string.profile_gender_unknow);
        }
    }
}
