/*
 * Share-screenshot layout that shows a captured image above a QR code. On construction it inflates
 * its layout, binds the views and sizes the container. show() then fills in the image and
 * regenerates the QR code.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class SpecialShareScreenshotView extends LinearLayout {

    @BindView(R.id.screenshot_share_view_container)
    ViewGroup mContainer;

    @BindView(R.id.screenshot_share_view_image)
    ImageView mImage;

    @BindView(R.id.screenshot_share_view_qrcode)
    ImageView mQrCode;

    public SpecialShareScreenshotView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_special_share_screenshot, this, true);
        ButterKnife.bind(this, this);

        int width = DeviceUtils.getScreenWidth(getContext());
        int height = DeviceUtils.getScreenHeight(getContext());
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // The container is 750 px wide, and its height keeps the screen's aspect ratio. For a
        // 1080x1920 screen this is 750*1920/1080 = 1333, using integer division. When the screen
        // width is not positive, a fixed 1500 px is used instead.
        params.width = 750;
        if (width > 0) {
            params.height = 750 * height / width;
        } else {
            params.height = 1500;
        }
        mContainer.setLayoutParams(params);
    }

    /**
     * A null image leaves whatever image was shown before. The QR code is rebuilt on every call.
     */
    public void show(Bitmap image, String qrContent) {
        if (null != image) {
            mImage.setImageBitmap(image);
        }
        generateQrCode(qrContent);
    }

    private void generateQrCode(String qrContent) {
        // 生成二维码
        Bitmap qrCode = CodeUtils.createImage(qrContent, 160, 160, null);
        mQrCode.setImageBitmap(qrCode);
    }
}
