/*
 * Info holder for a recommendation header; its only job is setting the title text from a string
 * resource through TextViewUtil.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.TextViewUtil;

public class DetailsRecommendHeaderHolder extends BaseInfoHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public void setTitleRes(int resid) {
        TextViewUtil.setText(tvTitle, resid);
    }
}
