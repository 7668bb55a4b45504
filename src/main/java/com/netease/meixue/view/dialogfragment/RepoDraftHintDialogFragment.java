/*
 * A ConfigurableDialogFragment whose Builder presets top gravity, full-screen mode and the
 * dialogfragment_my_private_repo_hint layout, and also stores an offset in the arguments.
 * onCreateView lets the parent build the view, then sets the anchor2 view's height from that
 * offset in dp.
 */
package com.netease.meixue.view.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class RepoDraftHintDialogFragment extends ConfigurableDialogFragment {

    @BindView(R.id.anchor2)
    View anchor;

    public static class Builder extends ConfigurableDialogFragment.Builder {

        /**
         * Defaults to 0, which leaves the anchor with zero height when setOffsetDimen is not
         * called.
         */
        private int offsetDimen;

        public Builder() {
            setGravity(Gravity.TOP)
                    .setLayoutId(R.layout.dialogfragment_my_private_repo_hint)
                    .setFullscreen(true);
        }

        public Builder setOffsetDimen(int offsetDimen) {
            this.offsetDimen = offsetDimen;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            // Adds to the parent's arguments instead of replacing them, so the preset gravity,
            // layout and full-screen flag still reach the fragment.
            Bundle args = super.buildArguments();
            args.putInt("OffsetDimenArg", offsetDimen);
            return args;
        }

        @Override
        public ConfigurableDialogFragment build() {
            ConfigurableDialogFragment dialog;
            dialog = new RepoDraftHintDialogFragment();
            dialog.setArguments(buildArguments());
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        root = super.onCreateView(inflater, container, savedInstanceState);
        // With no view from the parent or no arguments, the anchor is neither bound nor resized.
        if (root == null || getArguments() == null) {
            return root;
        }
        ButterKnife.bind(this, root);
        // The int is treated as dp, so 48 becomes 144 px at density 3; the existing LayoutParams
        // are changed in place before the view is first laid out.
        anchor.getLayoutParams().height = DeviceUtils.dpToPx(getArguments().getInt("OffsetDimenArg"));
        return root;
    }

}
