/*
 * An image with corners rounded to 5 dp and an info badge in the bottom-end corner. The badge is
 * shown only when the URL is a GIF. The image is added first, so the badge, added second, draws
 * above it.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class DecoratedImageView extends FrameLayout {


    private BeautyImageView image;
    private View infoView;

    public DecoratedImageView(Context context) {
        super(context);
        init(context);
    }

    public DecoratedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DecoratedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DecoratedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        image = new BeautyImageView(context);
        image.setIsRoundCorner(DeviceUtils.dpToPx(context, 5f));
        LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(image, l);

        // Inflated with attachToRoot set to false, so the wrap-content, bottom-end params below
        // are the ones applied when it is added.
        infoView = LayoutInflater.from(context).inflate(R.layout.view_image_info, this, false);
        LayoutParams l2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l2.gravity = Gravity.END|Gravity.BOTTOM;
        addView(infoView, l2);
    }

    public void setImage(String url) {
        image.setImage(url);

        // A case-insensitive suffix check: "a.GIF" shows the badge, while "a.gif?w=1" and a null
        // URL hide it.
        if (url != null && url.toLowerCase().endsWith(".gif")) {
            infoView.setVisibility(View.VISIBLE);
        } else {
            infoView.setVisibility(View.GONE);
        }
    }
}
