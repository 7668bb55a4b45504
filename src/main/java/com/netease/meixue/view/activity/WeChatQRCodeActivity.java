/*
 * Shows a fixed layout with a visible toolbar and a fixed title; it takes no injected dependencies
 * and reads no intent extras.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;

public class WeChatQRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_qr_code);

        ButterKnife.bind(this);
        setToolbarTitle("官方微信");
        setIsToolbarVisible(true);
    }

    @OnClick()
    public void clickSubmit() {
    }
}
