/*
 * Shows a dialog fragment whose layout, gravity, dim level, fullscreen mode and status-bar padding
 * are chosen through the nested Builder. The Builder writes these choices into the argument
 * Bundle, and the lifecycle methods read them back. onCreate picks the style, and onCreateView
 * inflates the layout and makes a click on its root dismiss the dialog. onStart then applies
 * gravity, size, dim and a one-time status-bar height fix to the window. Because the settings live
 * in the arguments, they survive fragment recreation.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.netease.meixue.R;
import com.netease.meixue.utils.StatusBarUtils;

public class ConfigurableDialogFragment extends DialogFragment {

    /**
     * onStart runs on every restart, so this flag makes the status-bar height be added only once
     * per view; onCreateView resets it for each new view.
     */
    private boolean statusBarHeightFixed;

    public static class Builder {
        private boolean fixStatusBarHeight;
        private boolean fullscreen;
        /**
         * Unless overridden, the dim amount is 0.4 and the gravity is Gravity.START; layoutId has
         * no usable default and must be set.
         */
        private float dimAmount = 0.4f;
        private int gravity = Gravity.START;
        private int layoutId;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public Builder setFixStatusBarHeight(boolean fixStatusBarHeight) {
            this.fixStatusBarHeight = fixStatusBarHeight;
            return this;
        }

        /**
         * A layoutId of 0 counts as unset and throws, so build() fails at once instead of failing
         * later at inflation.
         */
        protected Bundle buildArguments() {
            Bundle bundle = new Bundle();
            if (this.layoutId != 0) {
                bundle.putInt("LayoutIdArgument", this.layoutId);
                bundle.putInt("GravityArgument", this.gravity);
                bundle.putFloat("DimAmountArgument", this.dimAmount);
                bundle.putBoolean("FullscreenArgument", this.fullscreen);
                bundle.putBoolean("FixStatusBarHeight", this.fixStatusBarHeight);
                return bundle;
            }
            throw new RuntimeException("must set layout id.");
        }

        public ConfigurableDialogFragment build() {
            ConfigurableDialogFragment configurableDialogFragment = new ConfigurableDialogFragment();
            configurableDialogFragment.setArguments(buildArguments());
            return configurableDialogFragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen uses DialogFragment.STYLE_NO_TITLE with the publish theme; otherwise
        // STYLE_NO_FRAME with the default theme. setStyle has to run here, before the dialog is
        // created.
        if (getArguments().getBoolean("FullscreenArgument", false)) {
            setStyle(1, R.style.PublishDialogTheme);
        } else {
            setStyle(2, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().setCanceledOnTouchOutside(true);
        statusBarHeightFixed = false;
        View inflate = layoutInflater.inflate(getArguments().getInt("LayoutIdArgument"), viewGroup, false);
        // Clicking the root view closes the dialog
        com.jakewharton.rxbinding.view.RxView.clicks(inflate).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // dismissAllowingStateLoss is used so that a click arriving after the host saved
                // its state does not throw.
                ConfigurableDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(getArguments().getInt("GravityArgument"));
            if (getArguments().getBoolean("FullscreenArgument", false)) {
                // In fullscreen the window fills the screen with a transparent background, and the
                // dim-amount argument is not applied.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.dimAmount = getArguments().getFloat("DimAmountArgument");
                    // dimAmount takes effect only with FLAG_DIM_BEHIND set; with the default 0.4,
                    // the content behind the dialog is darkened by 40%.
                    attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setAttributes(attributes);
                }
            }
            if (getArguments().getBoolean("FixStatusBarHeight") && !statusBarHeightFixed) {
                statusBarHeightFixed = true;
                View view = getView();
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    View childAt = viewGroup.getChildAt(0);
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    // Grows the root's first child by the status-bar height: a 48px header with a
                    // 72px status bar becomes 120px. The child needs an explicit pixel height for
                    // this sum to be a real size.
                    layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext()) + layoutParams.height;
                    childAt.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // An IllegalStateException, thrown when showing after the host has saved its state, is
            // dropped silently, and the dialog simply does not appear.
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignored) {
        }
    }
}
