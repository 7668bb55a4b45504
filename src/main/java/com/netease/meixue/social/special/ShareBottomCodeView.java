/*
 * Bottom strip with a QR code and a divider line. It inflates its own layout, binds both views,
 * and lets callers set the code's content and whether the divider shows.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShareBottomCodeView extends FrameLayout {

    @BindView(R.id.iv_qrcode)
    ImageView ivQRCode;
    @BindView(R.id.line_divider)
    View lineDivider;

    public ShareBottomCodeView(Context context) {
        this(context, null);
    }

    public ShareBottomCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_share_qrcode_bottom, this, true);
        ButterKnife.bind(this, this);
    }

    public void setQRCode(String url) {
        // Encodes url exactly as given, without the tracking parameters that showQRCode adds, into
        // a 50dp square bitmap.
        int codeSize = DeviceUtils.dpToPx(getContext(), 50);
        Bitmap bitmap = CodeUtils.createImage(url, codeSize, codeSize, null);
        ivQRCode.setImageBitmap(bitmap);
    }

    public void setDividerVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden divider takes up no space.
        lineDivider.setVisibility(visible ? VISIBLE : GONE);
    }
}
