/*
 * Section header holder that only puts the given string into its required title view.
 */
package com.netease.meixue.brand.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.epoxy.BaseInfoHolder;

public class BrandContentTitleHolder extends BaseInfoHolder {

    @BindView(R.id.tv_section_name)
    TextView title;

    public void bindTitle(String titleStr) {
        title.setText(titleStr);
    }
}
