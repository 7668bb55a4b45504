/*
 * Full-view guide overlay, inflated from a fixed layout, that closes when tapped anywhere. A tap
 * dismisses the dialog passed in. If that dismissal throws a runtime exception, the view removes
 * itself from its parent instead.
 */
package com.netease.meixue.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netease.meixue.R;

@SuppressLint("ViewConstructor")
public class SlideGuideView extends RelativeLayout {
    /**
     * The layout id is static, so every instance inflates the same guide.
     */
    private static int layoutRes = R.layout.popup_guide_slide_repo_product;

    private Context context;
    private Dialog dialog;

    public SlideGuideView(Context context, Dialog dialog) {
        super(context);
        this.context = context;
        this.dialog = dialog;
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException e) {
                    ((ViewGroup) getParent()).removeView(SlideGuideView.this);
                }
            }
        });
    }
}
