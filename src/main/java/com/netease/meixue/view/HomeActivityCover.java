/*
 * Horizontal strip of cover images sized to the screen width minus 30 dp at a 345:194 aspect
 * ratio. setCoverImages first resizes the view and removes earlier children, then adds equal-width
 * images. With exactly three URLs they sit side by side, rounded 8 dp only at the strip's outer
 * corners. Otherwise a non-empty fallback image fills the strip with all four corners rounded, and
 * with neither the strip stays empty.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

public class HomeActivityCover extends LinearLayout {

    public HomeActivityCover(Context context) {
        this(context,null);
    }

    public HomeActivityCover(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public void setCoverImages(List<String> coverImages, String image) {
        updateLayoutSize();
        removeAllViews();
        int cornersRadius = DeviceUtils.dpToPx(getContext(),8);
        // Only a list of exactly three URLs is used; any other count falls back to image.
        if (StringUtils2.isNotEmpty(coverImages) && coverImages.size() == 3) {
            for (int i = 0; i< coverImages.size(); i++) {
                String url = coverImages.get(i);
                if (coverImages.size() == 1) {
                    addCoverImage(url,cornersRadius,cornersRadius,cornersRadius,cornersRadius);
                } else {
                    if (i == 0) {
                        // Corner arguments run topLeft, topRight, bottomRight, bottomLeft, so the
                        // first image rounds its left corners and the last image its right ones.
                        addCoverImage(url,cornersRadius,0,0,cornersRadius);
                    } else if (i == coverImages.size() - 1){
                        addCoverImage(url,0,cornersRadius,cornersRadius,0);
                    } else {
                        addCoverImage(url,0,0,0,0);
                    }
                }
            }
        } else if (StringUtils2.isNotEmpty(image)) {
            addCoverImage(image,cornersRadius,cornersRadius,cornersRadius,cornersRadius);
        }
    }

    private void updateLayoutSize() {
        int screenWidth = DeviceUtils.getScreenWidth(AndroidApplication.me) -
                DeviceUtils.dpToPx(AndroidApplication.me,30);
        // For example, a 1080 px screen minus 30 dp (90 px at density 3) gives width 990 and
        // height 990 * 194 / 345 = 556.69, truncated to 556.
        int height = (int)(screenWidth * 194f / 345f);
        setOrientation(HORIZONTAL);
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet attached to a parent has no layout params, so new ones are created to
        // carry the size.
        if (params == null) {
            params = new LayoutParams(screenWidth, height);
        }
        params.width = screenWidth;
        params.height = height;
        setLayoutParams(params);
    }

    private void addCoverImage(String url, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        BeautyImageView imageView = new BeautyImageView(getContext());
        imageView.setRoundCorners(topLeft, topRight, bottomRight, bottomLeft);
        // Width 0 with weight 1 splits the strip evenly among the images added.
        addView(imageView, new LayoutParams(0,LayoutParams.MATCH_PARENT,1));
        imageView.setImage(url);
    }

}
