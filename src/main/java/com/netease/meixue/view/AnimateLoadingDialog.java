/*
 * Full-screen, transparent dialog that shows a loading animation and, when a description is set, a
 * line of text. onCreate builds the content and sizes the animation view from the large flag. The
 * show listener starts the animation, and the dismiss listener and onDetachedFromWindow stop it
 * again.
 */
package com.netease.meixue.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.AnimationView;

/**
 * Loading dialog showing an animation and an optional description.
 */
public class AnimateLoadingDialog extends Dialog {
    @BindView(R.id.state_loading_default_anim_view)
    AnimationView animationView;
    @BindView(R.id.tv_loading_desc)
    TextView tvDesc;

    private String description;
    private boolean large;

    /**
     * applyLayoutSize reads this in onCreate, so it must be set before the dialog is first shown;
     * onStart reads it again on every start for the dim amount.
     */
    public void setLarge(boolean large) {
        this.large = large;
    }

    public AnimateLoadingDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // requestFeature must run before setContentView, so it comes first here.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_animate, null);
        // Binding has to happen before applyLayoutSize, which works on animationView.
        ButterKnife.bind(this, customView);
        applyLayoutSize();
        setContentView(customView);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Starts on every show, not in onCreate, so a dismissed dialog animates again when
                // it is shown again; the text view stays hidden unless description is non-empty.
                animationView.playAnimation(32);
                if (!TextUtils.isEmpty(description)) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(description);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                animationView.stopAnimation();
                // Dismissing also clears the image, so the view does not keep showing the last
                // frame.
                animationView.clearImage();
            }
        });
    }

    private void applyLayoutSize() {
        // large gives a shadowed background, a 70dp square and 15dp padding; otherwise a radius-8
        // background, a 60dp square and 10dp padding.
        int resDrawable = large ? R.drawable.bg_shape_radius_with_shadow : R.drawable.bg_shape_radius_8;
        int width = DeviceUtils.dpToPx(getContext(), large ? 70.0f : 60.0f);
        int padding = DeviceUtils.dpToPx(getContext(), large ? 15.0f : 10.0f);

        animationView.setBackgroundResource(resDrawable);
        ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
        if (layoutParams == null) {
            // The view has no params before it is laid out in a parent, so a RelativeLayout one of
            // the chosen size is made.
            layoutParams = new RelativeLayout.LayoutParams(width, width);
        }
        layoutParams.width = width;
        layoutParams.height = width;

        animationView.setPadding(padding, padding, padding, padding);
        animationView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The window fills the screen with a transparent background, so only the animation
            // view's own background shows; large dialogs do not dim what is behind, others dim it
            // by 0.7.
            getWindow().setDimAmount(large ? 0.0f : 0.7f);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        animationView.stopAnimation();
    }

}
